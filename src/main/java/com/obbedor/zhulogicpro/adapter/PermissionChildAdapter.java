/*
 * Lists a permission group's child permissions by name, reusing SelectTextAdapter for the rows;
 * this class only supplies each entry's text.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import com.obbedor.zhulogicpro.entity.PermissionDetail;

import java.util.List;

/**
 * The child permissions of one permission group, by name.
 */
public class PermissionChildAdapter extends SelectTextAdapter<PermissionDetail> {

    public PermissionChildAdapter(Context context, List<PermissionDetail> list) {
        super(context, list);
    }

    @Override
    String getText(PermissionDetail item) {
        return item.getName();
    }
}
