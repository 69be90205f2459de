/*
 * Write-only request to save a delivery address with location, address id, default flag and
 * contact details.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class DeliveryAddressRequestVO implements Serializable {

    private int locationId;
    /**
     * Int flag that reads 0 if never set.
     */
    private int isDefault;
    /**
     * Primitive, so an unset value is 0, not null as with the boxed id in Address.
     */
    private int addressId;
    private String detailAddress;
    private String userName;
    private String userMobile;

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
