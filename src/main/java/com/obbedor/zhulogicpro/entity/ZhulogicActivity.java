/*
 * Serializable holder of one activity entry: its title, second title, detail page address and two
 * cover files named alert and share. It has getters only, and nothing here sets the fields.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ZhulogicActivity implements Serializable {

    private CoverFile alert;
    private String detailUrl;
    private CoverFile share;
    private String title;
    private String secondTitle;

    public CoverFile getAlert() {
        return alert;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public CoverFile getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }
}
