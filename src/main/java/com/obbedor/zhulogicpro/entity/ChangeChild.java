/*
 * Extends BaseBean with two ChangeHistory references, first and second, each null until its setter
 * runs.
 */
package com.obbedor.zhulogicpro.entity;

public class ChangeChild extends BaseBean {

	private ChangeHistory first;
	private ChangeHistory second;

	public ChangeHistory getFirst() {
		return first;
	}

	public void setFirst(ChangeHistory first) {
		this.first = first;
	}

	public ChangeHistory getSecond() {
		return second;
	}

	public void setSecond(ChangeHistory second) {
		this.second = second;
	}
}
