/*
 * Read-only mall product card with an id, a name, a subtitle, an int qtr value and a cover file.
 * It has no setters, so unset values read as 0 or null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class MallProduct implements Serializable {

    private CoverFile coverFile;
    private String name;
    private String subTitle;
    private int qtr;
    private int id;

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getQtr() {
        return qtr;
    }

    public int getId() {
        return id;
    }
}
