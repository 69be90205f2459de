/*
 * Shows at most the first three of a list of projects as RecyclerView rows, each with a square
 * cover image, a name and a marker dot. The list comes in through the constructor or
 * setMineProjects, which redraws every row. onCreateViewHolder inflates a row and ProjectHolder
 * binds its views, then onBindViewHolder fills them from the project at that position. Row taps go
 * by position to the listener from setOnItemClickListener, which must be set before any row is
 * tapped.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MineProject;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MineProjectAdapter extends BaseRecyclerViewAdapter<MineProjectAdapter.ProjectHolder> {
    private Context context;
    private List<MineProject> mineProjects;
    private OnItemClickListener onItemClickListener;

    public MineProjectAdapter(Context context, List<MineProject> mineProjects) {
        this.context = context;
        this.mineProjects = mineProjects;
    }

    public void setMineProjects(List<MineProject> mineProjects) {
        this.mineProjects = mineProjects;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of 5 shows 3 rows, and a list of 2 shows 2. The list
        // must not be null.
        if (mineProjects.size()>3){
            return 3;
        } else {
            return mineProjects.size();
        }
    }

    @Override
    public ProjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_project_item, viewGroup, false);
        return new ProjectHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectHolder projectHolder, final int position) {
        MineProject mineProject =mineProjects.get(position);
        if (mineProject!=null){
            projectHolder.name.setText(mineProject.getName());
            if (mineProject.isExistFlag()){
                projectHolder.point.setVisibility(View.VISIBLE);
            } else {
                projectHolder.point.setVisibility(View.GONE);
            }
            Point point = DensityUtil.getScreenSize(context);
            // The cover side is a third of the screen width left after 90dp. If the screen is
            // 1080px wide and dip2px gives 270px for 90dp, then size is (1080 - 270) / 3 = 270px.
            int size=(point.x-DensityUtil.dip2px(context,90))/3;
            projectHolder.iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            if (mineProject.getCoverFile()!=null){
                // The URL is the storage base plus the cover file's key. The image is
                // center-cropped and requested at size by size, and it bypasses the memory cache.
                Glide.with(context).load("http://oss.storage.example/" +mineProject.getCoverFile().getKey())
                        .apply(new RequestOptions().centerCrop().skipMemoryCache(true).override(size)).into(projectHolder.iv);
            } else {
                // Clearing cancels any load still pending on a recycled view, so an earlier
                // project's cover cannot land in this row after the drawable is emptied.
                Glide.with(context).clear(projectHolder.iv);
                projectHolder.iv.setImageDrawable(null);
            }
        }
        // The listener is attached even when the project is null, and it reports the position
        // captured at bind time.
        projectHolder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    class ProjectHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.point)
        ImageView point;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.layout)
        LinearLayout layout;
        public ProjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
