/*
 * Read-only inquiry line. It holds a quantity, a price as a double, a status code, a reject reason
 * and the ProjectProductItem it refers to.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class InquiryDetail implements Serializable {

    private int num;
    private double price;
    private int status;
    private String rejectReason;
    private ProjectProductItem product;

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public ProjectProductItem getProduct() {
        return product;
    }
}
