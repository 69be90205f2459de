/*
 * File reference whose key can be set and read, while its id can only be set.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CertificateFile implements Serializable {

    private String key;
    private int id;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setId(int id) {
        this.id = id;
    }
}
