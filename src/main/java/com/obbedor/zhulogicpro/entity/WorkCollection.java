/*
 * Wraps a single CoverFile in a serializable holder with one getter and setter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class WorkCollection implements Serializable {

    private CoverFile coverFile;

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public void setCoverFile(CoverFile coverFile) {
        this.coverFile = coverFile;
    }



}
