/*
 * Shows StatusNum entries as rows with a key and a head count, and reports taps on a row to a
 * listener with its position. ButterKnife fills the holder's views through the matching binding
 * class. setStatusNumList replaces the list and rebinds every row. The listener field is read when
 * a row is tapped, not when it is bound, so it can be set after the list is shown.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.StatusNum;

import java.util.List;

public class StatusNumAdapter extends BaseRecyclerViewAdapter<StatusNumAdapter.StatusNumHolder> {
    private List<StatusNum> statusNumList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StatusNumAdapter(Context context, List<StatusNum> statusNumList) {
        this.context = context;
        this.statusNumList = statusNumList;
    }

    public void setStatusNumList(List<StatusNum> statusNumList) {
        this.statusNumList = statusNumList;
        notifyDataSetChanged();
    }

    class StatusNumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.key)
        TextView key;
        @BindView(R.id.count)
        TextView count;

        public StatusNumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public StatusNumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the root keep its layout_*
        // attributes, while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.status_num_item, parent, false);
        return new StatusNumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusNumHolder holder, int position) {
        holder.key.setText(statusNumList.get(position).getKey());
        // The count gets the suffix 人, so a qtr of 3 shows "3人".
        holder.count.setText(statusNumList.get(position).getQtr() + "人");
        // The position passed is the one captured at bind time. setStatusNumList rebinds all rows,
        // so positions are refreshed after a list swap.
        holder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return statusNumList.size();
    }
}
