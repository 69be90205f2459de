/*
 * Read-only diary entry made of text content and a long show_time. Neither field has a setter
 * here.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Diary implements Serializable {

    private String content;
    private long show_time;

    public String getContent() {
        return content;
    }

    public long getShow_time() {
        return show_time;
    }
}
