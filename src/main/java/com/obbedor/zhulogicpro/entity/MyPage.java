/*
 * Holds five counts for the personal-center page: points, favorites, exchange orders, orders and
 * coupons. Each is an int that reads 0 until set. The setters do no checks, so negative values are
 * stored as given.
 */
package com.obbedor.zhulogicpro.entity;

// 个人中心
public class MyPage {

    /**
     * Because int fields default to 0, a count that was never set cannot be told apart from a real
     * zero.
     */
    private int pointsNum;//我的积分

    private int collectionNum; //我的收藏个数

    private int exchangeOrderNum; //兑换订单个数

    private int ordersNum; //订单个数

    private int promotionCodeNum; //优惠券个数

    public int getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getExchangeOrderNum() {
        return exchangeOrderNum;
    }

    public void setExchangeOrderNum(int exchangeOrderNum) {
        this.exchangeOrderNum = exchangeOrderNum;
    }

    public int getOrdersNum() {
        return ordersNum;
    }

    public void setOrdersNum(int ordersNum) {
        this.ordersNum = ordersNum;
    }

    public int getPromotionCodeNum() {
        return promotionCodeNum;
    }

    public void setPromotionCodeNum(int promotionCodeNum) {
        this.promotionCodeNum = promotionCodeNum;
    }
}
