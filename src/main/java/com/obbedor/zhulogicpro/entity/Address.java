/*
 * Mutable delivery address with contact details, a location id, a default flag and a select
 * marker. Most fields have both setter and getter; zip code and select marker can only be set.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Address implements Serializable {

    /**
     * Boxed, so it can be null, while the int fields read 0 when never set.
     */
    private Integer id;
    private String detailAddress;
    private String zipCode;
    /**
     * An int flag rather than a boolean; it holds whatever number is set, 0 by default.
     */
    private int isDefault;
    private String userMobile;
    private int locationId;
    private String userName;
    /**
     * A String, unlike the boolean select flags elsewhere; it can be set but not read back here.
     */
    private String isSelect;

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
