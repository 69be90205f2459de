/*
 * Every field has a setter and getter except message, which can only be set.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope filled by ResponseUtil: status code, message, page count and the parsed list.
 */
public class BaseBean<T> implements Serializable {

    private int status_code;
    private String message;
    /**
     * Reads 0 until setPages is called, so an unset count looks the same as an explicit zero.
     */
    private int pages;
    /**
     * setList keeps the passed reference, not a copy, and getList returns that same list.
     */
    private List<T> list;

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
