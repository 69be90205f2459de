/*
 * Holds one record's data: ids, a stock status, an int size, two keys, name, code, remark, type
 * and status, plus lists of classes and part photos. Most fields are read-only here. The mutable
 * ones are id, collected, collectedNum and selected, which callers change in place.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    private int id;
    private int stockStatus;
    /**
     * As ints, any aspect ratio a caller computes needs a cast: 300 / 200 yields 1, while 300 /
     * (double) 200 yields 1.5.
     */
    private int width;
    private int height;
    private String key;
    private String name;
    /**
     * This list and partFiles are returned as stored references, and stay null when never filled.
     */
    private List<ProductClass> productClassList;
    private int readNum;
    /**
     * setCollected does not touch collectedNum. Marking collected true on an entry with
     * collectedNum 4 leaves it at 4 until setCollectedNum(5) is called.
     */
    private boolean collected;
    private int collectedNum;
    private String keyTwo;
    private int imageId;
    private int detailedListItemId;
    private String code;
    private String remark;
    private boolean selected;
    private int status;
    private int type;
    private List<Photo> partFiles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<ProductClass> getProductClassList() {
        return productClassList;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean getCollected() {
        return collected;
    }

    public int getCollectedNum() {
        return collectedNum;
    }

    public void setCollectedNum(int collectedNum) {
        this.collectedNum = collectedNum;
    }

    public String getKeyTwo() {
        return keyTwo;
    }

    public int getImageId() {
        return imageId;
    }

    public int getDetailedListItemId() {
        return detailedListItemId;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public List<Photo> getPartFiles() {
        return partFiles;
    }
}
