/*
 * Read-only file record with a storage key, version strings, a use position, a code, a name and a
 * creation time.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class DataDisk implements Serializable {

    private String name;
    private String usePosition;
    private String code;
    private String versionMark;
    /**
     * A long kept exactly as filled; the class does no time conversion.
     */
    private long createTime;
    private String key;
    private String versionDisplay;

    public String getName() {
        return name;
    }

    public String getUsePosition() {
        return usePosition;
    }

    public String getCode() {
        return code;
    }

    public String getVersionMark() {
        return versionMark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getKey() {
        return key;
    }

    public String getVersionDisplay() {
        return versionDisplay;
    }
}
