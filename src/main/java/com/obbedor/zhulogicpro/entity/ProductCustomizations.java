/*
 * Read-only pairing of a part name with its list of choices; both stay null unless deserialization
 * or reflection sets them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProductCustomizations implements Serializable {

    private List<Choices> choices;
    private String part;

    public List<Choices> getChoices() {
        return choices;
    }

    public String getPart() {
        return part;
    }
}
