/*
 * One selectable identity option. Its id, type, auth id and auth name are read-only. A select flag
 * has both a getter and a setter, so selection can be changed on an existing instance.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Identity implements Serializable {

    private boolean select;
    private String authName;
    private int id;
    private int type;
    private int authId;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getAuthName() {
        return authName;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getAuthId() {
        return authId;
    }
}
