/*
 * Links one ProjectProductItem to a quantity, remark, id and status. Only the quantity can change,
 * through setNum, which takes any int, including 0 or negatives.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProjectProduct implements Serializable {

    private ProjectProductItem product;
    private int num;
    private String remark;
    private int id;
    private int status;

    public ProjectProductItem getProduct() {
        return product;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
