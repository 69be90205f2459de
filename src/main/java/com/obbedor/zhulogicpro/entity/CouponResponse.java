/*
 * Holds an int amount next to a list of Coupon objects, and is Serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class CouponResponse implements Serializable {

	private int proCodeAccessAmount;
	/**
	 * Serializing this object with a non-null list needs Coupon to be serializable as well.
	 */
	private List<Coupon> proCodeList;

	public int getProCodeAccessAmount() {
		return proCodeAccessAmount;
	}

	public void setProCodeAccessAmount(int proCodeAccessAmount) {
		this.proCodeAccessAmount = proCodeAccessAmount;
	}

	public List<Coupon> getProCodeList() {
		return proCodeList;
	}

	public void setProCodeList(List<Coupon> proCodeList) {
		this.proCodeList = proCodeList;
	}
}
