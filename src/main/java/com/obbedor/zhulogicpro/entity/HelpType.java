/*
 * Help category with a display text, a type code and a selection flag. Only the flag has a setter;
 * the other two are read-only.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class HelpType implements Serializable {

    private String typeDisplay;
    private boolean select;
    private String type;

    public String getTypeDisplay() {
        return typeDisplay;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }
}
