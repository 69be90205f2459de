/*
 * Feeds a RecyclerView with one card per ProductList entry, showing a cover image, name, read
 * count and a stock badge. The caller's list is used as given: setList announces an appended
 * range, while setProductListList rebinds everything. On bind, the cover view is sized to half the
 * screen width less a margin, with its height taken from the cover's aspect ratio, and Glide loads
 * the image at exactly that size. Row taps are passed to the listener with the row's position.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductAdapter extends BaseRecyclerViewAdapter<ProductAdapter.ProductHolder> {

    private Context context;
    private List<ProductList> productListList;
    /**
     * Receives row taps; it is called without a null check, so it must be set before any row can
     * be clicked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public ProductAdapter(Context context, List<ProductList> productListList) {
        this.context = context;
        this.productListList = productListList;
    }

    /**
     * Replaces the list and notifies rows from start, the old size, to the end as inserted. Rows
     * before start are treated as unchanged, so callers should only append from start onwards.
     */
    public void setList(List<ProductList> productListList, int start) {
        this.productListList = productListList;
        // For example, growing the list from 20 to 30 items with start 20 announces 10 insertions
        // at positions 20 to 29.
        notifyItemRangeInserted(start, productListList.size()-start);
    }

    public void setProductListList(List<ProductList> productListList) {
        this.productListList = productListList;
        // Use this when items are replaced or removed rather than appended; every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the count is read straight from it.
        return productListList.size();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
        ProductHolder productHolder = new ProductHolder(view);
        return productHolder;
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        // A null entry skips all binding, so the holder keeps whatever it showed before.
        final ProductList productList = productListList.get(position);
        if (productList != null) {
            // Only rows with a cover get their image view resized and an image load; others are cleared.
            if(productList.getCoverFile() != null){
                ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
                // Example: on a 1080 px wide screen where dip2px(30) gives 90, the width is (1080
                // - 90) / 2 = 495.
                layoutParams.width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30))/2;
                // Landscape covers get a square cell.
                if(productList.getCoverFile().getWidth() > productList.getCoverFile().getHeight()){
                    layoutParams.height = layoutParams.width;
                }else{
                    // A zero width, including a 0x0 cover, falls back to a square cell instead of
                    // dividing by it.
                    if(productList.getCoverFile().getWidth() > 0){
                        // Example: a 600 x 900 cover in a 495 wide cell gives 495 * 900 / 600 =
                        // 742 as the height.
                        layoutParams.height = (int) (layoutParams.width * productList.getCoverFile().getHeight() / productList.getCoverFile().getWidth());
                    }else{
                        layoutParams.height = layoutParams.width;
                    }
                }
                // An OutOfMemoryError raised while building the request is caught, and the view is
                // left as it was.
                try {
                    Glide.with(context).load(GeneralUtil.getImagePath(productList.getCoverFile()))
                            .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(layoutParams.width, layoutParams.height)).into(holder.iv);
                } catch (OutOfMemoryError e) {
                }
            }else{
                // Clearing cancels any load still pending for this recycled view, so an older
                // row's image cannot land here later.
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageDrawable(null);
            }

            holder.name.setText(productList.getName());//名称
            holder.readCount.setText(GeneralUtil.formatReadNum(productList.getReadNum()));

            // A stock status of 0 hides the badge; any other value shows it.
            if(productList.getStockStatus() == 0){
                holder.wonderful.setVisibility(View.GONE);
            }else{
                holder.wonderful.setVisibility(View.VISIBLE);
            }

            // The lambda captures the position from bind time, and that is the value reported on
            // tap.
            holder.rootLayout.setOnClickListener(v -> {
                onItemClickListener.onItemClick(position);
            });
        }
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        SmartImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.readCount)
        TextView readCount;
        @BindView(R.id.wonderful)
        TextView wonderful;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind because iv is only assigned by the binding; every cell
            // starts with ratio 1.
            iv.setRatio(1f);
        }
    }
}
