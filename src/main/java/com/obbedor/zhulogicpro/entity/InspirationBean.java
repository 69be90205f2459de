/*
 * Extends BaseBean with one list of Inspiration objects, null until setInspirationList is called.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class InspirationBean extends BaseBean {

	private List<Inspiration> inspirationList;

	public List<Inspiration> getInspirationList() {
		return inspirationList;
	}

	public void setInspirationList(List<Inspiration> inspirationList) {
		this.inspirationList = inspirationList;
	}
}
