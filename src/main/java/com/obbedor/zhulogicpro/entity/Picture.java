/*
 * Stores a path, a name, and a width and height as ints. Only path can be read back through this
 * class; the other three are set-only.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Picture implements Serializable {

    private String path;
    private String name;
    private int width;
    private int height;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The three nested classes are static, empty and Serializable; they hold no data for the
     * enclosing Picture.
     */
    public static class CoverFile__height implements Serializable {

    }

    public static class CoverFile__name implements Serializable {

    }

    public static class CoverFile__width implements Serializable {

    }
}
