/*
 * Binds a list of FindEmp records to RecyclerView rows. Each row shows the expected position,
 * name, a sex label, experience, education and an avatar loaded through Glide. setFindEmpList
 * swaps the list whole and redraws every row. Row clicks are passed by position to the listener
 * set with setOnItemClickListener. Row views are filled by ButterKnife in the holder's
 * constructor.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.FindEmp;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FindEmpAdapter extends BaseRecyclerViewAdapter<FindEmpAdapter.FindWorkHolder> {

    private Context context;
    private List<FindEmp> findEmpList;
    /**
     * Read when a row is clicked rather than when it is bound, so it can be set after rows appear.
     * It must be set before any row is clicked.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public FindEmpAdapter(Context context, List<FindEmp> findEmpList) {
        this.context = context;
        this.findEmpList = findEmpList;
    }

    public void setFindEmpList(List<FindEmp> findEmpList) {
        this.findEmpList = findEmpList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FindWorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_emp_item, parent, false);
        return new FindWorkHolder(view);
    }

    @Override
    public void onBindViewHolder(FindWorkHolder holder, final int position) {
        FindEmp findEmp = findEmpList.get(position);
        // A null record leaves the texts and avatar from this recycled holder's previous binding,
        // yet the click handler below is still replaced.
        if (findEmp != null) {
            holder.workName.setText(findEmp.getExpectPosition());
            holder.name.setText(findEmp.getName());
            // Only the code 1 gets the first label; 0, 2 or any other value gets the second.
            if (findEmp.getSex() == 1) {
                holder.sex.setText("男");
            } else {
                holder.sex.setText("女");
            }
            holder.exp.setText(findEmp.getExperienceDisplay());
            holder.edu.setText(findEmp.getEducationDisplay());
            // With no avatar, any earlier load is cleared and the image view is emptied.
            // Avatars are decoded at 57dp and kept out of the memory cache.
            if (findEmp.getAvatarFile() != null) {
                Glide.with(context)
                        .load(GeneralUtil.getImagePath(findEmp.getAvatarFile()))
                        .apply(new RequestOptions().skipMemoryCache(true).override(DensityUtil.dip2px(context, 57)))
                        .into(holder.avatar);
            } else {
                Glide.with(context).clear(holder.avatar);
                holder.avatar.setImageDrawable(null);
            }
        }
        // The lambda captures the position at bind time, so a click reports that index until the
        // row is bound again.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // Callers must pass a non-null list, since its size is read directly.
        return findEmpList.size();
    }

    class FindWorkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_name)
        TextView workName;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sex)
        TextView sex;
        @BindView(R.id.exp)
        TextView exp;
        @BindView(R.id.edu)
        TextView edu;
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public FindWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
