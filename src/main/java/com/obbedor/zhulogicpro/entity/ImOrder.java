/*
 * Holds a Photo cover, a String name and an int qtr, and is Serializable; serializing it with a
 * cover set needs Photo to be serializable too.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ImOrder implements Serializable {

	private Photo coverFile;
	private String name;
	private int qtr;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQtr() {
		return qtr;
	}

	public void setQtr(int qtr) {
		this.qtr = qtr;
	}


	public Photo getCoverFile() {
		return coverFile;
	}

	public void setCoverFile(Photo coverFile) {
		this.coverFile = coverFile;
	}
}
