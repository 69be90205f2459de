/*
 * Holds a read-only title and an int status, which are null and 0 until filled.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Trace implements Serializable {

    private String title;
    private int status;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
