/*
 * One choice with a key, a name, the id of the customization it belongs to and a selected flag.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Choices implements Serializable {

    private boolean selected;
    private String key;
    private String name;
    /**
     * Boxed, so it can be null when absent.
     */
    private Integer productCustomizationId;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Named setIsSelected, but it writes the same field isSelected reads.
     */
    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getProductCustomizationId() {
        return productCustomizationId;
    }
}
