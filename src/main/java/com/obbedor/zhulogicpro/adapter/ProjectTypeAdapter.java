/*
 * Shows project type names in a list. The selected entry gets a light gray background and the
 * others get white. A "toIdentify" label appears on the second row only while the identity list is
 * empty. Clicks on a row go to the listener with the row position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Identity;
import com.obbedor.zhulogicpro.entity.ProjectType;

import java.util.List;

public class ProjectTypeAdapter extends BaseRecyclerViewAdapter<ProjectTypeAdapter.ProjectTypeHolder>{

    private Context context;

    private List<ProjectType> projectTypeList;

    private List<Identity> identityList;

    private OnItemClickListener onItemClickListener;

    public ProjectTypeAdapter(Context context, List<ProjectType> projectTypeList) {
        this.context = context;
        this.projectTypeList = projectTypeList;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setProjectTypeList(List<ProjectType> projectTypeList) {
        this.projectTypeList = projectTypeList;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so a change to the toIdentify label appears only when rows are next bound.
     */
    public void setIdentityList(List<Identity> identityList) {
        this.identityList = identityList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return projectTypeList.size();
    }

    @Override
    public ProjectTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_type_item, parent, false);
        return new ProjectTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectTypeHolder holder, final int position) {
        holder.text.setText(projectTypeList.get(position).getName());

        // CollUtil.isEmpty treats a null list as empty, so before setIdentityList is called the
        // label shows on position 1. For example, with no identities the second row shows it and
        // the others hide it.
        if (CollUtil.isEmpty(identityList) && position == 1) {
            holder.toIdentify.setVisibility(View.VISIBLE);
        } else {
            holder.toIdentify.setVisibility(View.GONE);
        }

        // Background follows each entry's select flag. Changing selection therefore needs the
        // caller to update the flags and refresh.
        if (projectTypeList.get(position).isSelect()) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f1f1f1));
        } else {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // The listener must be set before a click, since it is called without a null check.
        holder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    class ProjectTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.toIdentify)
        TextView toIdentify;

        public ProjectTypeHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields via the companion binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
