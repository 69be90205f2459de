/*
 * Draws a grid of cover files in a RecyclerView: each cell is an image loaded by Glide from the
 * file's key, and type 1 entries also show a title. The screen replaces the whole list with
 * setCoverFiles or appends pages with setList, and a tap hands the position to the listener it
 * set.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFileVO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The custom-made tab: the custom-made pictures (type 0) and then the projects (type 1), which
 * also show their title. A tap reports the position.
 */
public class HomeCustomAdapter extends BaseRecyclerViewAdapter<HomeCustomAdapter.CustomHolder> {
    private Context context;
    /**
     * Holds the caller's list; setList expects that list to already contain the old rows followed
     * by the new ones.
     */
    private List<CoverFileVO> coverFiles;
    private OnItemClickListener onItemClickListener;

    public HomeCustomAdapter(Context context, List<CoverFileVO> coverFiles) {
        this.context = context;
        this.coverFiles = coverFiles;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** A new list: every row is redrawn. */
    public void setCoverFiles(List<CoverFileVO> coverFiles) {
        this.coverFiles = coverFiles;
        notifyDataSetChanged();
    }

    /** Rows were appended from position start on: only those are drawn. */
    public void setList(List<CoverFileVO> coverFiles, int start) {
        this.coverFiles = coverFiles;
        // Only the tail is announced: with 20 rows before and 30 now, start 20 inserts 10 rows, at
        // positions 20 to 29.
        notifyItemRangeInserted(start, coverFiles.size() - start);
    }

    @Override
    public int getItemCount() {
        return coverFiles.size();
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomHolder(LayoutInflater.from(context).inflate(R.layout.home_custom_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        CoverFileVO coverFile = coverFiles.get(position);
        // The image URL is a fixed storage prefix plus the file key, center-cropped into the cell.
        Glide.with(context).load("http://oss.designer.example/" + coverFile.getKey())
                .apply(new RequestOptions().centerCrop()).into(holder.iv);
        // Visibility is set in both branches because holders are recycled: a cell reused from a
        // type 1 entry would otherwise keep its title.
        if (coverFile.getType() == 1) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(coverFile.getName());
        } else {
            holder.name.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    class CustomHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView name;

        CustomHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.name);
        }
    }
}
