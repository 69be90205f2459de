/*
 * Represents one payment option as a name, an int source and a select flag that callers toggle.
 * This class does not keep other Payment instances deselected.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Payment implements Serializable {

    private String name;
    private boolean select;
    private int source;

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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
