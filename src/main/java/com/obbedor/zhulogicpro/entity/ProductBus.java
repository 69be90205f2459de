package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EventBus event carrying the ids of the products in a loaded page.
 */
public class ProductBus implements Serializable {

    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
