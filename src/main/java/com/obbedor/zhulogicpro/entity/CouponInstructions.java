/*
 * Read-only instruction entry with a name and content, plus an open flag that setIsOpen changes
 * and isOpen reads back.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CouponInstructions implements Serializable {

    private boolean open;
    private String name;
    private String content;

    public boolean isOpen() {
        return open;
    }

    public void setIsOpen(boolean open) {
        this.open = open;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
