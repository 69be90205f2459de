/*
 * Inquiry summary. The id, project id, name, code, creation time, item count, location name, valid
 * code, quoting flag and total price are read-only. Status and the cancel flag have setters, so
 * those two can be updated on an existing instance.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Inquiry implements Serializable {

    private int status;
    private boolean cancel;
    private int projectId;
    private String name;
    private String code;
    private long createTime;
    private int num;
    private String locationName;
    private int valid;
    private boolean quoting;
    /**
     * Held as a double, so a total built by adding prices can carry binary rounding; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalPrice;
    private int id;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getNum() {
        return num;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getValid() {
        return valid;
    }

    public boolean isQuoting() {
        return quoting;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getId() {
        return id;
    }
}
