/*
 * Holds an id and a name together with a list of City objects. setCities stores the given list
 * reference, so later changes the caller makes to that list appear through getCities.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {

    private int id;
    private String name;
    private List<City> cities;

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

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
