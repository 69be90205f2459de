/*
 * Collects material, name, describe, type, id, shape id and grouped shape parameter sizes through
 * setters only. Nothing here reads them back, so they can be read only by code that reaches
 * private fields, such as serialization.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class UploadCollectionVO implements Serializable {

    private String material;
    private String name;
    private List<List<ShapeParamSize>> shapeParamSizeList;
    private int type;
    private String describe;
    private int id;
    private int shapeId;

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's nested list by reference, so later edits to it or to its inner lists
     * change what this object holds.
     */
    public void setShapeParamSizeList(List<List<ShapeParamSize>> shapeParamSizeList) {
        this.shapeParamSizeList = shapeParamSizeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShapeId(int shapeId) {
        this.shapeId = shapeId;
    }

    public static class TemporaryProduct__resourceId implements Serializable {

    }

    public static class TemporaryProduct__shapeId implements Serializable {

    }
}
