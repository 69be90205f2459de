/*
 * Mutable file reference with a numeric type, a storage key and a display name, each with setter
 * and getter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class AttachmentFile implements Serializable {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int type;
    private String key;
    private String name;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
