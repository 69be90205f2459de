/*
 * Carries the values for submitting an order declaration as a mutable request object, with one
 * getter and setter per field and no checks. Fields declared as int always hold a number, 0 when
 * unset, while those declared as Integer or Boolean can be null, which lets a caller leave them
 * out entirely.
 */
package com.obbedor.zhulogicpro.entity;

/**
 *
 * 介绍：订单申报Request传值
 */

public class OrderRequestVO {

    private int addressId;
    private String comment;
    private Invoice orderInvoiceRequestVO;
    private int plannedCompletionId;
    /**
     * userBestSignId, inquiryId and userPromotionCodeId are boxed Integer values, so passing a
     * null getter result to an int parameter or using it in arithmetic unboxes null and throws
     * NullPointerException.
     */
    private Integer userBestSignId;

    private Integer inquiryId;
    private Integer userPromotionCodeId;

    public Integer getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(Integer inquiryId) {
        this.inquiryId = inquiryId;
    }

    public Integer getUserPromotionCodeId() {
        return userPromotionCodeId;
    }

    public void setUserPromotionCodeId(Integer userPromotionCodeId) {
        this.userPromotionCodeId = userPromotionCodeId;
    }

    /**
     * Returns Boolean, not boolean; testing the result directly in an if when it was never set
     * unboxes null and throws NullPointerException, while comparing it with Boolean.TRUE does not.
     */
    public Boolean getNeedDeduce() {
        return needDeduce;
    }

    public void setNeedDeduce(Boolean needDeduce) {
        this.needDeduce = needDeduce;
    }

    private Boolean needDeduce;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Invoice getOrderInvoiceRequestVO() {
        return orderInvoiceRequestVO;
    }

    public void setOrderInvoiceRequestVO(Invoice orderInvoiceRequestVO) {
        this.orderInvoiceRequestVO = orderInvoiceRequestVO;
    }

    public int getPlannedCompletionId() {
        return plannedCompletionId;
    }

    public void setPlannedCompletionId(int plannedCompletionId) {
        this.plannedCompletionId = plannedCompletionId;
    }

    private String orderChannel;

    public Integer getUserBestSignId() {
        return userBestSignId;
    }

    public void setUserBestSignId(Integer userBestSignId) {
        this.userBestSignId = userBestSignId;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    private int origin;

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }
}
