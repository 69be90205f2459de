/*
 * Supplies the four-cell image grid for CreateListAdapter rows. Product images are loaded by key
 * with Glide at a computed square size, and cells with no product show the grid_item_iv drawable.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DetailedListImageAdapter extends BaseAdapter {
    private Context context;
    private List<ProductClass> productClassList;

    public DetailedListImageAdapter(Context context, List<ProductClass> productClassList) {
        this.context = context;
        this.productClassList = productClassList;
    }

    public void setData(List<ProductClass> productClassList) {
        this.productClassList = productClassList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Always four cells, so a null list or one with fewer than four products fills the
        // remaining cells with the placeholder drawable.
        return 4;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed, and callers get null for every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.detailed_list_image_item, null);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (productClassList != null && i < productClassList.size()) {
            // The target size is half the converted 65 value minus the converted 4 value. If those
            // convert to 130 and 8 pixels, the width is 130 / 2 - 8 = 57. Passing a single size to
            // override asks Glide for a square image of that size.
            int width = DensityUtil.dip2px(context, 65f) / 2 - DensityUtil.dip2px(context, 4f);
            try {
                Glide.with(context).load(productClassList.get(i).getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(width)).into(holder.iv);
            } catch (OutOfMemoryError e) {

            }
        } else {
            holder.iv.setImageResource(R.drawable.grid_item_iv);
        }

        return view;
    }

    private class ViewHolder {
        ImageView iv;
    }
}
