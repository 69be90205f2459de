/*
 * Holds a read-only updateInstall int and an updateLog string, which are 0 and null until filled.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Update implements Serializable {

    private int updateInstall;
    private String updateLog;

    public int getUpdateInstall() {
        return updateInstall;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
