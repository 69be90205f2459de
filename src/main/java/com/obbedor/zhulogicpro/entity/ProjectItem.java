/*
 * Holds one project's data. Only name, isOpen, hasQuoteInquiry and cancel have setters; the other
 * fields have getters only. Nothing in the class assigns those others, so they keep their defaults
 * unless code that writes private fields, such as Java deserialization, fills them. Unset ints
 * read 0, booleans false, and name, code, loginName, companyName, remark and coverFile null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProjectItem implements Serializable {

    private int id;
    private String name;
    private int originFileId;
    private boolean hasInquiry;
    /**
     * A long rather than an int, so it can hold values beyond the int range. The class fixes no
     * unit for it.
     */
    private long createTime;
    /**
     * Part of the serialized state. Java serialization also writes this object, so serializing a
     * ProjectItem with a non-null cover needs CoverFile to be Serializable; otherwise it fails
     * with NotSerializableException.
     */
    private CoverFile coverFile;
    private int type;
    private String code;
    /**
     * An int, not a boolean, despite the is- prefix. setIsOpen accepts any int with no range
     * check.
     */
    private int isOpen;
    private String loginName;
    private String companyName;
    private String remark;
    private int inactiveNum;
    private int num;
    private int locationId;
    private boolean hasQuoteInquiry;
    private boolean cancel;
    private int roleId;
    private int companyAuthId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOriginFileId() {
        return originFileId;
    }

    public boolean isHasInquiry() {
        return hasInquiry;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRemark() {
        return remark;
    }

    public int getInactiveNum() {
        return inactiveNum;
    }

    public int getNum() {
        return num;
    }

    public int getLocationId() {
        return locationId;
    }

    public boolean isHasQuoteInquiry() {
        return hasQuoteInquiry;
    }

    public void setHasQuoteInquiry(boolean hasQuoteInquiry) {
        this.hasQuoteInquiry = hasQuoteInquiry;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getCompanyAuthId() {
        return companyAuthId;
    }

    public static class ProjectItem__name implements Serializable {

    }
}
