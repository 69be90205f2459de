/*
 * One listing row: a boxed id, a cover file, name, read count, stock status, a spec list and a
 * select flag, which is the only settable field.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {

    /**
     * A boxed Integer, so it can be null while the int fields default to 0; unboxing a null id
     * into an int throws NullPointerException.
     */
    private Integer id;
    private CoverFile coverFile;
    private String name;
    private int readNum;
    private int stockStatus;
    private boolean select;
    private List<Specifications> specs;

    public Integer getId() {
        return id;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getName() {
        return name;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Specifications> getSpecs() {
        return specs;
    }
}
