package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

/**
 * EventBus event posted when a team member gets a new role: the member key and the role name.
 */
public class TeamBus implements Serializable {

    private String key;
    private String roleName;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
