/*
 * Holds content, code and name strings. Code can be set but has no getter, so within this class it
 * is write-only; content and name can be both read and written.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Question implements Serializable {

    private String content;
    private String code;
    private String name;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
