/*
 * Shows each string of the list as one center-cropped image cell, loaded by Glide from a fixed
 * storage prefix plus the key. The list is fixed at construction and no taps are handled.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * A plain grid of images given by their storage keys.
 */
public class NormalGridAdapter extends BaseRecyclerViewAdapter<NormalGridAdapter.GridHolder> {
    private Context context;
    private List<String> images;

    public NormalGridAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // One cell per key, so an empty list shows an empty grid.
        return images.size();
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(context).inflate(R.layout.normal_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {
        // Glide replaces any request still pending for a recycled cell, so a fast scroll does not
        // leave a cell showing the image of an earlier position.
        Glide.with(context).load("http://oss.vendor.example/" + images.get(position))
                .apply(new RequestOptions().centerCrop()).into(holder.iv);
    }

    class GridHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        GridHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
