/*
 * Read-only card for a person seeking work. It holds an id, an expected position, a name, a sex
 * code as an int, display strings for experience and education, and an avatar file. Java
 * serialization of it also requires CoverFile to be serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class FindEmp implements Serializable {

    private int id;
    private String expectPosition;
    private String name;
    private int sex;
    private String experienceDisplay;
    private String educationDisplay;
    private CoverFile avatarFile;

    public int getId() {
        return id;
    }

    public String getExpectPosition() {
        return expectPosition;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getExperienceDisplay() {
        return experienceDisplay;
    }

    public String getEducationDisplay() {
        return educationDisplay;
    }

    public CoverFile getAvatarFile() {
        return avatarFile;
    }
}
