/*
 * Read-only card for a job listing. It holds an id, a name, a company, display strings for
 * education, experience and salary, and an avatar file. Java serialization of it also needs
 * CoverFile to be serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class FindWork implements Serializable {

    private int id;
    private String name;
    private String company;
    private String educationDisplay;
    private String experienceDisplay;
    private String salaryDisplay;
    private CoverFile avatarFile;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getEducationDisplay() {
        return educationDisplay;
    }

    public String getExperienceDisplay() {
        return experienceDisplay;
    }

    public String getSalaryDisplay() {
        return salaryDisplay;
    }

    public CoverFile getAvatarFile() {
        return avatarFile;
    }
}
