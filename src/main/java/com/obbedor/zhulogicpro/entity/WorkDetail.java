/*
 * Describes one job entry: name; salary, experience and education display strings; position
 * description, requirements, address and company; and an avatar file. Every field has a getter
 * only. Nothing in the class assigns them, so each stays null until code that writes private
 * fields fills it.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class WorkDetail implements Serializable {

    private String name;
    private String salaryDisplay;
    private String experienceDisplay;
    private String educationDisplay;
    private String positionDescription;
    private String requirements;
    private String positionDetailAddress;
    private String company;
    /**
     * Unlike the string fields, this is a CoverFile object. Serializing a WorkDetail while it is
     * non-null therefore also needs CoverFile to be Serializable.
     */
    private CoverFile avatarFile;

    public String getName() {
        return name;
    }

    public String getSalaryDisplay() {
        return salaryDisplay;
    }

    public String getExperienceDisplay() {
        return experienceDisplay;
    }

    public String getEducationDisplay() {
        return educationDisplay;
    }

    public String getPositionDescription() {
        return positionDescription;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getPositionDetailAddress() {
        return positionDetailAddress;
    }

    public String getCompany() {
        return company;
    }

    public CoverFile getAvatarFile() {
        return avatarFile;
    }
}
