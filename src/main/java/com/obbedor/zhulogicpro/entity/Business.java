/*
 * Holds four String properties with plain accessors; every field, the id included, is text and
 * stays null until its setter runs, and no parsing happens here.
 */
package com.obbedor.zhulogicpro.entity;

public class Business {

	private String id;
	private String entname;
	private String legalnamel;
	private String esdate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEntname() {
		return entname;
	}

	public void setEntname(String entname) {
		this.entname = entname;
	}

	public String getLegalnamel() {
		return legalnamel;
	}

	public void setLegalnamel(String legalnamel) {
		this.legalnamel = legalnamel;
	}

	public String getEsdate() {
		return esdate;
	}

	public void setEsdate(String esdate) {
		this.esdate = esdate;
	}
}
