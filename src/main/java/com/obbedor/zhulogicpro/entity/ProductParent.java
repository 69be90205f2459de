/*
 * Wraps a list of ProductClass items in one bean with a getter and setter.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class ProductParent {
	private List<ProductClass> productList;

	public List<ProductClass> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductClass> productList) {
		this.productList = productList;
	}
	
}
