/*
 * Company record with an operating location, a name and a tax number, all strings with getters and
 * setters. Any field left unset reads as null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Enterprise implements Serializable {

    private String opLoc;
    private String entName;
    private String taxNumber;

    public void setOpLoc(String opLoc) {
        this.opLoc = opLoc;
    }

    public String getOpLoc() {
        return opLoc;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntName() {
        return entName;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }
}
