/*
 * Holds search criteria: a keyword and an image URL, both settable, plus a read-only tag and lists
 * of color and style ids.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ScreenVO implements Serializable {

    private String keyword;
    private String imageUrl;
    private int tag;
    /**
     * Elements are boxed Integers, so an entry may be null, and unboxing a null entry into an int
     * throws NullPointerException.
     */
    private List<Integer> colorIds;
    private List<Integer> styleIds;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTag() {
        return tag;
    }

    public List<Integer> getColorIds() {
        return colorIds;
    }

    public List<Integer> getStyleIds() {
        return styleIds;
    }
}
