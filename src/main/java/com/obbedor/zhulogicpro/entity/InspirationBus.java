package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EventBus event carrying the ids of the inspirations in a loaded page.
 */
public class InspirationBus implements Serializable {

    private List<Integer> ids;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<Integer> getIds() {
        return ids;
    }
}
