/*
 * Holds a read-only key string and two int values, value and qtr. Both ints read 0 until filled.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class StatusNum implements Serializable {

    private int value;
    private String key;
    private int qtr;

    public int getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public int getQtr() {
        return qtr;
    }
}
