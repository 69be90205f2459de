/*
 * Holds four int values: a detailed-list id, a count, a product spec id and a type code.
 */
package com.obbedor.zhulogicpro.entity;

public class DetailedListProductItemRequestVO {
	private int detailedListId;
	private int num;
	private int productSpecId;
	/**
	 * Like the other three fields, a primitive that reads 0 when never set, so 0 cannot mark a
	 * missing value.
	 */
	private int type;

	public int getDetailedListId() {
		return detailedListId;
	}

	public void setDetailedListId(int detailedListId) {
		this.detailedListId = detailedListId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getProductSpecId() {
		return productSpecId;
	}

	public void setProductSpecId(int productSpecId) {
		this.productSpecId = productSpecId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
