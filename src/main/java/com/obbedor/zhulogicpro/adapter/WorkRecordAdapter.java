/*
 * Renders a vertical timeline of ProjectLog entries, one row each. A row has connector lines above
 * and below a marker, a time stamp, a sentence built from the entry, and an expandable detail area
 * listing its images in two horizontal strips. The list comes from the constructor, from
 * setProjectLogList for a full refresh, or from setList for rows appended at the end.
 * onBindViewHolder picks the connectors from the row's position, splits the entry's files into
 * uploaded and deleted groups, and gives each strip its own LogImageAdapter. Tapping the detail
 * area flips the open flag held on the ProjectLog itself and rebinds the row.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.ProjectLog;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作记录 adapter
 */
public class WorkRecordAdapter extends BaseRecyclerViewAdapter<WorkRecordAdapter.WorkHolder> {

    private Context context;
    /**
     * Must be non-null: getItemCount and onBindViewHolder read it directly, and each row checks
     * its size to find the last entry.
     */
    private List<ProjectLog> projectLogList;

    public WorkRecordAdapter(Context context, List<ProjectLog> projectLogList) {
        this.context = context;
        this.projectLogList = projectLogList;
    }

    public void setProjectLogList(List<ProjectLog> projectLogList) {
        this.projectLogList = projectLogList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with rows appended from startPosition, the old size, to the end. For
     * example, with 20 items and startPosition 15, rows 15 to 19 are inserted, and row 14, no
     * longer the last, is rebound to show its bottom connector.
     */
    public void setList(List<ProjectLog> projectLogList, int startPosition){
        this.projectLogList = projectLogList;
        // The new list must hold the old entries at the same positions, since only the tail from
        // startPosition is reported as inserted.
        notifyItemRangeInserted(startPosition, projectLogList.size() -  startPosition);
        if (startPosition > 0) {
            notifyItemChanged(startPosition - 1);
        }
    }

    @Override
    public int getItemCount() {
        return projectLogList.size();
    }

    @Override
    public WorkRecordAdapter.WorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.work_item, parent, false);
        return new WorkHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkRecordAdapter.WorkHolder holder, int position) {
        ProjectLog data = projectLogList.get(position);
        // Holders are recycled, so the connectors and the marker drawable are reset to the
        // middle-row look before the first and last cases override them.
        holder.logViewTop.setVisibility(View.VISIBLE);
        holder.logViewBottom.setVisibility(View.VISIBLE);
        holder.circle.setBackgroundResource(R.drawable.circle_log);
        if (position == 0) {
            holder.logViewTop.setVisibility(View.GONE);
            holder.circle.setBackgroundResource(R.drawable.log_ring);
        }
        // With a single entry both connectors are hidden, since position 0 is also the last.
        if (position == projectLogList.size() - 1) {
            holder.logViewBottom.setVisibility(View.GONE);
        }
        if (data != null) {

            // The time reads as the display date, a space, then the creation time formatted as
            // hours and minutes.
            holder.time.setText(GeneralUtil.formatNull(data.getCreateTimeDisplay()) + " " + GeneralUtil.FormatTimeDay(data.getCreateTime(), "HH:mm"));
            holder.description.setText(data.getRealName() + data.getAction() + data.getContent());

            // The sign image sits at 0 degrees when the entry is open and is turned 180 degrees
            // when it is closed.
            if(data.isOpen()){
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.sign.setRotation(0);
            }
            else{
                holder.contentLayout.setVisibility(View.GONE);
                holder.sign.setRotation(180);
            }

            if(CollUtil.isNotEmpty(data.getLogFile())){
                holder.detailLayout.setVisibility(View.VISIBLE);
                List<CoverFile> deleteFiles = new ArrayList<>();
                List<CoverFile> uploadFiles = new ArrayList<>();
                // Files with group 1 go to the upload strip and group 2 to the delete strip; any
                // other group number is left out of both.
                for (ProjectLog.LogFileBeanX logFileBean : data.getLogFile()) {
                    if(logFileBean.getGroupNum() == 1){
                        uploadFiles.add(logFileBean.getLogFile());
                    }
                    else if(logFileBean.getGroupNum() == 2){
                        deleteFiles.add(logFileBean.getLogFile());
                    }
                }

                if(CollUtil.isNotEmpty(deleteFiles)){
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                    // A fresh adapter is set on every bind, so a recycled row never shows another
                    // entry's images.
                    holder.deleteRecycler.setAdapter(new LogImageAdapter(context, deleteFiles, DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), 5));
                }
                else{
                    holder.deleteLayout.setVisibility(View.GONE);
                }

                if(CollUtil.isNotEmpty(uploadFiles)){
                    holder.uploadLayout.setVisibility(View.VISIBLE);
                    holder.uploadRecycler.setAdapter(new LogImageAdapter(context, uploadFiles, DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), 5));
                }
                else{
                    holder.uploadLayout.setVisibility(View.GONE);
                }
            }
            else{
                // Without files the detail area is hidden, so its tap handler cannot be reached
                // for this entry.
                holder.detailLayout.setVisibility(View.GONE);
            }


            // Toggling works on data, the same object kept in the list, so the open state survives
            // scrolling; notifyItemChanged then rebinds only this row at the captured position.
            holder.detailLayout.setOnClickListener(view -> {
                if(data.isOpen()){
                    data.setOpen(false);
                    notifyItemChanged(position);
                }
                else{
                    data.setOpen(true);
                    notifyItemChanged(position);
                }

            });
        }
    }

    class WorkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.log_viewTop)
        View logViewTop;
        @BindView(R.id.log_viewBottom)
        View logViewBottom;
        @BindView(R.id.circle)
        ImageView circle;
        @BindView(R.id.stage_layout)
        RelativeLayout stageLayout;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.delete_recycler)
        RecyclerView deleteRecycler;
        @BindView(R.id.delete_layout)
        LinearLayout deleteLayout;
        @BindView(R.id.upload_recycler)
        RecyclerView uploadRecycler;
        @BindView(R.id.upload_layout)
        LinearLayout uploadLayout;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        @BindView(R.id.sign)
        ImageView sign;
        @BindView(R.id.detail_layout)
        LinearLayout detailLayout;
        @BindView(R.id.right_layout)
        LinearLayout rightLayout;

        public WorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Layout managers and dividers are attached once per holder here; adding decorations
            // at bind time would stack a new divider on every rebind.
            deleteRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            deleteRecycler.addItemDecoration(new RecycleViewDivider(context, 1,
                    DensityUtil.dip2px(context, 10), ContextCompat.getColor(context, R.color.white)));
            uploadRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            uploadRecycler.addItemDecoration(new RecycleViewDivider(context, 1,
                    DensityUtil.dip2px(context, 10), ContextCompat.getColor(context, R.color.white)));
        }
    }
}
