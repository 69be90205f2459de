/*
 * Combines an Integer origin, a ProjectVO and a list of EditProductRequestVO items.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class CreateListRequestVO {

	/**
	 * Boxed, so a missing origin reads null rather than 0.
	 */
	private Integer origin;
	private ProjectVO project;
	private List<EditProductRequestVO> localItems;

	/**
	 * Returns the stored list, not a copy.
	 */
	public List<EditProductRequestVO> getLocalItems() {
		return localItems;
	}

	public void setLocalItems(List<EditProductRequestVO> localItems) {
		this.localItems = localItems;
	}

	public Integer getOrigin() {
		return origin;
	}

	public void setOrigin(Integer origin) {
		this.origin = origin;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}
}
