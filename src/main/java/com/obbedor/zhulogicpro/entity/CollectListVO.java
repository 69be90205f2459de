/*
 * Read-only folder summary with an id, a name, an item count, a cover, the collected files and a
 * remark.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class CollectListVO implements Serializable {

    private int id;
    private String name;
    private int count;
    private CoverFile coverFile;
    /**
     * Null unless filled; getCollectedFiles returns this same list, so a caller's changes reach
     * the object.
     */
    private List<CoverFile> collectedFiles;
    private String remark;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public List<CoverFile> getCollectedFiles() {
        return collectedFiles;
    }

    public String getRemark() {
        return remark;
    }
}
