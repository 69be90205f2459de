/*
 * Read-only result of an exchange: a success flag, an egg count and a message, with no setters.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ExchangeEgg implements Serializable {

    private boolean success;
    private int egg;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getEgg() {
        return egg;
    }

    public String getMsg() {
        return msg;
    }
}
