/*
 * Holds one product line as the app reads and edits it: a Product subtype that adds its own id,
 * fabric, color, material and size text, a quoted and a latest quoted price, four lead-time
 * delivery prices, status fields, customization lists, a selected spec id and a visibility flag.
 * It keeps only plain fields with getters and setters, and no method calls another. The getters
 * for fabric, color, material and size turn the literal string "null" into an empty string. The
 * two quoted-price getters turn NaN into 0.0, so callers that display these values see blanks or
 * zero instead.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProductClass extends Product implements Serializable {

    /**
     * 面料
     */
    private String fabric;

    public String getFabric() {
        // Only the four-letter text "null" is mapped to ""; a real null reference fails equals and
        // is returned as null, so callers still need a null check.
        if ("null".equals(fabric)) {
            return "";
        }
        return fabric;
    }

    public void setFabric(String fabric) {
        this.fabric = fabric;
    }

    /**
     * 售后订单标识
     */
    private int afterSaleStatus;


    // 产品状态
    private String productStatus;
    /**
     * getId and setId below are overridden to use this field, so a caller holding the object as a
     * Product reads and writes this field through those methods.
     */
    private int id;//产品id


    /**
     * Four delivery prices, one per lead-time band given in each field's note; each starts at 0.0
     * until it is set.
     */
    private double thirtyDeliveryPrice;  //交货期（30天以上）
    private double sevenDeliveryPrice;   //交货期（7-30天）
    private double thirtyWithFortyFiveDeliveryPrice;   //交货期（30-45天）
    private double fortyFiveWithNinetyDeliveryPrice;   //交货期（45-90天）
    private String color;//颜色
    private String material;//材质
    private String size;//尺寸

    public int getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public void setAfterSaleStatus(int afterSaleStatus) {
        this.afterSaleStatus = afterSaleStatus;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    /**
     * Starts true, so a new object counts the customer quote as valid until
     * setQuotePriceIsValid(false) is called.
     */
    private boolean quotePriceIsValid = true;  //客户报价是否有效

    public boolean isQuotePriceIsValid() {
        return quotePriceIsValid;
    }

    public void setQuotePriceIsValid(boolean quotePriceIsValid) {
        this.quotePriceIsValid = quotePriceIsValid;
    }

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public double getSevenDeliveryPrice() {
        return sevenDeliveryPrice;
    }

    public void setSevenDeliveryPrice(double sevenDeliveryPrice) {
        this.sevenDeliveryPrice = sevenDeliveryPrice;
    }

    public double getThirtyDeliveryPrice() {
        return thirtyDeliveryPrice;
    }

    public void setThirtyDeliveryPrice(double thirtyDeliveryPrice) {
        this.thirtyDeliveryPrice = thirtyDeliveryPrice;
    }

    public double getThirtyWithFortyFiveDeliveryPrice() {
        return thirtyWithFortyFiveDeliveryPrice;
    }

    public void setThirtyWithFortyFiveDeliveryPrice(double thirtyWithFortyFiveDeliveryPrice) {
        this.thirtyWithFortyFiveDeliveryPrice = thirtyWithFortyFiveDeliveryPrice;
    }

    public double getFortyFiveWithNinetyDeliveryPrice() {
        return fortyFiveWithNinetyDeliveryPrice;
    }

    public void setFortyFiveWithNinetyDeliveryPrice(double fortyFiveWithNinetyDeliveryPrice) {
        this.fortyFiveWithNinetyDeliveryPrice = fortyFiveWithNinetyDeliveryPrice;
    }

    public String getColor() {
        // Applies the same "null"-to-empty rule as getFabric; getMaterial and getSize do the same.
        if ("null".equals(color)) {
            return "";
        }
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMaterial() {
        if ("null".equals(material)) {
            return "";
        }
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getSize() {
        if ("null".equals(size)) {
            return "";
        }
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * color id
     */
    private int colorId;

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    private double quotedPrice;
    private List<ProductCustomizations> productCustomizationsList;
    /**
     * Stays 0 until a spec id is set.
     */
    private int selectedProductSpecId;	//		选中的specId
    private List<DetailedListProductCustomizations> detailedListProductCustomizationses; //		产品定制项列表
    private Cycle cycle;
    private String reason;

    public double getQuotedPrice() {
        // NaN never equals itself, so Double.isNaN is the reliable test: a stored NaN is returned
        // as 0.0, while 12.5 or an infinity is returned unchanged.
        if (Double.isNaN(quotedPrice)) {
            return 0.0;
        }
        return quotedPrice;
    }

    public void setQuotedPrice(double quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public List<ProductCustomizations> getProductCustomizationsList() {
        return productCustomizationsList;
    }

    public void setProductCustomizationsList(List<ProductCustomizations> productCustomizationsList) {
        this.productCustomizationsList = productCustomizationsList;
    }

    public int getSelectedProductSpecId() {
        return selectedProductSpecId;
    }

    public void setSelectedProductSpecId(int selectedProductSpecId) {
        this.selectedProductSpecId = selectedProductSpecId;
    }

    public List<DetailedListProductCustomizations> getDetailedListProductCustomizationses() {
        return detailedListProductCustomizationses;
    }

    public void setDetailedListProductCustomizationses(List<DetailedListProductCustomizations> detailedListProductCustomizationses) {
        this.detailedListProductCustomizationses = detailedListProductCustomizationses;
    }

    public Cycle getCycle() {
        return cycle;
    }

    public void setCycle(Cycle cycle) {
        this.cycle = cycle;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 状态变更时间
     */
    private long statusChangeTime;
    /**
     * Read through getLastestQuotedPrice, which applies the same NaN-to-0.0 rule as
     * getQuotedPrice.
     */
    private double lastestQuotedPrice;

    public long getStatusChangeTime() {
        return statusChangeTime;
    }

    public void setStatusChangeTime(long statusChangeTime) {
        this.statusChangeTime = statusChangeTime;
    }

    public double getLastestQuotedPrice() {
        if (Double.isNaN(lastestQuotedPrice)) {
            return 0.0;
        }
        return lastestQuotedPrice;
    }

    public void setLastestQuotedPrice(double lastestQuotedPrice) {
        this.lastestQuotedPrice = lastestQuotedPrice;
    }


    /**
     * Starts at 1 rather than the int default 0, so a freshly built object is visible unless
     * setVisible changes it.
     */
    private int visible = 1;

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
