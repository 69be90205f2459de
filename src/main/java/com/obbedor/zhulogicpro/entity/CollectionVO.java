/*
 * Write-only holder for a single int type value.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class CollectionVO implements Serializable {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
