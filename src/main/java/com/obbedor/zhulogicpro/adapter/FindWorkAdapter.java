/*
 * Shows a list of FindWork entries in a RecyclerView, one find_work_item row each. Each row shows
 * name, company, education, experience, salary and an optional avatar loaded with Glide. Taps on a
 * row are passed by position to the listener given through setOnItemClickListener. setFindWorkList
 * swaps in a new list and redraws every row, while the constructor's list is used until then.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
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
import com.obbedor.zhulogicpro.entity.FindWork;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FindWorkAdapter extends BaseRecyclerViewAdapter<FindWorkAdapter.FindWorkHolder> {

    private Context context;
    private List<FindWork> findWorkList;
    private OnItemClickListener onItemClickListener;

    public FindWorkAdapter(Context mContext, List<FindWork> mFindWorkList) {
        context = mContext;
        findWorkList = mFindWorkList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFindWorkList(List<FindWork> mFindWorkList) {
        findWorkList = mFindWorkList;
        // A full refresh, since the new list may differ from the old one at any index.
        notifyDataSetChanged();
    }

    @Override
    public FindWorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_work_item, parent, false);
        return new FindWorkHolder(view);
    }

    @Override
    public void onBindViewHolder(FindWorkHolder holder, final int position) {
        // A null entry leaves the recycled holder's old text and image in place, but the row still
        // gets a click listener.
        FindWork findWork = findWorkList.get(position);
        if (findWork != null) {
            holder.workName.setText(findWork.getName());
            holder.companyName.setText(findWork.getCompany());
            holder.edu.setText(findWork.getEducationDisplay());
            holder.exp.setText(findWork.getExperienceDisplay());
            holder.salary.setText(findWork.getSalaryDisplay());
            // With no avatar file any pending load is cancelled and the image view is emptied.
            if (findWork.getAvatarFile() != null) {
                String url = GeneralUtil.getImagePath(findWork.getAvatarFile());
                // Memory cache is skipped and the image is decoded at 29dp square, the avatar's
                // display size, to keep memory small.
                Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(true).override(DensityUtil.dip2px(context, 29))).into(holder.avatar);
            } else {
                Glide.with(context).clear(holder.avatar);
                holder.avatar.setImageDrawable(null);
            }
        }

        // The position is captured when the row is bound. The listener is called without a null
        // check, so setOnItemClickListener must be called before any row can be tapped.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return findWorkList.size();
    }


    class FindWorkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_name)
        TextView workName;
        @BindView(R.id.salary)
        TextView salary;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.exp)
        TextView exp;
        @BindView(R.id.edu)
        TextView edu;
        @BindView(R.id.layout)
        LinearLayout layout;

        FindWorkHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through FindWorkAdapter$FindWorkHolder_ViewBinding, so
            // the views are ready before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
