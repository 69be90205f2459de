/*
 * Shows a RecyclerView of detailed lists, where each row gives the list's name above a grid of its
 * product images drawn by DetailedListImageAdapter. The data comes in through the constructor or
 * setData, which swaps the list reference and redraws every row. A tap anywhere on a row's layout
 * goes to the registered OnItemClickListener with that row's position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.DetailedList;

import java.util.List;

public class CreateListAdapter extends RecyclerView.Adapter<CreateListAdapter.ViewHolder> {
    private Context context;
    private List<DetailedList> detailedLists;
    public CreateListAdapter(Context context, List<DetailedList> detailedLists) {
        this.context = context;
        this.detailedLists = detailedLists;
    }

    /**
     * The click handler set in onBindViewHolder calls this listener directly, so it must be set
     * before rows can be tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener  onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * Replaces the whole list and redraws all rows; no per-item change is worked out.
     */
    public void setData(List<DetailedList> detailedLists) {
        this.detailedLists = detailedLists;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CreateListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.create_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  CreateListAdapter.ViewHolder holder, final int position) {
        // A fresh grid adapter is built on each bind, so a recycled row never shows the images of
        // the list it held before.
        holder.gridView.setAdapter(new DetailedListImageAdapter(context,detailedLists.get(position).getList()));
        holder.listName.setText(detailedLists.get(position).getName());
        // The grid is made non-clickable, unpressed and disabled, which leaves the row layout's
        // listener as the only click handler this adapter sets on the row.
        holder.gridView.setClickable(false);
        holder.gridView.setPressed(false);
        holder.gridView.setEnabled(false);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return detailedLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;
        TextView listName;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            gridView = (GridView) itemView.findViewById(R.id.gridView);
            listName = (TextView) itemView.findViewById(R.id.listName);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}
