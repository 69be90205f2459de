/*
 * Carries one custom part in a request: the shape id, the size parameters for that shape, the
 * material, a custom part name and attached part files. It is a serializable holder with getters
 * and setters only.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProductItemRequestVO implements Serializable {
    /**
     * Integer, so an unset shape id is null rather than 0.
     */
    private Integer shapeId;
    // 零件的尺寸列表
    private List<List<ShapeParamSize>> shapeParamSizeList;
    // 材料
    private String material;
    // 自定义零件名称
    private String name;
    // partFiles
    private List<Photo> partFiles;


    public Integer getShapeId() {
        return shapeId;
    }

    public void setShapeId(Integer shapeId) {
        this.shapeId = shapeId;
    }

    /**
     * Returns the stored nested list itself, so changes the caller makes to it show up in this
     * object.
     */
    public List<List<ShapeParamSize>> getShapeParamSizeList() {
        return shapeParamSizeList;
    }

    public void setShapeParamSizeList(List<List<ShapeParamSize>> shapeParamSizeList) {
        this.shapeParamSizeList = shapeParamSizeList;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Photo> getPartFiles() {
        return partFiles;
    }

    public void setPartFiles(List<Photo> partFiles) {
        this.partFiles = partFiles;
    }

}
