/*
 * Describes one product spec: color, size and material strings, an id, a spec photo, stock status,
 * a fabric list, flags, a disabled value and groups of ShapeParamSize entries. Only select can be
 * changed after creation.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Specifications implements Serializable {

    private String color;
    private String size;
    private String material;
    private int id;
    private Photo specFile;
    private int stockStatus;
    private List<ProductFabrics> productFabrics;
    private boolean hasFabric;
    /**
     * A boxed Boolean, unlike the other flags, so it can be null when unset as well as true or
     * false. Unboxing a null value into a boolean throws NullPointerException.
     */
    private Boolean select;
    private boolean visible;
    private int disabled;
    /**
     * A list of groups, where each group is itself a list of ShapeParamSize entries.
     */
    private List<List<ShapeParamSize>> shapeParamSizeList;

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getMaterial() {
        return material;
    }

    public int getId() {
        return id;
    }

    public Photo getSpecFile() {
        return specFile;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public List<ProductFabrics> getProductFabrics() {
        return productFabrics;
    }

    public boolean isHasFabric() {
        return hasFabric;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getDisabled() {
        return disabled;
    }

    public List<List<ShapeParamSize>> getShapeParamSizeList() {
        return shapeParamSizeList;
    }
}
