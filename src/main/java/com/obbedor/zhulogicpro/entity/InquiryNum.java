/*
 * Holds one String key and five int values, set and read through separate accessors.
 */
package com.obbedor.zhulogicpro.entity;

public class InquiryNum {

	private String key;
	/**
	 * One declaration makes all five fields primitive ints, so each reads 0 until set; 0 therefore
	 * cannot signal that a value was never sent.
	 */
	private int value, qtr, status, quoteStatus, valid;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getQtr() {
		return qtr;
	}

	public void setQtr(int qtr) {
		this.qtr = qtr;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getQuoteStatus() {
		return quoteStatus;
	}

	public void setQuoteStatus(int quoteStatus) {
		this.quoteStatus = quoteStatus;
	}

	public int getValid() {
		return valid;
	}

	public void setValid(int valid) {
		this.valid = valid;
	}
}
