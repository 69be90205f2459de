/*
 * Describes one fabric used by a product spec: its name, the spec id it belongs to, how much is
 * used, its unit price and where it is placed. It is a serializable holder with plain getters and
 * setters and no logic.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProductFabrics implements Serializable {
    /**
     * id and productSpecId are Integer, so they stay null until set, unlike the double fields,
     * which start at 0.0.
     */
    private Integer id;
    private Integer productSpecId;
    private String fabricName;
    private double fabricConsumption;//面料用量
    private double fabricUnitPrice;//面料单价
    private String fabricUsePosition;//面料使用位置

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(Integer productSpecId) {
        this.productSpecId = productSpecId;
    }

    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public double getFabricConsumption() {
        return fabricConsumption;
    }

    public void setFabricConsumption(double fabricConsumption) {
        this.fabricConsumption = fabricConsumption;
    }

    public double getFabricUnitPrice() {
        return fabricUnitPrice;
    }

    public void setFabricUnitPrice(double fabricUnitPrice) {
        this.fabricUnitPrice = fabricUnitPrice;
    }

    public String getFabricUsePosition() {
        return fabricUsePosition;
    }

    public void setFabricUsePosition(String fabricUsePosition) {
        this.fabricUsePosition = fabricUsePosition;
    }
}
