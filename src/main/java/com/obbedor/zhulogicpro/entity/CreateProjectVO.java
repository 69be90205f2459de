/*
 * Write-only request for a new project with ids for company auth and location, a name, an open
 * flag and a type.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CreateProjectVO implements Serializable {

    private int companyAuthId;
    private int locationId;
    private String name;
    /**
     * An int, not a boolean; it holds whatever number the caller sets, 0 if never set.
     */
    private int isOpen;
    private int type;

    public void setCompanyAuthId(int companyAuthId) {
        this.companyAuthId = companyAuthId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setType(int type) {
        this.type = type;
    }
}
