/*
 * Pairs a detailed-list id with a list of DetailedListItems, each carrying its own item id, count
 * and spec id.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class DetailedListItemProductRequestVO {

	/**
	 * Primitive, so it reads 0 if never set.
	 */
	private int detailedListId;
	private List<DetailedListItems> detailedListItems;

	public int getDetailedListId() {
		return detailedListId;
	}

	public void setDetailedListId(int detailedListId) {
		this.detailedListId = detailedListId;
	}

	public List<DetailedListItems> getDetailedListItems() {
		return detailedListItems;
	}

	public void setDetailedListItems(List<DetailedListItems> detailedListItems) {
		this.detailedListItems = detailedListItems;
	}
}
