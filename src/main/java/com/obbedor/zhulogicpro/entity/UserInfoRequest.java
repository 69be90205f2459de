/*
 * Collects sex, an AvatarFile and a login name through setters only. Nothing in the class reads
 * them back, and unset fields stay null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class UserInfoRequest implements Serializable {

    private String sex;
    private AvatarFile avatarFile;
    private String loginName;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAvatarFile(AvatarFile avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
