/*
 * Mutable captcha reply made of a status code, a value string and a key, each with setter and
 * getter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CaptchaBean implements Serializable {

    /**
     * Primitive, so an unset code reads 0; value and key stay null.
     */
    private int status_code;
    private String value;
    private String key;

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
