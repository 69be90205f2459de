/*
 * Material item whose id, type, size, key, name, origin and stock status are read-only. The
 * collected flag and the collected count each have setters, so both can be updated on an existing
 * object.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Material implements Serializable {

    private int id;
    private int type;
    private boolean collected;
    private int collectedNum;
    /**
     * Height and width are ints, so dividing one by the other, such as 300 / 200, gives 1, not
     * 1.5, unless one side is cast first.
     */
    private int height;
    private int width;
    private String key;
    private String materialName;
    private String origin;
    private int stockStatus;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isCollected() {
        return collected;
    }

    public int getCollectedNum() {
        return collectedNum;
    }

    public void setCollectedNum(int collectedNum) {
        this.collectedNum = collectedNum;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getKey() {
        return key;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getOrigin() {
        return origin;
    }

    public int getStockStatus() {
        return stockStatus;
    }
}
