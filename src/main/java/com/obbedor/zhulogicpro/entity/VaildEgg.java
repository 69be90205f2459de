/*
 * Holds a point count, a show flag and a validity date as plain fields with getters and setters;
 * nothing here computes or checks them.
 */
package com.obbedor.zhulogicpro.entity;

public class VaildEgg {

    private int pointNum;
    private boolean show;
    private long validDate;

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public long getValidDate() {
        return validDate;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }
}
