/*
 * Pairs a type name with a select flag. Both can be set; a new instance has a null name and select
 * false.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProjectType implements Serializable {

    private String name;
    private boolean select;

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
}
