/*
 * Mutable folder record with identity, visibility, size, type, images and a collected state.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Collection implements Serializable {

    private int id;
    private String name;
    /**
     * isPrivate, count, type and imageList have only setters, so the class never returns them.
     */
    private int isPrivate;
    private int count;
    /**
     * The only boolean; isCollected reads back what setCollected stored, false by default.
     */
    private boolean collected;
    private int type;
    private List<String> imageList;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
