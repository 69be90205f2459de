/*
 * Shows the image keys in list, plus one trailing add tile while list holds fewer than max
 * entries; at max the tile disappears. getItemCount and onBindViewHolder agree on this layout: the
 * index equal to list.size() is the add tile. Callers therefore tell an add tap from a photo tap
 * by comparing the reported position with their list's size. setData swaps in a new list and
 * redraws every cell.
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
 * The after-sale photos, followed by an add tile while fewer than max are chosen. A tap on any
 * cell and a long press report its position; the add tile's position is the photo count.
 */
public class AfterSaleImageAdapter extends BaseRecyclerViewAdapter<AfterSaleImageAdapter.ImageHolder> {
    private Context context;
    private List<String> list;
    /**
     * The most photos shown; once the list reaches it, the add tile is gone.
     */
    private int max;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public AfterSaleImageAdapter(Context context, List<String> list, int max) {
        this.context = context;
        this.list = list;
        this.max = max;
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // With max 3: 0 photos give 1 cell, 2 photos give 3 cells (two photos plus the tile), and
        // 3 photos give 3 cells with no tile. A list longer than max shows only its first max
        // entries.
        return list.size() < max ? list.size() + 1 : max;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.after_sale_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // When the list is at max, position never equals list.size(), so the add tile is never
        // bound.
        if (position == list.size()) {
            holder.iv.setImageResource(R.mipmap.create);
        } else {
            // Keys may be full URLs or bare object keys; bare keys get the host.
            String key = list.get(position);
            Glide.with(context).load(key.startsWith("http") ? key : "http://oss.vendor.example/" + key)
                    .apply(new RequestOptions().centerCrop()).into(holder.iv);
        }
        // Both listeners are called without a null check, so both must be set before the list is
        // shown.
        holder.iv.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        holder.iv.setOnLongClickListener(v -> {
            onItemLongClickListener.onItemLongClick(position);
            return true;
        });
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        ImageHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
