/*
 * Shows a grid of project tiles in which adapter position 0 is always an add-project tile and
 * every later position n shows projects.get(n - 1). getItemViewType picks the holder kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sizes tiles to half the
 * screen width and fills them from the ProjectItem. Clicks on either kind go to the one shared
 * listener with the raw adapter position, so the add tile reports 0.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProjectAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private List<ProjectItem> projects;
    private OnItemClickListener onItemClickListener;

    public ProjectAdapter(Context context, List<ProjectItem> projects) {
        this.context = context;
        this.projects = projects;
    }

    public void setProjects(List<ProjectItem> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks the add tile and 1 a project tile; onCreateViewHolder branches on
        // these same two values.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.add_project_item,parent,false);
            return new AddProjectHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.project_item,parent,false);
        return new ProjectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tile edge in pixels is the screen width minus dip2px(context, 48), halved for two
        // columns: with a 1080 px screen and dip2px returning 144, size is (1080 - 144) / 2 = 468.
        int size = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,48)) / 2;
        if (holder instanceof AddProjectHolder) {
            AddProjectHolder addHolder = (AddProjectHolder) holder;
            addHolder.ivLayout.setLayoutParams(new LinearLayout.LayoutParams(size,size));
            addHolder.rootLayout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        } else {
            ProjectHolder projectHolder = (ProjectHolder) holder;
            // Shift by one because position 0 is the add tile: adapter position 3 reads
            // projects.get(2).
            ProjectItem item = projects.get(position - 1);
            if (item != null) {
                // Color is set in both branches so a recycled holder never keeps the color of the
                // project it showed before.
                if (item.isHasQuoteInquiry()) {
                    projectHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.nine));
                } else {
                    projectHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_21201f));
                }
                projectHolder.textView.setText(item.getName());
                projectHolder.time.setText(GeneralUtil.FormatTimeDay(item.getCreateTime(),"yyyy/MM/dd"));
                // An origin file id with no inquiry shows the excel icon; INVISIBLE keeps the
                // cover's space, while GONE on the icon in the other branch removes it.
                if (item.getOriginFileId() != 0 && !item.isHasInquiry()) {
                    projectHolder.excel.setVisibility(View.VISIBLE);
                    projectHolder.iv.setVisibility(View.INVISIBLE);
                } else {
                    projectHolder.excel.setVisibility(View.GONE);
                    if (item.getCoverFile() != null) {
                        projectHolder.iv.setVisibility(View.VISIBLE);
                        // skipMemoryCache(true) bypasses the memory cache, and override(size)
                        // decodes the cover at the tile edge.
                        Glide.with(context).load(GeneralUtil.getImagePath(item.getCoverFile()))
                                .apply(new RequestOptions().centerCrop().skipMemoryCache(true).override(size))
                                .into(projectHolder.iv);
                    } else {
                        // Clearing the request and the drawable stops a recycled holder from
                        // showing, or later receiving, the previous project's cover.
                        Glide.with(context).clear(projectHolder.iv);
                        projectHolder.iv.setImageDrawable(null);
                        projectHolder.iv.setVisibility(View.VISIBLE);
                    }
                }
                // New params replace those from the layout file, so the cover is a size by size
                // square.
                projectHolder.iv.setLayoutParams(new RelativeLayout.LayoutParams(size,size));
                // Type 2 shows the team badge; GONE for other types resets recycled holders.
                if (item.getType() == 2) { //团队项目
                    projectHolder.projectTeam.setVisibility(View.VISIBLE);
                } else {
                    projectHolder.projectTeam.setVisibility(View.GONE);
                }
            }
            // Set even when item is null, so every project tile stays clickable.
            projectHolder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list for the add tile, so an empty list still shows that tile.
        return projects.size() + 1;
    }






    class ProjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.excel)
        ImageView excel;
        @BindView(R.id.project_team)
        ImageView projectTeam;
        public ProjectHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class AddProjectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_layout)
        RelativeLayout ivLayout;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        public AddProjectHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
