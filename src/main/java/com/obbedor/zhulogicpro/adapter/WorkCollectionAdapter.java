/*
 * Feeds a RecyclerView with one cell per WorkCollection and shows each item's cover image through
 * Glide. Each cell is half the screen width after a 30dp margin is taken off. onBindViewHolder
 * reads the list given to the constructor or to setProductListList, works out the cell's width and
 * height, then loads or clears the image. Taps on a cell's root layout pass the bound position to
 * the listener set by setOnItemClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.WorkCollection;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WorkCollectionAdapter extends BaseRecyclerViewAdapter<WorkCollectionAdapter.ProductHolder> {

    private Context context;
    /**
     * Must be non-null, since getItemCount reads its size; replacing it through setProductListList
     * redraws every row.
     */
    private List<WorkCollection> productListList;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public WorkCollectionAdapter(Context context, List<WorkCollection> productListList) {
        this.context = context;
        this.productListList = productListList;
    }

    public void setProductListList(List<WorkCollection> productListList) {
        this.productListList = productListList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return productListList.size();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_collect_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        WorkCollection data = productListList.get(position);
        if (data != null) {
            if(data.getCoverFile() != null){
                ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
                // Two columns share the screen: on a 1080px screen where 30dp is 90px, each cell
                // is (1080 - 90) / 2 = 495px wide.
                layoutParams.width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30)) / 2;
                if (data.getCoverFile().getWidth() > 0 && data.getCoverFile().getHeight() > 0) {
                    // Height keeps the cover's aspect ratio: a cover 800 wide and 600 high gives
                    // 495 * 600 / 800 = 371px after truncation.
                    layoutParams.height = (int) (layoutParams.width * (data.getCoverFile().getHeight()) / (data.getCoverFile().getWidth()));
                } else {
                    // When the cover reports no width or height, the cell falls back to a square.
                    layoutParams.height = layoutParams.width;
                }
                try {
                    // Glide decodes at exactly the cell size and bypasses its memory cache; an
                    // OutOfMemoryError while starting the load is caught and ignored, leaving the
                    // cell as it was.
                    Glide.with(context).load(GeneralUtil.getImagePath(data.getCoverFile())).
                            apply(new RequestOptions().
                                    fitCenter().skipMemoryCache(true).override(layoutParams.width, layoutParams.height)).
                            into(holder.iv);
                } catch (OutOfMemoryError ignored) {
                }
            } else {
                ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
                layoutParams.width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30)) / 2;
                // Without a cover the cell falls back to a square.
                layoutParams.height = layoutParams.width;
                holder.iv.setLayoutParams(layoutParams);
                // A recycled holder may still carry a previous row's request or picture, so both
                // are cleared before the cell is shown empty.
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageDrawable(null);
            }
            // The lambda captures position as it was at bind time.
            holder.rootLayout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        SmartImageView iv;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The ratio is set once per holder at creation, not on each bind.
            this.iv.setRatio(1);
        }
    }
}
