/*
 * Carries a status code, a message and a boolean data value, all of which can be set and read. A
 * new instance has code 0, a null message and data false.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Status implements Serializable {

    private int status_code;
    private String message;
    private boolean data;

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public boolean isData() {
        return data;
    }
}
