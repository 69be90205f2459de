/*
 * Holds a user's profile and account state: a status code and message, login name, phone, email,
 * company, address, sex and signature, VIP, sign-in and authentication status ints, a VIP end
 * time, a uuid, an id and a key. Every field has a setter. However, message, email, company,
 * detailAddress, signature, locationId, tomorrowPoints and id have no getter, so within this class
 * they can be written but not read back.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private int status_code;
    private String message;
    private String loginName;
    private String phone;
    private String email;
    private String company;
    private String detailAddress;
    private String sex;
    private String signature;
    private int locationId;
    /**
     * Values like this one are plain ints with no range check, so any int is accepted and an unset
     * value reads as 0.
     */
    private int isVip;
    /**
     * Java serialization records fields by name, so renaming any field here changes the serialized
     * form of UserInfo.
     */
    private int hasSignined;
    private int type;
    private int tomorrowPoints;
    /**
     * A long time value that is 0 when unset. The class fixes no unit or time zone.
     */
    private long vipEndTime;
    private int certification;
    /**
     * The real, company and designer authentication statuses are independent ints, each with its
     * own setter and getter.
     */
    private int realAuthStatus;
    private int companyAuthStatus;
    private int designerAuthStatus;
    /**
     * The uuid, id and key are separate values, and setting one does not touch the others. The
     * uuid and key strings start null.
     */
    private String uuid;
    private int id;
    private String key;

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setHasSignined(int hasSignined) {
        this.hasSignined = hasSignined;
    }

    public int getHasSignined() {
        return hasSignined;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTomorrowPoints(int tomorrowPoints) {
        this.tomorrowPoints = tomorrowPoints;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public int getCertification() {
        return certification;
    }

    public void setRealAuthStatus(int realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public int getRealAuthStatus() {
        return realAuthStatus;
    }

    public void setCompanyAuthStatus(int companyAuthStatus) {
        this.companyAuthStatus = companyAuthStatus;
    }

    public int getCompanyAuthStatus() {
        return companyAuthStatus;
    }

    public void setDesignerAuthStatus(int designerAuthStatus) {
        this.designerAuthStatus = designerAuthStatus;
    }

    public int getDesignerAuthStatus() {
        return designerAuthStatus;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
