/*
 * Read-only id and label pair. Unlike Dictionary, it has no code, type, children or selection
 * flag.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class MyDictionary implements Serializable {

    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
