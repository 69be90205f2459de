/*
 * City record holding an id, a name and its districts, all settable and readable.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    private int id;
    private String name;
    /**
     * Kept by reference, not copied, and null until setDistricts is called.
     */
    private List<District> districts;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public List<District> getDistricts() {
        return districts;
    }
}
