/*
 * Describes one payment stage of an order as a serializable bean, which PhaseAdapter renders as
 * one timeline row.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderStage implements Serializable{
    private int stgNo;
    /**
     * PhaseAdapter compares this with "confirm_order" to pick the confirmation layout; any other
     * value, null included, gets the payment layout.
     */
    private String stgMark;
    private int id;
    /**
     * A whole-number percent, shown with a % sign after the stage title.
     */
    private int paymentPercent;
    private String stgTitle;
    private String comment;
    private double paymentAmount;
    private int paymentState;
    /**
     * PhaseAdapter reads 0 as never updated when no stage is highlighted, and then hides the time
     * line.
     */
    private long updateTime;
	/**
	 * Shown as a count of days in the cycle text.
	 */
	private int plannedDay;

	public int getStgNo() {
		return stgNo;
	}
	public void setStgNo(int stgNo) {
		this.stgNo = stgNo;
	}
	public String getStgMark() {
		return stgMark;
	}
	public void setStgMark(String stgMark) {
		this.stgMark = stgMark;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPaymentPercent() {
		return paymentPercent;
	}
	public void setPaymentPercent(int paymentPercent) {
		this.paymentPercent = paymentPercent;
	}
	public String getStgTitle() {
		return stgTitle;
	}
	public void setStgTitle(String stgTitle) {
		this.stgTitle = stgTitle;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public double getPaymentAmount() {
		return paymentAmount;
	}
	public void setPaymentAmount(double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
	public int getPaymentState() {
		return paymentState;
	}
	public void setPaymentState(int paymentState) {
		this.paymentState = paymentState;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public int getPlannedDay() {
		return plannedDay;
	}

	public void setPlannedDay(int plannedDay) {
		this.plannedDay = plannedDay;
	}
}
