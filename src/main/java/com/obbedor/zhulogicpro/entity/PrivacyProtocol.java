/*
 * Read-only pair of strings, a name and its content, left null unless deserialization or
 * reflection fills them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class PrivacyProtocol implements Serializable {

    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
