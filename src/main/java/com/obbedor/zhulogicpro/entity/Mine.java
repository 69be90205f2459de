/*
 * Read-only entry of a text, an int image resource and a hasPoint flag. None of the three has a
 * setter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Mine implements Serializable {

    private String text;
    private int imageResource;
    private boolean hasPoint;

    public String getText() {
        return text;
    }

    public int getImageResource() {
        return imageResource;
    }

    public boolean isHasPoint() {
        return hasPoint;
    }
}
