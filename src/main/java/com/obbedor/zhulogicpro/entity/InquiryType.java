/*
 * Pairs an area string with a list of InquiryDetail entries; the getter returns the stored list,
 * not a copy.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class InquiryType {

	private String area;
	private List<InquiryDetail> itemAreaList;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public List<InquiryDetail> getItemAreaList() {
		return itemAreaList;
	}

	public void setItemAreaList(List<InquiryDetail> itemAreaList) {
		this.itemAreaList = itemAreaList;
	}
}
