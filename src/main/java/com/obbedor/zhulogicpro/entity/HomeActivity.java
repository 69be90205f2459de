/*
 * Read-only activity entry: title, description, place, share URL, cover file, and three long time
 * values for release, start and end. The times are plain longs. This class does no conversion and
 * does not check that start comes before end.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class HomeActivity implements Serializable {

    private String title;
    private long releaseTime;
    private String description;
    private CoverFile coverFile;
    private String shareUrl;
    private String place;
    private long startTime;
    private long endTime;

    public String getTitle() {
        return title;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public String getDescription() {
        return description;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getPlace() {
        return place;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
