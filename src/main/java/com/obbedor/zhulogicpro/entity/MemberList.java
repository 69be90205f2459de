/*
 * One member entry. The login name, real name, avatar file, member id and project id are
 * read-only. A select flag has a getter and a setter, so it is the only field that can be changed
 * on an existing entry.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class MemberList implements Serializable {

    private String loginName;
    private String realName;
    private CoverFile avatarFile;
    private boolean select;
    private int id;
    private int projectId;

    public String getLoginName() {
        return loginName;
    }

    public String getRealName() {
        return realName;
    }

    public CoverFile getAvatarFile() {
        return avatarFile;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public int getProjectId() {
        return projectId;
    }
}
