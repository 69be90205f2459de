/*
 * Coupon record with descriptive strings, an id, a type, a discount amount and three boolean
 * flags.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Coupon implements Serializable {

    private int id;
    /**
     * select is the only field with a setter, so callers can toggle it while every other value
     * stays as filled.
     */
    private boolean select;
    private boolean access;
    private int type;
    private boolean open;
    private String promotionCodeName;
    private String effectiveTimeDone;
    /**
     * A double returned as stored; the class does no rounding or formatting.
     */
    private double discountAmount;
    private String promotionCodeDesc;
    private String useRangeDesc;

    public int getId() {
        return id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isAccess() {
        return access;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    public String getPromotionCodeName() {
        return promotionCodeName;
    }

    public String getEffectiveTimeDone() {
        return effectiveTimeDone;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getPromotionCodeDesc() {
        return promotionCodeDesc;
    }

    public String getUseRangeDesc() {
        return useRangeDesc;
    }
}
