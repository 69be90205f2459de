/*
 * Holds one labelled detection: a type string paired with a list of double values for its box.
 * Both fields are read and written through plain accessors.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class DetectedBoxes implements Serializable {

    private String type;
    private List<Double> box;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setBox(List<Double> box) {
        this.box = box;
    }

    public List<Double> getBox() {
        return box;
    }
}
