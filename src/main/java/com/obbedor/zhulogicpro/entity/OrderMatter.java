/*
 * Read-only holder of an int type, a text and a count. Nothing here assigns the fields, so they
 * stay 0 or null unless deserialization or reflection fills them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class OrderMatter implements Serializable {

    private int type;
    private String content;
    private int unconfirmedNum;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getUnconfirmedNum() {
        return unconfirmedNum;
    }
}
