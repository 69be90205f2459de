/*
 * Shows team members in a RecyclerView, one row per entry of the member list. onCreateViewHolder
 * inflates a row whose views TeamHolder binds through ButterKnife. onBindViewHolder fills in the
 * avatar, login name and a status cover, and shows either a manager icon or the role name for the
 * member at that position. Tapping the check view opens MemberMessageActivity with that member and
 * the current control flag, so the binding code and the click handler share the list and the flag.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MemberMessageActivity;
import com.obbedor.zhulogicpro.entity.TeamMember;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamAdapter extends BaseRecyclerViewAdapter<TeamAdapter.TeamHolder> {

    private Context context;
    private List<TeamMember> teamMembers;
    /**
     * Passed to the member screen on each tap, and read when the click happens rather than when
     * the row was bound.
     */
    private boolean isCanControl;

    public TeamAdapter(Context context, List<TeamMember> teamMembers) {
        this.context = context;
        this.teamMembers = teamMembers;
    }

    /**
     * Replaces the whole list and redraws every row. The list must not be null, because
     * getItemCount reads its size.
     */
    public void setMemberParentList(List<TeamMember> teamMembers) {
        this.teamMembers = teamMembers;
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed here, since the flag only feeds the click handler.
     */
    public void setCanControl(boolean isCanControl) {
        this.isCanControl = isCanControl;
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_item, parent, false);
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, final int position) {
        if (teamMembers.get(position).getAvatarFile() != null) {
            Glide.with(context)
                    .load(GeneralUtil.getImagePath(teamMembers.get(position).getAvatarFile()))
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .centerCrop()
                            .override(DensityUtil.dip2px(context, 40f)))
                    .into(holder.iv);
        } else {
            // Clearing first cancels any load still pending for a member this recycled holder
            // showed before, which could otherwise land over the default avatar.
            Glide.with(context).clear(holder.iv);
            holder.iv.setImageResource(R.mipmap.default_avatar);
        }
        holder.name.setText(teamMembers.get(position).getLoginName());

        // Status 1 shows the cover over the row and any other value hides it, so a recycled row
        // never keeps a stale cover.
        if (teamMembers.get(position).getStatus() == 1) {
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.cover.setVisibility(View.GONE);
        }

        holder.permission.setText(teamMembers.get(position).getRoleName());
        // Role id 1 swaps the role text for the manager icon. Role id 2, for example, shows the
        // role name and hides the icon.
        if (teamMembers.get(position).getRoleId() == 1) {
            holder.manager.setVisibility(View.VISIBLE);
            holder.permission.setVisibility(View.GONE);
        } else {
            holder.manager.setVisibility(View.GONE);
            holder.permission.setVisibility(View.VISIBLE);
        }

        holder.check.setOnClickListener(view -> {
            Intent intent = new Intent(context, MemberMessageActivity.class);
            intent.putExtra("teamMember", teamMembers.get(position));
            intent.putExtra("isCanControl", isCanControl);
            context.startActivity(intent);
        });
    }

    class TeamHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        CircleImageView iv;
        @BindView(R.id.cover)
        TextView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.manager)
        ImageView manager;
        @BindView(R.id.permission)
        TextView permission;
        @BindView(R.id.check)
        TextView check;

        public TeamHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
