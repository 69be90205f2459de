/*
 * Read-only item record with identity, status values, a properties string, a cover and a folder
 * id.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CollectionDetail implements Serializable {

    /**
     * Every int field here reads 0 until filled, so a zero cannot be told apart from an unset
     * value.
     */
    private int type;
    private int status;
    private int id;
    private String name;
    private String properties;
    private int stockStatus;
    private CoverFile coverFile;
    private int collectionId;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProperties() {
        return properties;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public int getCollectionId() {
        return collectionId;
    }
}
