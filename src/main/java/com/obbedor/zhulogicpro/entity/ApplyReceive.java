/*
 * Write-only request pairing an order id with an account name; neither value is read back here.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ApplyReceive implements Serializable {

    private String accountName;
    private int orderId;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
