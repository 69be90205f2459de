/*
 * Holds a read-only project id and name with a select flag that can be changed and starts false on
 * a new instance.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class SelectProject implements Serializable {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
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
}
