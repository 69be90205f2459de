/*
 * Describes one list line by an Integer item id, an int count and an Integer spec id.
 */
package com.obbedor.zhulogicpro.entity;

public class DetailedListItems {

	/**
	 * The two boxed ids may be null, while num, a primitive, reads 0 if unset.
	 */
	private Integer detailedListItemId;
	private int num;
	private Integer productSpecId;

	public Integer getDetailedListItemId() {
		return detailedListItemId;
	}

	public void setDetailedListItemId(Integer detailedListItemId) {
		this.detailedListItemId = detailedListItemId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public Integer getProductSpecId() {
		return productSpecId;
	}

	public void setProductSpecId(Integer productSpecId) {
		this.productSpecId = productSpecId;
	}
}
