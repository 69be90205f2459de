/*
 * Holds price result values: three int counts or ids, a boolean flag and five double amounts, each
 * read and written through plain accessors.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class DetailedPriceResponseVO implements Serializable {

	private int cycleId;
	private int productTypes;
	private int productNum;
	/**
	 * Read through isContainUnQuote, the JavaBean form for a primitive boolean, so mappers that
	 * follow that convention see the property as containUnQuote.
	 */
	private boolean containUnQuote;
	/**
	 * Amounts are doubles, so sums of decimal values can carry binary rounding, e.g. 0.1 + 0.2
	 * gives 0.30000000000000004; compare them with a tolerance.
	 */
	private double totalPrice;
	private double productTotalPrice;
	private double serviceCost;
	private double serviceCostRate;
	private double taxCost;

	public double getTaxCost() {
		return taxCost;
	}

	public void setTaxCost(double taxCost) {
		this.taxCost = taxCost;
	}

	public boolean isContainUnQuote() {
		return containUnQuote;
	}

	public void setContainUnQuote(boolean containUnQuote) {
		this.containUnQuote = containUnQuote;
	}

	public int getCycleId() {
		return cycleId;
	}

	public void setCycleId(int cycleId) {
		this.cycleId = cycleId;
	}

	public int getProductTypes() {
		return productTypes;
	}

	public void setProductTypes(int productTypes) {
		this.productTypes = productTypes;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public double getProductTotalPrice() {
		return productTotalPrice;
	}

	public void setProductTotalPrice(double productTotalPrice) {
		this.productTotalPrice = productTotalPrice;
	}

	public double getServiceCostRate() {
		return serviceCostRate;
	}

	public void setServiceCostRate(double serviceCostRate) {
		this.serviceCostRate = serviceCostRate;
	}

	public double getServiceCost() {
		return serviceCost;
	}

	public void setServiceCost(double serviceCost) {
		this.serviceCost = serviceCost;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
