/*
 * Request body for changing a product line in a project. It carries the product details, a remark,
 * the project id, a quantity and the project item id. Only product and remark can be read back;
 * the three int fields have setters only and stay 0 if never set.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class EditProductRequestVO implements Serializable {

    private ProductItemRequestVO product;
    private String remark;
    private int projectId;
    private int num;
    private int projectItemId;

    public ProductItemRequestVO getProduct() {
        return product;
    }

    public void setProduct(ProductItemRequestVO product) {
        this.product = product;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProjectItemId(int projectItemId) {
        this.projectItemId = projectItemId;
    }

    /**
     * Declares no fields or methods.
     */
    public static class ProjectProduct__id implements Serializable {

    }
}
