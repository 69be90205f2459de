/*
 * Pairs a list of Integer ids with an int order id; the list is null and the id 0 until set.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class ContractFileRequestVO {

	private List<Integer> modifyIds;
	private int orderId;

	public List<Integer> getModifyIds() {
		return modifyIds;
	}

	public void setModifyIds(List<Integer> modifyIds) {
		this.modifyIds = modifyIds;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
