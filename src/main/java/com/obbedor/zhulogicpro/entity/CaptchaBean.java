package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CaptchaBean implements Serializable {

    private int status_code;
    private String value;
    private String key;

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
