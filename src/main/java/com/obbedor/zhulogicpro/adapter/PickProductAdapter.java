/*
 * Shows product cover thumbnails in a RecyclerView, each with a selected or unselected marker,
 * from a list of ProductList items that callers swap in through three setters. setData,
 * setPosition and setProductList each replace the list, but they notify inserted rows, one changed
 * row, or every row, so the caller picks the one that matches its change. A tap on a row reaches
 * the OnClickItemListener with the bound position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PickProductAdapter extends RecyclerView.Adapter<PickProductAdapter.ViewHolder> {

    private Context context;
    private List<ProductList> productList;

    public PickProductAdapter(Context context, List<ProductList> productList) {
        this.context = context;
        this.productList = productList;
    }

    /**
     * Replaces the list and inserts rows from position, the old size, to the end of the new list,
     * so position must not exceed its size. With 10 items and position 4, rows 4 through 9 are
     * inserted.
     */
    public void setData(List<ProductList> datas, int position) {
        this.productList = datas;
        notifyItemRangeInserted(position, productList.size() - position);
    }

    /**
     * Replaces the list but redraws only the row at position, so it suits a change confined to
     * that one item; rows changed elsewhere keep their old views until they are rebound.
     */
    public void setPosition(List<ProductList> datas, int position) {
        this.productList = datas;
        notifyItemChanged(position);
    }

    /**
     * Rebinds every row, for any change that setData or setPosition cannot describe.
     */
    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.select_photo_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Point point = DensityUtil.getScreenSize(context);
        // Thumbnail size in pixels is a third of the screen width less 40; on a 1080-pixel screen
        // that is (1080 - 40) / 3 = 346, which goes to override so the decode is bounded near that
        // size.
        int width = (point.x - 40) / 3;
        if (productList.get(position).getCoverFile() != null) {
            Glide.with(context).load("http://oss.cdn.example/" + productList.get(position).getCoverFile().getKeyTwo())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(width))
                    .into(holder.iv);
        } else {
            // Clearing cancels any pending load into a recycled holder and drops its old image, so
            // a row without a cover shows nothing.
            Glide.with(context).clear(holder.iv);
        }

        // The marker icon follows isSelect on every bind, so a recycled row never keeps another
        // item's marker.
        if (productList.get(position).isSelect()) {
            holder.selector.setImageResource(R.mipmap.selected);
        } else {
            holder.selector.setImageResource(R.mipmap.unselect);
        }

        // The listener gets the position captured when this row was bound.
        holder.layout.setOnClickListener(view -> onClickItemListener.onItemClick(position));

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up the three row views once per inflated row, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        ImageView selector;
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);

            iv = view.findViewById(R.id.iv);
            selector = view.findViewById(R.id.selector);
            layout = view.findViewById(R.id.layout);
        }
    }

    public interface OnClickItemListener {
        void onItemClick(int position);
    }
}
