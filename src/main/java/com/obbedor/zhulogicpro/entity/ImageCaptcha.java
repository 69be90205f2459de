/*
 * Read-only captcha pair of a value string and a key string.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ImageCaptcha implements Serializable {

    private String value;
    private String key;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
