/*
 * Holds one list of Photo objects, null until setWorkFiles is called.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class ArtisticWorks {

	private List<Photo> workFiles;

	public List<Photo> getWorkFiles() {
		return workFiles;
	}

	public void setWorkFiles(List<Photo> workFiles) {
		this.workFiles = workFiles;
	}
}
