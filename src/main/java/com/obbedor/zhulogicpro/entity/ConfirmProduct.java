/*
 * Read-only product line made of quantity, price, name, code, spec, cover photo, product type and
 * remark.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ConfirmProduct implements Serializable {

    private int num;
    /**
     * A double returned exactly as stored, with no rounding in this class.
     */
    private double price;
    private String name;
    private String code;
    private Specifications spec;
    /**
     * The cover is a Photo here, not the CoverFile type the other records use.
     */
    private Photo coverFile;
    private int productType;
    private String remark;

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Specifications getSpec() {
        return spec;
    }

    public Photo getCoverFile() {
        return coverFile;
    }

    public int getProductType() {
        return productType;
    }

    public String getRemark() {
        return remark;
    }
}
