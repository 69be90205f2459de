/*
 * Describes one team member: login name, status, role name and role id, member id, and two
 * CoverFile references for the avatar and authorize files. Every field has a getter only, so
 * values stay at their defaults unless code that writes private fields fills them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class TeamMember implements Serializable {

    private CoverFile avatarFile;
    private String loginName;
    private int status;
    private String roleName;
    private int roleId;
    private CoverFile authorizeFile;
    private int id;

    public CoverFile getAvatarFile() {
        return avatarFile;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getStatus() {
        return status;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleId() {
        return roleId;
    }

    public CoverFile getAuthorizeFile() {
        return authorizeFile;
    }

    public int getId() {
        return id;
    }
}
