/*
 * Query for a paged product list with a choice, page number, page size, sort and category. All
 * fields have setters but no getters.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class MallRequestVO implements Serializable {

    private int choice;
    private int pageNum;
    private int pageSize;
    /**
     * Boxed, so it can be left null, which is distinct from 0; the int fields cannot be null.
     */
    private Integer categoryId;
    private int sort;

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
