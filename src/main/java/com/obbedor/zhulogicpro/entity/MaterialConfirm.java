/*
 * Request with an order id and a list of integer type codes. Both fields are write-only.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class MaterialConfirm implements Serializable {

    private List<Integer> types;
    private int orderId;

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
