/*
 * A drop-down list of roles. On a pick, it dismisses itself, writes the role name into a
 * caller-given TextView and records that role's id for getRoleId. init builds the list from an
 * empty roleList, and setRoleList later gives the field and the adapter a new list. setTextView
 * must run before the first pick. setRoleId lets the caller preset the id that getRoleId returns
 * until a pick happens.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.RoleTypeAdapter;
import com.obbedor.zhulogicpro.entity.RoleList;

import java.util.ArrayList;
import java.util.List;

public class RoleTypeWindow extends PopupWindow implements BaseRecyclerViewAdapter.OnItemClickListener {
    private TextView textView;
    private Activity activity;
    private RecyclerView recyclerView;
    private RoleTypeAdapter roleTypeAdapter;
    /**
     * 0 until setRoleId or a pick sets it.
     */
    private int roleId;
    private List<RoleList> roleList = new ArrayList<>();

    public RoleTypeWindow(int width, int height, boolean focusable, Activity context) {
        activity = context;

        init(width, height, focusable);
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * The field and the adapter receive the same list, so a clicked position indexes the entries
     * the adapter was given.
     */
    public void setRoleList(List<RoleList> roleList) {
        this.roleList = roleList;
        roleTypeAdapter.setRoleListList(roleList);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private void init(int width, int height, boolean focusable) {

        View view = LayoutInflater.from(activity).inflate(R.layout.type_window, null);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        setOutsideTouchable(focusable);
        setBackgroundDrawable(new BitmapDrawable());
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        //这句代码不能少
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Starts with the empty list, so nothing can be picked until setRoleList supplies entries.
        roleTypeAdapter = new RoleTypeAdapter(activity, roleList);
        recyclerView.setAdapter(roleTypeAdapter);
        roleTypeAdapter.setOnItemClickListener(this);
    }

    public void showAsPop(View anchor, int offsetX, int offsetY) {
        showAsDropDown(anchor, offsetX, offsetY);
    }

    @Override
    public void onItemClick(int position) {
        this.dismiss();
        textView.setText(roleList.get(position).getRoleName());
        roleId = roleList.get(position).getRoleId();
    }
}
