/*
 * Holds the price breakdown of an order as independent serializable fields: totals, payable and
 * paid sums, discounts, points, tax and service figures, and cycle data. No setter recalculates or
 * checks any other field, so a caller who changes one figure must update related totals itself.
 * Money values are doubles, while counts and identifiers are ints. Of all these fields,
 * PhaseAdapter reads only getTotalPrice.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderPrice extends BaseBean implements Serializable {
	/**
	 * The figure PhaseAdapter shows, formatted by GeneralUtil.FormatMoney2, in the confirmation
	 * stage title.
	 */
	private double totalPrice;//总价
	private double payablePrice;

	private double changePrice;

	private int applyDiscount;
	private double preDiscountPrice;
	/**
	 * Kept apart from paidAmount; neither setter touches the other, so callers must read the one
	 * they filled.
	 */
	private double paidMoney;
	private double extraMoney;
	/**
	 * Stored as given; taxCost is not derived from it here, so both must be set.
	 */
	private double taxRate;
	private double discountPrice;//售价
	private double serviceCost;//服务费
	private double taxCost;//税费
	private double primePrice;//定制价
	private int cycleId;
	private double discount;//折扣
	/**
	 * A whole count; nothing here keeps it in step with deducePoints or points.
	 */
	private int usedPoints;
	private double deduceFee;//抵扣
	private double productsPrice;//产品

	private int willEarnPoints;
	private double primeAndService;
	/**
	 * Like taxRate, not used to derive serviceCost; both must be set.
	 */
	private double serviceRate;//服务费率
    /**
     * Separate from paidMoney, with no link kept between the two.
     */
    private double paidAmount;//已付金额
    private double promotionCodeDiscount;

	/**
	 * Third points count beside usedPoints and points, each set on its own.
	 */
	private int deducePoints;
	private double businessDiscount;
	private int proCodeAccessAmount;
	private double promotionCodeDiscountAmount;
	private double cyclePrice;

	public double getPromotionCodeDiscount() {
		return promotionCodeDiscount;
	}

	public void setPromotionCodeDiscount(double promotionCodeDiscount) {
		this.promotionCodeDiscount = promotionCodeDiscount;
	}

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getDeducePoints() {
		return deducePoints;
	}

	public void setDeducePoints(int deducePoints) {
		this.deducePoints = deducePoints;
	}

	public double getBusinessDiscount() {
		return businessDiscount;
	}

	public void setBusinessDiscount(double businessDiscount) {
		this.businessDiscount = businessDiscount;
	}

	public int getProCodeAccessAmount() {
		return proCodeAccessAmount;
	}

	public void setProCodeAccessAmount(int proCodeAccessAmount) {
		this.proCodeAccessAmount = proCodeAccessAmount;
	}

	public double getPromotionCodeDiscountAmount() {
		return promotionCodeDiscountAmount;
	}

	public void setPromotionCodeDiscountAmount(double promotionCodeDiscountAmount) {
		this.promotionCodeDiscountAmount = promotionCodeDiscountAmount;
	}

	public int getApplyDiscount() {
		return applyDiscount;
	}
	public void setApplyDiscount(int applyDiscount) {
		this.applyDiscount = applyDiscount;
	}
	public double getPreDiscountPrice() {
		return preDiscountPrice;
	}
	public void setPreDiscountPrice(double preDiscountPrice) {
		this.preDiscountPrice = preDiscountPrice;
	}
	public double getPaidMoney() {
		return paidMoney;
	}
	public void setPaidMoney(double paidMoney) {
		this.paidMoney = paidMoney;
	}
	public double getExtraMoney() {
		return extraMoney;
	}
	public void setExtraMoney(double extraMoney) {
		this.extraMoney = extraMoney;
	}
	public double getChangePrice() {
		return changePrice;
	}
	public void setChangePrice(double changePrice) {
		this.changePrice = changePrice;
	}
	public double getPrimeAndService() {
		return primeAndService;
	}
	public void setPrimeAndService(double primeAndService) {
		this.primeAndService = primeAndService;
	}
	public int getWillEarnPoints() {
		return willEarnPoints;
	}
	public void setWillEarnPoints(int willEarnPoints) {
		this.willEarnPoints = willEarnPoints;
	}
	public double getProductsPrice() {
		return productsPrice;
	}
	public void setProductsPrice(double productsPrice) {
		this.productsPrice = productsPrice;
	}
	public double getDeduceFee() {
		return deduceFee;
	}
	public void setDeduceFee(double deduceFee) {
		this.deduceFee = deduceFee;
	}
	public int getUsedPoints() {
		return usedPoints;
	}
	public double getCyclePrice() {
		return cyclePrice;
	}
	public void setCyclePrice(double cyclePrice) {
		this.cyclePrice = cyclePrice;
	}
	public void setUsedPoints(int usedPoints) {
		this.usedPoints = usedPoints;
	}
	public double getDiscount() {
		return discount;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public int getCycleId() {
		return cycleId;
	}
	public void setCycleId(int cycleId) {
		this.cycleId = cycleId;
	}
	public double getPrimePrice() {
		return primePrice;
	}
	public void setPrimePrice(double primePrice) {
		this.primePrice = primePrice;
	}
	public double getTaxCost() {
		return taxCost;
	}
	public void setTaxCost(double taxCost) {
		this.taxCost = taxCost;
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
	public double getPayablePrice() {
		return payablePrice;
	}
	public void setPayablePrice(double payablePrice) {
		this.payablePrice = payablePrice;
	}
	/**
	 * Reads a field declared at the end of the class; Java allows methods to use a field before
	 * its declaration.
	 */
	public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public double getDiscountPrice() {
		return discountPrice;
	}
	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}
	public double getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(double taxRate) {
		this.taxRate = taxRate;
	}
	public double getServiceRate() {
		return serviceRate;
	}
	public void setServiceRate(double serviceRate) {
		this.serviceRate = serviceRate;
	}
	/**
	 * Declared after its accessors; placement has no effect on behaviour.
	 */
	private int points;

}
