/*
 * Query for a paged list of examples: page number and size, space and style ids, a sort code and a
 * keyword. Every field has a setter but no getter. Unset ints stay 0 and an unset keyword stays
 * null.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ExampleRequestVO implements Serializable {

    private int pageNum;
    private int pageSize;
    private int spaceId;
    private int styleId;
    private int sort;
    private String keyword;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
