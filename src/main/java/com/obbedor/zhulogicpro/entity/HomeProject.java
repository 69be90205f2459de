/*
 * Read-only project card with a title, a description and a target URL. Unlike the other home
 * cards, its cover is a CoverFileVO rather than a CoverFile.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class HomeProject implements Serializable {

    private CoverFileVO coverFile;
    private String title;
    private String targetUrl;
    private String description;

    public CoverFileVO getCoverFile() {
        return coverFile;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDescription() {
        return description;
    }
}
