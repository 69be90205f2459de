/*
 * Sends an optional Integer location id with a list of Vos entries, and is Serializable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class DetailedPriceRequestVO implements Serializable {

	/**
	 * Boxed, so it is null when absent; serializing with a non-null list needs Vos to be
	 * serializable too.
	 */
	private Integer locationId;
	private List<Vos> detailedListProducts;

	public List<Vos> getDetailedListProducts() {
		return detailedListProducts;
	}

	public void setDetailedListProducts(List<Vos> detailedListProducts) {
		this.detailedListProducts = detailedListProducts;
	}

	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}
}
