/*
 * Holds one role's name and id, both read-only, plus a select flag that can be changed and starts
 * false.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class RoleList implements Serializable {

    private String roleName;
    private int roleId;
    private boolean select;

    public String getRoleName() {
        return roleName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
