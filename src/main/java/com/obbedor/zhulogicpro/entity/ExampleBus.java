/*
 * Holds two int ids and a String tag, and is Serializable; the ids read 0 and the tag null until
 * set.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ExampleBus implements Serializable {

	private int spaceId;
	private int styleId;
	private String tag;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getStyleId() {
		return styleId;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}

	public int getSpaceId() {
		return spaceId;
	}

	public void setSpaceId(int spaceId) {
		this.spaceId = spaceId;
	}
}
