package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list inside "data": the items, the page count and the total.
 */
public class ApiListResult<T> implements Serializable {

    private List<T> list;
    private int pages;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
