/*
 * Collects a product spec id, a quantity and a type through setters only. All three are ints that
 * start at 0.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Vos implements Serializable {

    private int productSpecId;
    private int num;
    private int type;

    public void setProductSpecId(int productSpecId) {
        this.productSpecId = productSpecId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
