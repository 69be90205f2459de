/*
 * Read-only story card with a title, a description, a cover file and a target URL, all returned as
 * filled.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class DesignerStory implements Serializable {

    private String title;
    private String description;
    private CoverFile coverFile;
    private String targetUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
