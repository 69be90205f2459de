/*
 * Simple id and name pair with getters and setters. The id defaults to 0 and the name to null
 * until set.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class District implements Serializable {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
