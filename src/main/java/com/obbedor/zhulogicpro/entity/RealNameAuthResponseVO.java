/*
 * Exposes a real name and an ID number as read-only strings. Both stay null unless filled from
 * outside the class.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class RealNameAuthResponseVO implements Serializable {

    private String realName;
    private String idNumber;

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
