/*
 * Write-only request to add a product to a detailed list, describing it by colour, area, material,
 * name, size, type, quantity, remark and part photos.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class DetailedListProductsRequestVO implements Serializable {

    /**
     * The int fields read 0 if never set, while the String fields stay null.
     */
    private int colorId;
    private String area;
    private int detailedListId;
    private String material;
    private String name;
    private int num;
    private String remark;
    private String size;
    /**
     * type holds whatever int is set; the class checks no range.
     */
    private int type;
    private List<Photo> partFiles;

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetailedListId(int detailedListId) {
        this.detailedListId = detailedListId;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the given list itself, so later changes to it show up in this request.
     */
    public void setPartFiles(List<Photo> partFiles) {
        this.partFiles = partFiles;
    }
}
