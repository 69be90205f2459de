/*
 * Describes one stage of an order as a plain bean: its number and title, a comment, a payment
 * percent, amount and state, planned days and a creation time, each with a getter and setter and
 * no logic.
 */
package com.obbedor.zhulogicpro.entity;

/**
 *
 * 介绍：订单——节点Bean
 */

public class OrderStageBean {

    private int stgNo;
    private String comment;
    /**
     * paymentPercent and paymentAmount are stored separately; nothing here derives one from the
     * other or checks their sum across stages.
     */
    private int paymentPercent;
    private int paymentAmount;
    private int paymentState;
    private int plannedDay;
    /**
     * Only createTime is a long; the other numbers are int and limited to Integer.MAX_VALUE.
     */
    private long createTime;
    private String stgTitle;

    public String getStgTitle() {
        return stgTitle;
    }

    public void setStgTitle(String stgTitle) {
        this.stgTitle = stgTitle;
    }

    public int getStgNo() {
        return stgNo;
    }

    public void setStgNo(int stgNo) {
        this.stgNo = stgNo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPaymentPercent() {
        return paymentPercent;
    }

    public void setPaymentPercent(int paymentPercent) {
        this.paymentPercent = paymentPercent;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public int getPlannedDay() {
        return plannedDay;
    }

    public void setPlannedDay(int plannedDay) {
        this.plannedDay = plannedDay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


}
