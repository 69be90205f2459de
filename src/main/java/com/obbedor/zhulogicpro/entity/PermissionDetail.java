/*
 * Forms a tree of named nodes through childPermission. That list is never assigned here, so walks
 * must null-check it before recursing.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class PermissionDetail implements Serializable {

    private String name;
    private List<PermissionDetail> childPermission;

    public String getName() {
        return name;
    }

    public List<PermissionDetail> getChildPermission() {
        return childPermission;
    }
}
