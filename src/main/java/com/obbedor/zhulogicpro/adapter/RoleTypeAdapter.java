package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import com.obbedor.zhulogicpro.entity.RoleList;

import java.util.List;

/**
 * The team roles to pick from in the role popup, the selected one highlighted.
 */
public class RoleTypeAdapter extends SelectTextAdapter<RoleList> {

    public RoleTypeAdapter(Context context, List<RoleList> roleList) {
        super(context, roleList);
    }

    public void setRoleListList(List<RoleList> roleList) {
        setItems(roleList);
    }

    @Override
    String getText(RoleList item) {
        return item.getRoleName();
    }

    @Override
    boolean isSelect(RoleList item) {
        return item.isSelect();
    }
}
