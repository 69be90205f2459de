/*
 * Describes one product in an order. It holds a key, limits on how many display and effect images
 * may be chosen, current and history DataDisk lists for the color disk and the effect images, text
 * attributes, content and item types, two all-confirmed flags, a spec id and current. The text
 * getters return "" when the stored value is the literal text "null", doing this cleanup on read
 * rather than on write as Invoice does. The lists, limits and flags are independent, and nothing
 * here moves entries between the current and history lists.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

//每个产品
public class OrderData {

    private String key;

    /**
     * These limits are ints defaulting to 0, and nothing here checks list sizes against them.
     */
    private int maxDiskVersion; //可选展示图的数量

    private int maxMaterialVersion;//可选效果图的数量

    //颜色盘数据
    private List<DataDisk> colorDisk;

    //效果图数据
    private List<DataDisk> plusMaterial;

    //历史颜色盘数据
    private List<DataDisk> historyColorDisk;

    //历史效果图数据
    private List<DataDisk> historyPlusMaterial;

    private String name;//产品名

    private String code;//产品编号

    private String color;//产品颜色

    private String material;//材质

    private String size;//产品尺寸

    private String remark;//产品备注

    private int contentType;

    private int itemType; //是样本还是正常产品

    /**
     * The flags are stored as set and are not computed from the confirmation state of the list
     * entries.
     */
    private boolean colorDiskAllConfirmed;

    private boolean materialAllConfirmed;

    private int productSpecId;

    private int current;

    public boolean isColorDiskAllConfirmed() {
        return colorDiskAllConfirmed;
    }

    public void setColorDiskAllConfirmed(boolean colorDiskAllConfirmed) {
        this.colorDiskAllConfirmed = colorDiskAllConfirmed;
    }

    public boolean isMaterialAllConfirmed() {
        return materialAllConfirmed;
    }

    public void setMaterialAllConfirmed(boolean materialAllConfirmed) {
        this.materialAllConfirmed = materialAllConfirmed;
    }

    public int getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(int productSpecId) {
        this.productSpecId = productSpecId;
    }

    public int getMaxDiskVersion() {
        return maxDiskVersion;
    }

    public void setMaxDiskVersion(int maxDiskVersion) {
        this.maxDiskVersion = maxDiskVersion;
    }

    public int getMaxMaterialVersion() {
        return maxMaterialVersion;
    }

    public void setMaxMaterialVersion(int maxMaterialVersion) {
        this.maxMaterialVersion = maxMaterialVersion;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getKey() {
        // Unlike the getters below, this checks for the empty string rather than the text "null".
        // A stored "null" or a real null is returned unchanged.
        if ("".equals(key)){
            return "";
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<DataDisk> getColorDisk() {
        return colorDisk;
    }

    public void setColorDisk(List<DataDisk> colorDisk) {
        this.colorDisk = colorDisk;
    }

    public List<DataDisk> getPlusMaterial() {
        return plusMaterial;
    }

    public void setPlusMaterial(List<DataDisk> plusMaterial) {
        this.plusMaterial = plusMaterial;
    }

    public List<DataDisk> getHistoryColorDisk() {
        return historyColorDisk;
    }

    public void setHistoryColorDisk(List<DataDisk> historyColorDisk) {
        this.historyColorDisk = historyColorDisk;
    }

    public List<DataDisk> getHistoryPlusMaterial() {
        return historyPlusMaterial;
    }

    public void setHistoryPlusMaterial(List<DataDisk> historyPlusMaterial) {
        this.historyPlusMaterial = historyPlusMaterial;
    }

    public String getName() {
        // The field itself keeps the raw "null" text; only this read maps it. Example: after
        // setName("null"), getName() gives "", while after setName(null) it gives null.
        if ("null".equals(name)){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        // The same read-time mapping applies to code, color, material, size and remark. It matches
        // only the exact lowercase "null".
        if ("null".equals(code)){
            return "";
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        if ("null".equals(color)){
            return "";
        }
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMaterial() {
        if ("null".equals(material)){
            return "";
        }
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getSize() {
        if ("null".equals(size)){
            return "";
        }
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getRemark() {
        if ("null".equals(remark)){
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
