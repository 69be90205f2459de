/*
 * Collects project fields through setters only: location id, name, remark, type, open value,
 * company auth id, cover photo and id. Nothing in the class reads them back. Unset ints stay 0,
 * and the unset strings and cover photo stay null, so a partly filled object still carries those
 * defaults.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProjectRequestVO implements Serializable {

    private int locationId;
    private String name;
    private String remark;
    private int type;
    private int isOpen;
    private int companyAuthId;
    private Photo coverFile;
    private int id;

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setCompanyAuthId(int companyAuthId) {
        this.companyAuthId = companyAuthId;
    }

    public void setCoverFile(Photo coverFile) {
        this.coverFile = coverFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class ProjectItem__id implements Serializable {

    }
}
