/*
 * Fills one grid cell per product for a page of the home screen's hot products. getView inflates
 * or reuses a cell and loads the product image from its key with Glide. It shows the name, and
 * shows the material of the first product class only when there is one. A tap checks the static
 * login token. With no token it opens LoginActivity with a slide-in animation; otherwise it opens
 * ProductDetailActivity with the whole list and the tapped index, so the Context must be an
 * Activity.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

/**
 * 首页热门产品Adapter
 */
public class HotProductAdapter extends BaseAdapter{

    private Context context;
    private List<Product> productList;

    public HotProductAdapter(Context context, List<Product> productList) {
        this.context = context;
        this.productList = productList;
    }

    /**
     * Keeps the given list by reference rather than a copy, and asks the grid to redraw with it.
     */
    public void setProductClassList(List<Product> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only identifies a product while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled cell carries its ViewHolder as its tag, so the findViewById lookups run once
        // per inflated cell rather than on every bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_product_item, parent, false);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.description = (TextView) convertView.findViewById(R.id.description);
            viewHolder.root = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(productList.get(position).getKey())
                .apply(new RequestOptions().fitCenter())
                .into(viewHolder.iv);

        viewHolder.name.setText(productList.get(position).getName());

        // 如果该款商品有材质
        if (productList.get(position).getProductClassList() != null && productList.get(position).getProductClassList().size() > 0) {
            if (productList.get(position).getProductClassList().get(0).getMaterial() != null && !"null".equals(productList.get(position).getProductClassList().get(0).getMaterial())) {
                viewHolder.description.setText(productList.get(position).getProductClassList().get(0).getMaterial());
                viewHolder.description.setVisibility(View.VISIBLE);
            } else {
                viewHolder.description.setVisibility(View.GONE);
            }
        } else {
            viewHolder.description.setVisibility(View.GONE);
        }

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the adapter was built with a Context that
                // is not an Activity.
                Activity activity = ((Activity)context);
                // 未登录，跳转到登录界面
                if (User.accessToken == null) {
                    activity.startActivity(new Intent(context, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                } else {
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    // The detail screen gets the id, the whole list and the index. The list is
                    // cast to Serializable, so it must be a serializable List implementation such
                    // as ArrayList.
                    intent.putExtra("id", productList.get(position).getId());
                    intent.putExtra("list", (Serializable) productList);
                    intent.putExtra("position", position);
                    activity.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView iv;

        private TextView name;

        private TextView description;

        private LinearLayout root;
    }
}
