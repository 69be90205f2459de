/*
 * Describes a product with its spec list, cover and part photos, name, code, status, disable value
 * and remark. Every field has a getter only.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectProductItem implements Serializable {

    private List<Specifications> specs;
    private Photo coverFile;
    private String name;
    private int status;
    private String code;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers. It defaults to
     * 0.
     */
    private int disable;
    private String remark;
    private List<Photo> partFiles;
    private int id;

    /**
     * Returns the list itself, not a copy, and null if the field was never filled.
     */
    public List<Specifications> getSpecs() {
        return specs;
    }

    public Photo getCoverFile() {
        return coverFile;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public int getDisable() {
        return disable;
    }

    public String getRemark() {
        return remark;
    }

    public List<Photo> getPartFiles() {
        return partFiles;
    }

    public int getId() {
        return id;
    }
}
