/*
 * Package pairing a money amount, held as a double, with an int point count. It also has a select
 * flag with a getter and a setter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class IntegralPackage implements Serializable {

    private double money;
    private int points;
    private boolean select;

    public double getMoney() {
        return money;
    }

    public int getPoints() {
        return points;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
