/*
 * File reference whose type and name can be set and read, while key and keyTwo can only be read.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CoverFileVO implements Serializable {

    private int type;
    private String key;
    private String name;
    private String keyTwo;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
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

    public String getKeyTwo() {
        return keyTwo;
    }
}
