/*
 * Holds one read-only long, signTime, which is 0 until filled from outside.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Sign implements Serializable {

    private long signTime;

    public long getSignTime() {
        return signTime;
    }
}
