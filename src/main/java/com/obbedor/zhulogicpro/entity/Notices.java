/*
 * Holds one notice's data as plain fields: a title, body text, an int type, an int count and a
 * creation time kept as text. The setters and getters copy values in and out with no checks.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Notices implements Serializable {

    private int sum;
    private String content;
    private String titleName;
    private int type;
    /**
     * Stored as a String, so no date parsing or formatting happens in this class.
     */
    private String createTimeDisplay;

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getSum() {
        return sum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getCreateTimeDisplay() {
        return createTimeDisplay;
    }

    public void setCreateTimeDisplay(String createTimeDisplay) {
        this.createTimeDisplay = createTimeDisplay;
    }

    /**
     * A static nested class with no members that only implements Serializable; it keeps no link to
     * an enclosing Notices and adds nothing to a notice's fields.
     */
    public static class Notices__createTimeDisplay implements Serializable {

    }
}
