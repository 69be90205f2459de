/*
 * Holds share content and a cover given as a String, not a file object. Both fields can be set and
 * start null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private String coverFile;
    private String content;

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
    }

    public String getCoverFile() {
        return coverFile;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
