/*
 * Image item holding an id, a description, an origin, read and collect counts, a collected flag,
 * an image id, two key strings, width and height as doubles, an avatar and a selected flag. Most
 * fields have paired getters and setters. The avatar can only be set and the selected flag can
 * only be read.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Inspiration implements Serializable {

    private int id;
    private String describe;
    private String origin;
    private int collectedNum;
    private boolean collected;
    private int readNum;
    private int imageId;
    private String key;
    private String keyTwo;
    /**
     * Width and height are doubles, so an aspect ratio such as 300.0 / 200.0 gives 1.5 without
     * integer truncation. If height is 0.0, that division yields Infinity instead of throwing.
     */
    private double width;
    private double height;
    private String avatar;
    /**
     * No setter exists, so this stays false unless written by something other than these
     * accessors.
     */
    private boolean selected;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public void setCollectedNum(int collectedNum) {
        this.collectedNum = collectedNum;
    }

    public int getCollectedNum() {
        return collectedNum;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKeyTwo(String keyTwo) {
        this.keyTwo = keyTwo;
    }

    public String getKeyTwo() {
        return keyTwo;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getWidth() {
        return width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getHeight() {
        return height;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelected() {
        return selected;
    }
}
