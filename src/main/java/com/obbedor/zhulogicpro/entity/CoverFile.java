/*
 * Image file reference made of keys, a name, a suffix, an id and width and height.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CoverFile implements Serializable {

    private String suffix;
    private String key;
    private String name;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int id;
    private String keyTwo;
    private int width;
    private int height;

    public String getSuffix() {
        return suffix;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /**
     * id is the only field with a setter; all other values stay as filled.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getKeyTwo() {
        return keyTwo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
