/*
 * Read-only project summary with an id, a name, a cover file and an existFlag boolean. Nothing in
 * this class sets existFlag, so it reads false when absent.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class MineProject implements Serializable {

    private int id;
    private String name;
    private boolean existFlag;
    private CoverFile coverFile;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isExistFlag() {
        return existFlag;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }
}
