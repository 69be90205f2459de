/*
 * Shows permission groups as rows, each with its name and a two-column grid of its child
 * permissions. setList swaps the group list and redraws all rows. Each bind hands the nested grid
 * the children of that row's group, read from PermissionDetail.getChildPermission().
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.PermissionDetail;

import java.util.List;

public class PermissionAdapter extends BaseRecyclerViewAdapter<PermissionAdapter.PermissionHolder> {

    private Context context;
    private List<PermissionDetail> list;

    public PermissionAdapter(Context context, List<PermissionDetail> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<PermissionDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public PermissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.permission_item, parent, false);
        return new PermissionHolder(view);
    }

    @Override
    public void onBindViewHolder(PermissionHolder holder, int position) {
        holder.name.setText(list.get(position).getName());

        // A new child adapter is built on every bind of a group that has children. Groups with no
        // children clear the nested grid's adapter.
        if (CollUtil.isNotEmpty(list.get(position).getChildPermission())) {
            holder.childRecycler.setAdapter(new PermissionChildAdapter(context, list.get(position).getChildPermission()));
        } else {
            // Without this, a recycled holder would still show the children of the group it
            // displayed before.
            holder.childRecycler.setAdapter(null);
        }
    }

    class PermissionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.child_recycler)
        RecyclerView childRecycler;

        public PermissionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The layout manager is set once per holder, after ButterKnife.bind has filled
            // childRecycler. Binds only swap adapters, so the two-column grid survives recycling.
            childRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

}
