/*
 * Read-only banner with a cover file, a name, a description, a share URL and a target URL. It has
 * no setters, and unset strings read as null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class HomeBanner implements Serializable {

    private CoverFile coverFile;
    private String shareUrl;
    private String name;
    private String description;
    private String targetUrl;

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
