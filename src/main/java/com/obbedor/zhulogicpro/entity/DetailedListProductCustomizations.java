/*
 * Links two Integer ids, a detailed-list item customization id and a product customization id, and
 * is Serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class DetailedListProductCustomizations implements Serializable {

	/**
	 * Both fields are boxed, so either can be null; unboxing a null one into int throws
	 * NullPointerException.
	 */
	private Integer detailedListItemCustomizationId;
	private Integer productCustomizationId;

	public Integer getDetailedListItemCustomizationId() {
		return detailedListItemCustomizationId;
	}

	public void setDetailedListItemCustomizationId(Integer detailedListItemCustomizationId) {
		this.detailedListItemCustomizationId = detailedListItemCustomizationId;
	}

	public Integer getProductCustomizationId() {
		return productCustomizationId;
	}

	public void setProductCustomizationId(Integer productCustomizationId) {
		this.productCustomizationId = productCustomizationId;
	}
}
