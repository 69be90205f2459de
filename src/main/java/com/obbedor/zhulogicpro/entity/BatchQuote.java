/*
 * Bundles an OriginFile, a detailed-list id and a list of QuoteProducts into one object.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class BatchQuote {

	private OriginFile originFile;
	/**
	 * Primitive int, so it reads 0 when never set, unlike the two reference fields, which read
	 * null.
	 */
	private int detailedListId;
	private List<QuoteProducts> quoteProducts;

	public OriginFile getOriginFile() {
		return originFile;
	}

	public void setOriginFile(OriginFile originFile) {
		this.originFile = originFile;
	}

	public int getDetailedListId() {
		return detailedListId;
	}

	public void setDetailedListId(int detailedListId) {
		this.detailedListId = detailedListId;
	}

	public List<QuoteProducts> getQuoteProducts() {
		return quoteProducts;
	}

	public void setQuoteProducts(List<QuoteProducts> quoteProducts) {
		this.quoteProducts = quoteProducts;
	}
}
