/*
 * Shows photos as square thumbnails in a RecyclerView, loading each one by key through Glide. The
 * from value set in the constructor changes the list. When it is 1, a trailing add tile appears
 * while there are fewer than five photos, the count is capped at five, and long clicks are
 * forwarded; otherwise only the photos are shown. Plain clicks on every tile, the add tile
 * included, go to OnItemClickListener with the position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LocalProductAdapter extends BaseRecyclerViewAdapter<LocalProductAdapter.LocalProductHolder> {

    private List<Photo> list;
    private Context context;
    /**
     * Compared only with 1; any other value gives the plain photo list with no add tile and no
     * long-click callback.
     */
    private int from;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;

    public LocalProductAdapter(Context context, List<Photo> list, int from) {
        this.context = context;
        this.list = list;
        this.from = from;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<Photo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With from 1, three photos give 4 rows, the last being the add tile; five or more photos
        // give exactly 5, so no add tile appears and photos past the fifth are not shown.
        if (from == 1) {
            if (list.size() >= 5) {
                return 5;
            } else {
                return list.size() + 1;
            }
        } else {
            return list.size();
        }
    }

    @Override
    public LocalProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalProductHolder(LayoutInflater.from(context).inflate(R.layout.recycler_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LocalProductHolder holder, final int position) {
        // Splits the screen width into five columns after two 16dp edge margins and four 10dp
        // gaps; on a 1080px screen at density 3 this is (1080 - 96 - 120) / 5 = 172px.
        int itemSize = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 16) * 2 - DensityUtil.dip2px(context, 10) * 4) / 5;
        holder.iv.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
        if (from == 1) {
            // A position equal to the photo count is the add tile, which exists only while there
            // are fewer than five photos.
            if (position == list.size()) {
                Glide.with(context).load(R.mipmap.create).apply(new RequestOptions().fitCenter()).into(holder.iv);
                holder.iv.setBackgroundResource(R.drawable.round_white);
            } else {
                // Keys that already start with the storage host prefix are loaded as they are;
                // others get that prefix added in front.
                if (list.get(position).getKey().startsWith("http://oss.vendor.example/")) {
                    Glide.with(context).load(list.get(position).getKey()).apply(new RequestOptions().fitCenter().override(itemSize)).into(holder.iv);
                } else {
                    Glide.with(context).load("http://oss.vendor.example/" + list.get(position).getKey()).apply(new RequestOptions().fitCenter().override(itemSize)).into(holder.iv);
                }
                holder.iv.setBackgroundResource(R.drawable.product_item_iv);
            }
        } else {
            if (list.get(position).getKey().startsWith("http://oss.vendor.example/")) {
                Glide.with(context).load(list.get(position).getKey()).apply(new RequestOptions().fitCenter().override(itemSize)).into(holder.iv);
            } else {
                Glide.with(context).load("http://oss.vendor.example/" + list.get(position).getKey()).apply(new RequestOptions().fitCenter().override(itemSize)).into(holder.iv);
            }
            holder.iv.setBackgroundResource(R.drawable.product_item_iv);
        }
        holder.iv.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        holder.iv.setOnLongClickListener(view -> {
            if (from == 1) {
                onItemLongClickListener.onItemLongClick(position);
            }
            // Returning false leaves the long press unconsumed, so the click listener also fires
            // when the finger lifts.
            return false;
        });
    }

    class LocalProductHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public LocalProductHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
