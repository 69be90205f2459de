/*
 * Serializable wrapper around a list of AddProductRequestVO items. The setter keeps the passed
 * list itself, and the getter returns that same reference.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class LocalProductVO implements Serializable {
    private List<AddProductRequestVO> items;

    public List<AddProductRequestVO> getItems() {
        return items;
    }

    public void setItems(List<AddProductRequestVO> items) {
        this.items = items;
    }
}
