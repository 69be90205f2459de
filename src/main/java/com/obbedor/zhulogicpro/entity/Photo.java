/*
 * Mutable record of an int id, a string key and a name, each set and read directly with no
 * validation or copying.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Photo implements Serializable {

    private int id;
    private String key;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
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
