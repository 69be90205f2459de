/*
 * Pairs one detailed-list id with a list of item ids; the int id reads 0 until set, while the list
 * stays null until set.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class ApplyQuotedRequestVO {

	private int detailedListId;
	private List<Integer> detailedListItemIds;

	public int getDetailedListId() {
		return detailedListId;
	}

	public void setDetailedListId(int detailedListId) {
		this.detailedListId = detailedListId;
	}

	public List<Integer> getDetailedListItemIds() {
		return detailedListItemIds;
	}

	public void setDetailedListItemIds(List<Integer> detailedListItemIds) {
		this.detailedListItemIds = detailedListItemIds;
	}
}
