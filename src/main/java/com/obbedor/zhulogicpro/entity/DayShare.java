/*
 * Stores two String keys, one for a cover file and one for a share cover file, each null until
 * set.
 */
package com.obbedor.zhulogicpro.entity;

public class DayShare {

	private String coverFileKey;
	private String shareCoverFileKey;

	public String getCoverFileKey() {
		return coverFileKey;
	}

	public void setCoverFileKey(String coverFileKey) {
		this.coverFileKey = coverFileKey;
	}

	public String getShareCoverFileKey() {
		return shareCoverFileKey;
	}

	public void setShareCoverFileKey(String shareCoverFileKey) {
		this.shareCoverFileKey = shareCoverFileKey;
	}
}
