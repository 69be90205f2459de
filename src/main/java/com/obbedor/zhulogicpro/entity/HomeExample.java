/*
 * Read-only example card with a title, a description, a read count, a cover file and a target URL.
 * The read count is an int, so it reads 0 when absent.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class HomeExample implements Serializable {

    private String title;
    private int readNum;
    private CoverFile coverFile;
    private String targetUrl;
    private String description;

    public String getTitle() {
        return title;
    }

    public int getReadNum() {
        return readNum;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDescription() {
        return description;
    }
}
