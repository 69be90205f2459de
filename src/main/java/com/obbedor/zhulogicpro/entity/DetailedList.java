/*
 * List record that holds its products as ProductClass entries along with identity, location, mode,
 * status data and a reason.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class DetailedList implements Serializable {

    /**
     * Every int field reads 0 until filled, and the Strings stay null.
     */
    private int id;
    private List<ProductClass> list;
    private String name;
    private int num;
    private String location;
    private int locationId;
    private int mode;
    private int status;
    /**
     * A long kept as filled, with no unit conversion here.
     */
    private long statusChangeTime;
    private String reason;

    /**
     * id is the only field with a setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never filled.
     */
    public List<ProductClass> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getMode() {
        return mode;
    }

    public int getStatus() {
        return status;
    }

    public long getStatusChangeTime() {
        return statusChangeTime;
    }

    public String getReason() {
        return reason;
    }
}
