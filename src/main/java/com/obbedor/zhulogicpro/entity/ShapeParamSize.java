/*
 * Holds one sized parameter: a value, a shape parameter id, a shape id, a label and a type. Every
 * field has both a getter and a setter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ShapeParamSize implements Serializable {

    /**
     * The three Integer fields are boxed and may be null, unlike the int type field. Assigning
     * getValue, getShapeParamId or getShapeId to an int while the field is unset throws
     * NullPointerException on unboxing.
     */
    private Integer value;
    private Integer shapeParamId;
    private Integer shapeId;
    private String label;
    /**
     * A primitive int, so an unset type reads as 0 rather than null.
     */
    private int type;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getShapeParamId() {
        return shapeParamId;
    }

    public void setShapeParamId(Integer shapeParamId) {
        this.shapeParamId = shapeParamId;
    }

    public Integer getShapeId() {
        return shapeId;
    }

    public void setShapeId(Integer shapeId) {
        this.shapeId = shapeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ShapeParamSize__label implements Serializable {

    }

    public static class ShapeParamSize__shapeId implements Serializable {

    }

    public static class ShapeParamSize__shapeParamId implements Serializable {

    }

    public static class ShapeParamSize__type implements Serializable {

    }
}
