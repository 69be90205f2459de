/*
 * Write-only request for an after-sale claim on one order line, carrying the claim text, the ids
 * of attached images and the order, product, spec and quantity it concerns.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class AfterSaleInfoRequestVO implements Serializable {

    private String content;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up here.
     */
    private List<Integer> imageIds;
    private int orderId;
    private int num;
    private int productId;
    private int productSpecId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductSpecId(int productSpecId) {
        this.productSpecId = productSpecId;
    }

    /**
     * This and the next two nested types have no members and hold no state.
     */
    public static class OrderVO_ItemListBean__id implements Serializable {

    }

    public static class OrderVO_ItemListBean__num implements Serializable {

    }

    public static class OrderVO__id implements Serializable {

    }
}
