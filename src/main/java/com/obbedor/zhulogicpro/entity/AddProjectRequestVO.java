/*
 * Holds three int values set and read through plain accessors; as primitives they read 0 until a
 * setter runs, so an unset id cannot be told apart from an id of 0.
 */
package com.obbedor.zhulogicpro.entity;

public class AddProjectRequestVO {

	private int num;
	private int productSpecId;
	private int projectId;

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

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
}
