/*
 * Holds two int ids, a Boolean flag and three Integer ids, and is Serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape and any
 * field change alters it.
 */
public class Contract implements Serializable {

	/**
	 * addressId and cycleId are primitives and read 0 if unset; the four boxed fields read null
	 * instead, so callers must check them before unboxing.
	 */
	private int addressId;
	private int cycleId;
	private Boolean needDeduce;
	private Integer inquiryId;
	private Integer userPromotionCodeId;
	private Integer orderId;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getUserPromotionCodeId() {
		return userPromotionCodeId;
	}

	public void setUserPromotionCodeId(Integer userPromotionCodeId) {
		this.userPromotionCodeId = userPromotionCodeId;
	}

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public int getCycleId() {
		return cycleId;
	}

	public void setCycleId(int cycleId) {
		this.cycleId = cycleId;
	}

	public Boolean getNeedDeduce() {
		return needDeduce;
	}

	public void setNeedDeduce(Boolean needDeduce) {
		this.needDeduce = needDeduce;
	}

	public Integer getInquiryId() {
		return inquiryId;
	}

	public void setInquiryId(Integer inquiryId) {
		this.inquiryId = inquiryId;
	}
}
