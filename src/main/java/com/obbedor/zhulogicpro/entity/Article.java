/*
 * Read-only article card with text fields, a cover image, a label list, a read count and a release
 * time.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Article implements Serializable {

    private String title;
    /**
     * A long kept exactly as filled; the class does no time conversion.
     */
    private long releaseTime;
    private int readNum;
    private CoverFile coverFile;
    /**
     * Null unless filled, since the field has no initial value; the getter returns this same list.
     */
    private List<String> labels;
    private String targetUrl;
    private String description;

    public String getTitle() {
        return title;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public int getReadNum() {
        return readNum;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDescription() {
        return description;
    }
}
