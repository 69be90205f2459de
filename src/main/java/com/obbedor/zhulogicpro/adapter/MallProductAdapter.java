/*
 * Shows mall products in a RecyclerView, with each mall_product_item row holding the cover image,
 * name, subtitle and the getQtr count. The list can be replaced as a whole, or through a ranged
 * insert notice that leaves the existing rows in place. Tapping a row opens WebViewActivity with
 * an empty "mall" extra and the URL built by PrimaryBean.DRAGONMALL_URL from the product id.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.MallProduct;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MallProductAdapter extends BaseRecyclerViewAdapter<MallProductAdapter.ProductHolder> {
    private List<MallProduct> mallProducts;
    private Context context;

    public MallProductAdapter(Context context, List<MallProduct> mallProducts) {
        this.context = context;
        this.mallProducts = mallProducts;
    }

    @Override
    public int getItemCount() {
        return mallProducts.size();
    }

    public void setMallProducts(List<MallProduct> mallProducts) {
        this.mallProducts = mallProducts;
        notifyDataSetChanged();
    }

    /**
     * Notifies the items from startPosition, the old size, to the end of the new list as inserted.
     * With 20 items and startPosition 10, positions 10 to 19 are inserted. startPosition must not
     * exceed the list size.
     */
    public void setMallProducts(List<MallProduct> mallProducts,int startPosition) {
        this.mallProducts = mallProducts;
        // The new list must keep the old items at the same positions, since only the tail is
        // announced; when startPosition equals the new size, the insert count is zero.
        notifyItemRangeInserted(startPosition,mallProducts.size()-startPosition);
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.mall_product_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        // Products without a cover file get no image request.
        if (mallProducts.get(position).getCoverFile() != null){
            // Two columns after 30dp of total spacing; on a 1080px screen at density 3 this is
            // (1080 - 90) / 2 = 495px, used as Glide's target size.
            int size = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,30))/2;
            Glide.with(context).load("http://oss.vendor.example/"+mallProducts.get(position).getCoverFile().getKeyTwo()).apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(size)).into(holder.iv);
        }
        holder.name.setText(mallProducts.get(position).getName());
        holder.subtitle.setText(mallProducts.get(position).getSubTitle());
        // Appending an empty string turns the count into text, because setText with a bare int
        // would read it as a string resource id.
        holder.eggCount.setText(mallProducts.get(position).getQtr() + "");
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mall","");
                // The product is read at click time from the current list, using the position from
                // this bind.
                intent.putExtra("url", PrimaryBean.DRAGONMALL_URL(mallProducts.get(position).getId()));
                context.startActivity(intent);
            }
        });
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.egg_count)
        TextView eggCount;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
