/*
 * Lists the files of a change as rows showing their names in a RecyclerView. The screen supplies
 * the list and a click listener, and a tap hands back the row position, so the caller looks up the
 * file in its own list.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFile;

import java.util.List;

/**
 * The drawings attached to a product change, by file name. A tap reports the position (the
 * screen offers to download that file).
 */
public class ChangeDrawingAdapter extends BaseRecyclerViewAdapter<ChangeDrawingAdapter.DrawingHolder> {
    private Context context;
    /**
     * Held by reference: the screen passes a new list through setCoverFileList, which redraws
     * every row.
     */
    private List<CoverFile> coverFileList;
    private OnItemClickListener onItemClickListener;

    public ChangeDrawingAdapter(Context context, List<CoverFile> coverFileList) {
        this.context = context;
        this.coverFileList = coverFileList;
    }

    public void setCoverFileList(List<CoverFile> coverFileList) {
        this.coverFileList = coverFileList;
        notifyDataSetChanged();
    }

    /**
     * Set this before any row is tapped, because each row's click calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return coverFileList.size();
    }

    @Override
    public DrawingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawingHolder(LayoutInflater.from(context).inflate(R.layout.change_drawing_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DrawingHolder holder, int position) {
        holder.name.setText(coverFileList.get(position).getName());
        // The position is captured when the row is bound, so the callback gets the index the row
        // had at that bind.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    class DrawingHolder extends RecyclerView.ViewHolder {
        TextView name;

        DrawingHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
