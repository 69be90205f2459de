/*
 * Read-only banner record made of a link, two image keys and a title with subtitle. With no
 * setters, nothing in the class changes the fields.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Advertisement implements Serializable {

    private String targetUrl;
    private String specCoverKey;
    private String coverKey;
    private String bigTitle;
    private String subTitle;

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getSpecCoverKey() {
        return specCoverKey;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
