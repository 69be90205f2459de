/*
 * Lists projects as tiles with no add tile, so adapter position n shows projects.get(n). Each
 * holder fixes its cover size once when built, storing the edge in the shared width field that
 * every later bind passes to Glide. setProjects redraws all rows, setList redraws from a start
 * index to the end of a new list, and setPosition redraws one row.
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

public class ProjectListAdapter extends BaseRecyclerViewAdapter<ProjectListAdapter.ProjectListHolder> {

    private Context context;
    private List<ProjectItem> projects;
    /**
     * Tile edge in pixels, written by each ProjectListHolder constructor; a holder is always
     * created before it is bound, so width is set before onBindViewHolder reads it.
     */
    private int width;

    private OnItemClickListener onItemClickListener;

    public ProjectListAdapter(Context context, List<ProjectItem> projects) {
        this.context = context;
        this.projects = projects;
    }

    public void setProjects(List<ProjectItem> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    public void setList(List<ProjectItem> projects, int startIndex) {
        this.projects = projects;
        // The range runs from startIndex to the new list's end: with 30 items and startIndex 20,
        // rows 20 to 29 are rebound.
        notifyItemRangeChanged(startIndex, projects.size() - startIndex);
    }

    public void setPosition(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ProjectListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_item,parent,false);
        return new ProjectListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectListHolder holder, int position) {
        ProjectItem item = projects.get(position);
        if (item != null) {
            holder.textView.setText(item.getName());
            holder.time.setText(GeneralUtil.FormatTimeDay(item.getCreateTime(),"yyyy/MM/dd"));

            // As in ProjectAdapter, an origin file id with no inquiry shows the excel icon and
            // hides the cover while keeping its space.
            if (item.getOriginFileId() != 0 && !item.isHasInquiry()) {
                holder.excel.setVisibility(View.VISIBLE);
                holder.iv.setVisibility(View.INVISIBLE);
            } else {
                holder.excel.setVisibility(View.GONE);
                holder.iv.setVisibility(View.VISIBLE);
                if (item.getCoverFile() != null) {
                    // The URL is a fixed host prefix plus the cover file's key, decoded at width
                    // by width.
                    Glide.with(context).load("http://oss.example/" + item.getCoverFile().getKey())
                            .apply(new RequestOptions().centerCrop().skipMemoryCache(true).override(width,width)).into(holder.iv);
                } else {
                    // With no cover, clearing the request stops a recycled holder from showing the
                    // previous project's image.
                    Glide.with(context).clear(holder.iv);
                }
            }

            if (item.getType() == 2) { //团队项目
                holder.projectTeam.setVisibility(View.VISIBLE);
            } else {
                holder.projectTeam.setVisibility(View.GONE);
            }
        }
        // Set even when item is null; the listener receives the position captured at bind time.
        holder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    class ProjectListHolder extends RecyclerView.ViewHolder {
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
        public ProjectListHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Screen width minus three dip2px(context, 16) gaps, halved: with a 1080 px screen and
            // 48 per gap, width is (1080 - 144) / 2 = 468.
            width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,16) * 3) / 2;
            iv.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
        }
    }
}
