/*
 * Request body for putting a product into a project with a quantity and a remark. Only the product
 * can be read back; the other fields are write-only here.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class AddProductRequestVO implements Serializable {

    /**
     * Null until setProduct is called; getProduct hands back the same object, not a copy.
     */
    private ProductItemRequestVO product;
    private int projectId;
    private int num;
    private String remark;

    public ProductItemRequestVO getProduct() {
        return product;
    }

    public void setProduct(ProductItemRequestVO product) {
        this.product = product;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
