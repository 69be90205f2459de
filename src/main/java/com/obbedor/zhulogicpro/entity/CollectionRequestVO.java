/*
 * Write-only folder request with a name, a remark, a cover file and an id.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CollectionRequestVO implements Serializable {

    private String name;
    private String remark;
    private CoverFile coverFile;
    private int id;

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCoverFile(CoverFile coverFile) {
        this.coverFile = coverFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Nested type with no members; it holds no state.
     */
    public static class CollectListVO__id implements Serializable {

    }
}
