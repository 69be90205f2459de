/*
 * Pairs one area string with the list of OrderVO.ItemListBean entries under it.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the list and its items, which must then be
 * serializable, or writing fails with NotSerializableException.
 */
public class OrderTypeProduct implements Serializable {
    private String area;
    private List<OrderVO.ItemListBean> itemAreaList;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<OrderVO.ItemListBean> getItemAreaList() {
        return itemAreaList;
    }

    public void setItemAreaList(List<OrderVO.ItemListBean> itemAreaList) {
        this.itemAreaList = itemAreaList;
    }
}
