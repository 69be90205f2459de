/*
 * Mutable option with an id, a name, a discount, a default flag, a description and a select flag.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Cycle implements Serializable {

    private int id;
    private String name;
    /**
     * A double stored with no range check, so any value set here is kept.
     */
    private double discount;
    private int isDefault;
    private String describe;
    private boolean select;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * isDefault and describe can be set, but only describe can be read back.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Named setIsSelect, but it writes the field that isSelect returns.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
