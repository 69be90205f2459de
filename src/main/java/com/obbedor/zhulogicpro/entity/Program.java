/*
 * Holds one entry's display data: id, width and height, key, name, style, image id, a source file
 * type, and three booleans for which extra files exist. Only collected and collectedNum can be
 * changed, and the two are set independently.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Program implements Serializable {

    private int id;
    private boolean collected;
    private int collectedNum;
    private int width;
    private int height;
    private String key;
    private String name;
    private String style;
    private boolean hasPhotoShopFile;
    private int sourceFileType;
    private boolean hasDrawingFile;
    private boolean hasModelFile;
    private int imageId;

    public int getId() {
        return id;
    }

    /**
     * Neither setter adjusts the other: setCollected(false) on an entry with collectedNum 3 leaves
     * 3 in place until setCollectedNum(2) is called.
     */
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

    public String getStyle() {
        return style;
    }

    public boolean isHasPhotoShopFile() {
        return hasPhotoShopFile;
    }

    public int getSourceFileType() {
        return sourceFileType;
    }

    public boolean isHasDrawingFile() {
        return hasDrawingFile;
    }

    public boolean isHasModelFile() {
        return hasModelFile;
    }

    public int getImageId() {
        return imageId;
    }
}
