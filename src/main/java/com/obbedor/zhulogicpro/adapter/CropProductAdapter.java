/*
 * Shows products as image cards in a RecyclerView sized for two columns. Each card shows a cover
 * image, the name, a formatted read count and a badge that depends on stock status. Each cover
 * cell is sized from the screen width and the image's aspect ratio before Glide loads into it. A
 * touch-down on a card reports its position to the OnItemClickListener. setList notifies an
 * appended page for paging, and setProductListList replaces every row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

public class CropProductAdapter extends BaseRecyclerViewAdapter<CropProductAdapter.ProductHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ProductList> productListList;
    private double up,down;

    public CropProductAdapter(Context context, List<ProductList> productListList) {
        this.context = context;
        this.productListList = productListList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the list with a page appended from positionStart, the old size, to the end; earlier
     * rows are treated as unchanged. With 20 items and positionStart 10, rows 10 to 19 are
     * inserted. positionStart must not exceed the list size.
     */
    public void setList(List<ProductList> list, int positionStart) {
        this.productListList = list;
        notifyItemRangeInserted(positionStart, productListList.size() - positionStart);
    }

    public void setProductListList(List<ProductList> productListList) {
        this.productListList = productListList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productListList.size();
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
            // The binding must run before setRatio, because iv is null until ButterKnife assigns
            // it.
            ButterKnife.bind(this, itemView);
            iv.setRatio(1.0f);
        }

    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductList productList = productListList.get(position);
        if (productList != null) {
            if (productList.getCoverFile() != null) {

                ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
                // The screen width minus 30dp is halved for two columns. For example, a 1080px
                // screen at density 3 gives (1080 - 90) / 2 = 495px.
                layoutParams.width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30)) / 2;
                // An image wider than it is tall gets a square cell. Any other image keeps its
                // ratio: a 600x900 cover at width 495 gets height 495 * 900 / 600 = 742.
                if (productList.getCoverFile().getWidth() > productList.getCoverFile().getHeight()) {
                    layoutParams.height = layoutParams.width ;
                } else {
                    // A non-positive width falls back to a square cell.
                    if(productList.getCoverFile().getWidth() > 0){
                        layoutParams.height = (int) (layoutParams.width * productList.getCoverFile().getHeight() /productList.getCoverFile().getWidth());
                    }else {
                        layoutParams.height =layoutParams.width ;
                    }
                }
                // skipMemoryCache makes each bind decode again instead of reusing Glide's memory
                // cache, and override limits decoding to the cell size. If an OutOfMemoryError is
                // thrown while the load starts, it is caught, and the view keeps its current
                // drawable.
                try {
                    Glide.with(context)
                            .load(GeneralUtil.getImagePath(productList.getCoverFile()))
                            .apply(new RequestOptions().fitCenter()
                                    .skipMemoryCache(true)
                                    .override(layoutParams.width, layoutParams.height))
                            .into(holder.iv);
                } catch (OutOfMemoryError e) {

                }
            } else {
                // Without a cover file, any pending load is cancelled and the image is emptied, so
                // a recycled cell does not show another product's picture.
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageDrawable(null);
            }

            holder.name.setText(productList.getName());
            holder.readCount.setText(GeneralUtil.formatReadNum(productList.getReadNum()));

            // A stock status of 0 hides the badge and any other value shows it. Both branches set
            // visibility, so recycled cells are always reset.
            if (productList.getStockStatus() == 0) {
                holder.wonderful.setVisibility(View.GONE);
            }else {
                holder.wonderful.setVisibility(View.VISIBLE);
            }

            holder.rootLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Action 0 is MotionEvent.ACTION_DOWN, so the item fires as soon as the finger
                    // goes down, including at the start of a scroll. Returning false leaves the
                    // event unconsumed, so it still passes on for other handling.
                    if (event.getAction() == 0) {
                        onItemClickListener.onItemClick(position);
                    }
                    return false;
                }
            });
        }
    }
}
