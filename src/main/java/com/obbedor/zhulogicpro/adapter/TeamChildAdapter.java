/*
 * Lists team members in a RecyclerView with a row that shows an avatar, login name, status cover
 * and manager icon, and handles no clicks. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the member at that position. The adapter has no setter, so it always shows
 * the list passed to its constructor.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.TeamMember;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamChildAdapter extends BaseRecyclerViewAdapter<TeamChildAdapter.TeamChildHolder> {

    private Context context;
    private List<TeamMember> teamMembers;
    private boolean isCanControl;

    /**
     * The list must not be null, since getItemCount reads its size.
     */
    public TeamChildAdapter(Context context, List<TeamMember> teamMembers, boolean isCanControl) {
        this.context = context;
        this.teamMembers = teamMembers;
        this.isCanControl = isCanControl;
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    @Override
    public TeamChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_child_item, parent, false);
        return new TeamChildHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamChildHolder holder, final int position) {
        holder.name.setText(teamMembers.get(position).getLoginName());
        if (teamMembers.get(position).getAvatarFile() != null) {
            // The avatar is loaded from a fixed base address followed by the avatar file's second
            // key, then scaled and centre-cropped to 40 dp, with memory caching skipped.
            Glide.with(context)
                    .load("http://oss.images.example/" + teamMembers.get(position).getAvatarFile()
                            .getKeyTwo())
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .centerCrop()
                            .override(DensityUtil.dip2px(context, 40f)))
                    .into(holder.iv);
        } else {
            // Clearing cancels a load left over from the member this recycled row showed before.
            // The view then stays empty instead of showing a default image.
            Glide.with(context).clear(holder.iv);
            holder.iv.setImageDrawable(null);
        }

        // Status 1 shows the cover and greys the name, and every other value hides the cover and
        // restores black text. Both branches set both views so that recycled rows never keep stale
        // styling.
        if (teamMembers.get(position).getStatus() == 1) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        } else {
            holder.cover.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        }

        if (teamMembers.get(position).getRoleId() == 1) {
            holder.manager.setVisibility(View.VISIBLE);
        } else {
            holder.manager.setVisibility(View.GONE);
        }
    }

    class TeamChildHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        CircleImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.manager)
        ImageView manager;
        @BindView(R.id.cover)
        TextView cover;

        public TeamChildHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
