/*
 * Shows the items of one collection in two columns. Each cell gets a caption, a badge for some
 * in-stock items, and a cover image whose height follows the file's aspect ratio. Both setters
 * swap the list and redraw every cell. A tap on a cell sends its position to the listener given to
 * setOnItemClickListener. A type 3 item without a name is captioned with its properties as a
 * source, shortened to scheme and host when it is a web address.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.StrUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CollectionDetail;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CollectionDetailAdapter extends BaseRecyclerViewAdapter<CollectionDetailAdapter.CollectionDetailHolder> {

    private Context context;
    private List<CollectionDetail> collectionDetails;
    private OnItemClickListener onItemClickListener;

    public CollectionDetailAdapter(Context context, List<CollectionDetail> collectionDetails) {
        this.context = context;
        this.collectionDetails = collectionDetails;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCollectionDetails(List<CollectionDetail> collectionDetails) {
        this.collectionDetails = collectionDetails;
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole given list. Position must be at most its size.
     */
    public void setList(List<CollectionDetail> collectionDetails, int position) {
        this.collectionDetails = collectionDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return collectionDetails.size();
    }

    @Override
    public CollectionDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collection_detail_item, parent, false);
        return new CollectionDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionDetailHolder holder, final int position) {
        CollectionDetail item = collectionDetails.get(position);
        if (item != null) {

            // A non-empty name is shown as is. Otherwise the caption is cleared first, so a
            // recycled cell never keeps an earlier item's text.
            if (StrUtil.isNotEmpty(item.getName())) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(item.getName());
            } else {
                holder.name.setText("");
                if (item.getType() == 3) {
                    holder.name.setText("from：" + item.getProperties());
                    if ((item.getProperties().startsWith("http://") || item.getProperties().startsWith("https://"))
                            && item.getProperties().length() > 8 && item.getProperties().indexOf("/", 8) != -1) {
                        holder.name.setText("from：" + item.getProperties().substring(0, item.getProperties().indexOf("/", 8)));
                    }
                }
            }

            // The badge shows only for type 1 items with a positive stock status. Every other cell
            // hides it, so a recycled cell cannot carry it over.
            if (item.getType() == 1 && item.getStockStatus() > 0) {
                holder.wonderful.setVisibility(View.VISIBLE);
            } else {
                holder.wonderful.setVisibility(View.GONE);
            }

            //coverFile为null ,则不设置 iv

            if (item.getCoverFile() != null) {

                // The view's existing layout params are changed in place rather than replaced.
                ViewGroup.LayoutParams params = holder.iv.getLayoutParams();

                //定宽
                params.width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 38)) / 2;

                //根据宽高比定高度
                if (item.getCoverFile().getWidth() > 0 && item.getCoverFile().getHeight() > 0) {
                    // On a 1080px screen at density 3 the cell is (1080 − 114) / 2 = 483px wide. A
                    // 1080 by 1920 cover then gets a height of about 483 × 1920 / 1080 ≈ 858px.
                    params.height = (int) (params.width * item.getCoverFile().getHeight() / item.getCoverFile().getWidth());
                } else {
                    // When either dimension is unknown or not positive, the cell falls back to a
                    // square.
                    params.height = params.width;
                }

                // An OutOfMemoryError while starting the load is caught here, and the cell is left
                // without an image.
                try {
                    // The request is resized to the cell's computed width and height, so the image
                    // fits the space already reserved for it.
                    Glide.with(context).load("http://cdn.example/" + item.getCoverFile().getKeyTwo()).apply(new RequestOptions().fitCenter().placeholder(GeneralUtil.randomColor()).skipMemoryCache(true).override(params.width, params.height)).into(holder.iv);
                } catch (OutOfMemoryError error) {

                }

            }

            // Reports the position captured when this cell was bound.
            holder.rootLayout.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position);
            });
        }
    }


    class CollectionDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.wonderful)
        TextView wonderful;

        public CollectionDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
