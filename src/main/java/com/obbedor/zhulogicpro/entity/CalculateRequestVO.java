/*
 * Carries one Boolean and three Integer values through plain accessors, and is Serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CalculateRequestVO implements Serializable {

	/**
	 * Boxed types let each field stay null when it is not sent; unboxing getNeedDeduce() or an
	 * Integer getter into a primitive while it is null throws NullPointerException.
	 */
	private Boolean needDeduce;
	private Integer userPromotionCodeId;
	private Integer locationId;
	private Integer inquiryId;

	public Boolean getNeedDeduce() {
		return needDeduce;
	}

	public void setNeedDeduce(Boolean needDeduce) {
		this.needDeduce = needDeduce;
	}

	public Integer getUserPromotionCodeId() {
		return userPromotionCodeId;
	}

	public void setUserPromotionCodeId(Integer userPromotionCodeId) {
		this.userPromotionCodeId = userPromotionCodeId;
	}

	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	public Integer getInquiryId() {
		return inquiryId;
	}

	public void setInquiryId(Integer inquiryId) {
		this.inquiryId = inquiryId;
	}
}
