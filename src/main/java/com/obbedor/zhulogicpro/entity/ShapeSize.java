/*
 * Wraps a read-only list of ShapeParamSize entries. getParams returns the stored list itself.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ShapeSize implements Serializable {

    private List<ShapeParamSize> params;

    public List<ShapeParamSize> getParams() {
        return params;
    }
}
