/*
 * Holds one item: a read flag, an id, a type, a share URL, project and resource ids, a title,
 * content and a display time. Only the read flag can be changed after creation.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class UserTdItem implements Serializable {

    /**
     * An int rather than a boolean, and setIsRead accepts any int without checking it.
     */
    private int isRead;
    private int id;
    private int type;
    private String shareUrl;
    private int projectId;
    private int resourceId;
    private String title;
    private String content;
    private String createTimeDisplay;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeDisplay() {
        return createTimeDisplay;
    }
}
