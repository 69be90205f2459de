/*
 * Read-only entry of three strings; with no setters, the values stay as they were filled.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ChangeHistory implements Serializable {

    private String key;
    private String code;
    private String name;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
