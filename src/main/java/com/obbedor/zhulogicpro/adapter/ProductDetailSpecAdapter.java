/*
 * Shows at most four spec thumbnails of a product in a RecyclerView, each loaded by Glide from the
 * spec file's second key. The list is fixed at construction and no taps are handled.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductVO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Thumbnails of a product's specs on its detail page (the first four), a preview of the spec
 * picker. A spec without an image shows an empty cell.
 */
public class ProductDetailSpecAdapter extends BaseRecyclerViewAdapter<ProductDetailSpecAdapter.SpecHolder> {
    private Context context;
    private List<ProductVO.SpecsBean> specs;

    public ProductDetailSpecAdapter(Context context, List<ProductVO.SpecsBean> specs) {
        this.context = context;
        this.specs = specs;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at four: seven specs give four cells, two specs give two, and none gives
        // none.
        return Math.min(specs.size(), 4);
    }

    @Override
    public SpecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecHolder(LayoutInflater.from(context).inflate(R.layout.product_detail_spec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecHolder holder, int position) {
        // A spec with no file gets its image cleared, so a recycled cell never shows the picture
        // of the spec it was bound to before.
        if (specs.get(position).getSpecFile() != null) {
            Glide.with(context).load("http://oss.vendor.example/" + specs.get(position).getSpecFile().getKeyTwo())
                    .apply(new RequestOptions().centerCrop()).into(holder.iv);
        } else {
            holder.iv.setImageDrawable(null);
        }
    }

    class SpecHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        SpecHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
