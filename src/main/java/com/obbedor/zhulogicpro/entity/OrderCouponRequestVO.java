/*
 * Collects three int values for a request. It offers only setters, so callers can fill it but
 * cannot read the values back through this class.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderCouponRequestVO implements Serializable {

    private int dimCycle;
    private int locationId;
    private int inquiryId;

    public void setDimCycle(int dimCycle) {
        this.dimCycle = dimCycle;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setInquiryId(int inquiryId) {
        this.inquiryId = inquiryId;
    }

    public static class InquiryList__id implements Serializable {

    }
}
