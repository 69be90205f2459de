/*
 * Company verification form. It holds a company name, a registration code, a legal person, an
 * agent, an id number and an evidence Photo, each with a getter and a setter. It also has a status
 * that can only be read and an int channel that can only be written.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class IdentityVerifyCompanyVO implements Serializable {

    private int status;
    private String companyName;
    private String regCode;
    private String legalPerson;
    private String agent;
    private String idNumber;
    private Photo evidenceMaterialFile;
    /**
     * Boxed Integer, so it can be null, and null is distinct from 0. The int fields instead
     * default to 0. Unboxing a null id into an int throws NullPointerException.
     */
    private Integer id;
    private int channel;

    public int getStatus() {
        return status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Photo getEvidenceMaterialFile() {
        return evidenceMaterialFile;
    }

    public void setEvidenceMaterialFile(Photo evidenceMaterialFile) {
        this.evidenceMaterialFile = evidenceMaterialFile;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Declares no fields or methods.
     */
    public static class IdentityVerifyCompanyVO__id implements Serializable {

    }
}
