/*
 * Read-only pair of ints that keep their default 0 unless deserialization or reflection sets them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderNum implements Serializable {

    private int value;
    private int qtr;

    public int getValue() {
        return value;
    }

    public int getQtr() {
        return qtr;
    }
}
