/*
 * Each field has a setter and getter, so a receiver reads the type, the delete flag, the resource
 * id and the folder ids from one instance.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EventBus event posted when a resource is collected into folders or removed from them.
 */
public class CollectionBus implements Serializable {

    private int type;
    /**
     * Primitive, so it is false unless setDelete(true) is called.
     */
    private boolean delete;
    private int resourceId;
    /**
     * Kept by reference; getCollectionIds hands back the same list, not a copy, and null if never
     * set.
     */
    private List<Integer> collectionIds;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setCollectionIds(List<Integer> collectionIds) {
        this.collectionIds = collectionIds;
    }

    public List<Integer> getCollectionIds() {
        return collectionIds;
    }
}
