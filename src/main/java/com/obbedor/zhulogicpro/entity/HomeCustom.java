/*
 * Holds one CoverFileVO as a cover and a list of further CoverFileVO entries; serializing it needs
 * CoverFileVO to be serializable whenever these fields are non-null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class HomeCustom implements Serializable {

	private CoverFileVO coverFile;
	private List<CoverFileVO> customFileList;

	public CoverFileVO getCoverFile() {
		return coverFile;
	}

	public void setCoverFile(CoverFileVO coverFile) {
		this.coverFile = coverFile;
	}

	public List<CoverFileVO> getCustomFileList() {
		return customFileList;
	}

	public void setCustomFileList(List<CoverFileVO> customFileList) {
		this.customFileList = customFileList;
	}
}
