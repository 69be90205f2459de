/*
 * Describes one tab by name and id, with a select flag that callers flip through setSelect. The
 * class does not enforce that only one of several OrderTab instances is selected.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderTab implements Serializable {

    private String name;
    private boolean select;
    private int id;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A static nested class with no members; it holds nothing about the enclosing tab.
     */
    public static class MyDictionary__id implements Serializable {

    }
}
