/*
 * Shows a list of size groups. Each row holds a nested three-column grid that a ShapeParamAdapter
 * fills from one inner list of ShapeParamSize. Every row except the first has a delete icon; it
 * removes that group from the shared outer list and redraws every row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ShapeParamSize;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;

import java.util.List;

public class ProductSizeAdapter extends BaseRecyclerViewAdapter<ProductSizeAdapter.ProductSizeHolder> {

    private Context context;
    /**
     * The outer list is changed in place by deletes, so the caller's reference sees the removals.
     */
    private List<List<ShapeParamSize>> shapeList;

    public ProductSizeAdapter(Context context, List<List<ShapeParamSize>> shapeList) {
        this.context = context;
        this.shapeList = shapeList;
    }

    public void setShapeList(List<List<ShapeParamSize>> shapeList) {
        this.shapeList = shapeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shapeList.size();
    }

    @Override
    public ProductSizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.size_item, parent, false);
        ProductSizeHolder productSizeHolder = new ProductSizeHolder(view);
        return productSizeHolder;
    }

    @Override
    public void onBindViewHolder(ProductSizeHolder holder, final int position) {
        // the first size group cannot be deleted
        if(position == 0){
            // INVISIBLE rather than GONE keeps the icon's layout space in the first row while
            // hiding it.
            holder.delete.setVisibility(View.INVISIBLE);
        }else{
            holder.delete.setVisibility(View.VISIBLE);
        }
        if(shapeList.get(position) != null){
            // A new inner adapter is created on every bind, so a recycled grid shows the group at
            // this position.
            ShapeParamAdapter shapeParamAdapter = new ShapeParamAdapter(context, shapeList.get(position));
            holder.recycler.setAdapter(shapeParamAdapter);
        }
        holder.delete.setOnClickListener(v -> {
            // The full refresh rebinds every row, so each delete listener captures its row's new
            // position after the shift.
            shapeList.remove(position);
            notifyDataSetChanged();
        });
    }

    class ProductSizeHolder extends RecyclerView.ViewHolder {

        RecyclerView recycler;
        ImageView delete;

        public ProductSizeHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView)itemView.findViewById(R.id.recycler);
            recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // Set up once per holder, because adding the decoration on each bind would stack
            // spacing on recycled grids; 3 columns with 20 dp spacing, no outer edge.
            recycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 20), false));
            // Nested scrolling is off so the inner grid moves with the outer list instead of
            // scrolling by itself.
            recycler.setNestedScrollingEnabled(false);
            delete = (ImageView) itemView.findViewById(R.id.delete);
        }
    }
}
