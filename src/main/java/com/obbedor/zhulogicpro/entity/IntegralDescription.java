/*
 * Holds a single description string that can only be read.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class IntegralDescription implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }
}
