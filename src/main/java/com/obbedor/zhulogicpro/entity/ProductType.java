/*
 * Groups products by area: an area label and the list of ProjectProduct items that belong to it,
 * with plain getters and setters.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProductType implements Serializable {

    //单品区域
    private String area;
    private List<ProjectProduct> itemAreaList; //单品列表

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<ProjectProduct> getItemAreaList() {
        return itemAreaList;
    }

    public void setItemAreaList(List<ProjectProduct> itemAreaList) {
        this.itemAreaList = itemAreaList;
    }
}
