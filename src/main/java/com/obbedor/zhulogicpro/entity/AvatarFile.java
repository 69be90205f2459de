/*
 * Carries a single numeric id that can be set but not read back.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class AvatarFile implements Serializable {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
