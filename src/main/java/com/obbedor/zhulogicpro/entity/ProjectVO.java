/*
 * Collects a project name, location id, type and company auth id through setters only. With no
 * getters, the values can be read only by code that reaches private fields, such as serialization.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProjectVO implements Serializable {

    private String name;
    private int locationId;
    private int type;
    private int companyAuthId;

    public void setName(String name) {
        this.name = name;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCompanyAuthId(int companyAuthId) {
        this.companyAuthId = companyAuthId;
    }
}
