/*
 * Backs an AdapterView with one card per Product, showing an image, name, stock badge, optional
 * material and read count. Views are reused through a SimpleHolder stored in each row's tag. The
 * image is sized to half the screen width less a margin, with its height set by the product's
 * aspect ratio, and loaded through a RequestManager supplied by the caller. Taps on the card and
 * on its collect area are reported by position to the two listeners.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductListAdapter extends MyBaseAdapter {

    private Context context;
    private List<Product> list;
    /**
     * Image loads go through this caller-supplied manager, so their lifetime follows whatever that
     * manager was created for.
     */
    private RequestManager requestManager;
    private OnProductClickListener onProductClickListener;

    public ProductListAdapter(Context context, List<Product> list, RequestManager requestManager, OnProductClickListener onProductClickListener) {
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
        // Called on card taps without a null check, so a listener must be supplied.
        this.onProductClickListener = onProductClickListener;
    }

    public void setData(List<Product> list){
        this.list = list;
        // Replaces the list and redraws every row; the caller's list is kept as given.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with products across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SimpleHolder holder = null;
        // A fresh row is inflated and its views looked up once; recycled rows take them back from
        // the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new SimpleHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_product_item, parent, false);
            holder.iv = (SmartImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.have = (TextView) convertView.findViewById(R.id.have);
            holder.material = (TextView) convertView.findViewById(R.id.material);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
            holder.linear = (LinearLayout) convertView.findViewById(R.id.linear);
            holder.collectCount = (TextView) convertView.findViewById(R.id.collectCount);
            holder.collectLayout = (LinearLayout) convertView.findViewById(R.id.collectLayout);
            holder.collect = (ImageView) convertView.findViewById(R.id.collect);
            convertView.setTag(holder);
        } else {
            holder = (SimpleHolder) convertView.getTag();
        }

        // A stock status of 0 hides the badge; any other value shows it.
        if(list.get(position).getStockStatus() == 0){
            holder.have.setVisibility(View.GONE);
        }else{
            holder.have.setVisibility(View.VISIBLE);
        }

        // Example: with a 1080 px screen and dip2px(30) giving 90, the width is (1080 - 90) / 2 =
        // 495.
        int width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,30))/2;
        int height = 0;
        // Landscape images get ratio 1 and a square cell.
        if (list.get(position).getWidth() > list.get(position).getHeight()) {
            holder.iv.setRatio(1f);
            height = width;
        }else{
            // A zero width falls back to a square cell, which also covers 0x0 images.
            if(list.get(position).getWidth() > 0){
                // Example: a 600 x 900 image in a 495 wide cell gets 495 * 900 / 600 = 742 as its
                // load height.
                height = (int) (width *list.get(position).getHeight() / list.get(position).getWidth());
                holder.iv.setRatio((float)(list.get(position).getWidth() / list.get(position).getHeight()));
            }else{
                holder.iv.setRatio(1f);
                height = width;
            }
        }

        int finalHeight = height;
        try {
            // The key is used as the load source as it is, shown over a random-colour placeholder
            // while the image loads; an OutOfMemoryError while building the request is caught.
            requestManager.load(list.get(position).getKey()).apply(new RequestOptions().fitCenter()
                    .placeholder(GeneralUtil.randomColor()).skipMemoryCache(true).override(width, finalHeight)).into(holder.iv);
        } catch (OutOfMemoryError e) {
        }

        holder.tv.setText(list.get(position).getName());

        // Material is shown only when the first ProductClass has a non-null, non-empty material;
        // an empty or null class list also hides it.
        if(list.get(position).getProductClassList() != null && list.get(position).getProductClassList().size()>0 &&
                ((ProductClass) list.get(position).getProductClassList().get(0)).getMaterial() != null
                && !"".equals(((ProductClass) list.get(position).getProductClassList().get(0)).getMaterial())){
            holder.material.setText(((ProductClass) list.get(position).getProductClassList().get(0)).getMaterial());
            holder.material.setVisibility(View.VISIBLE);
        }else{
            holder.material.setVisibility(View.GONE);
        }

        holder.collectCount.setText(GeneralUtil.formatReadNum(list.get(position).getReadNum()));

        // Both lambdas capture the bind-time position, which is refreshed whenever the row is
        // bound again.
        holder.linear.setOnClickListener((view) -> {
            onProductClickListener.onProductClick(position);
        });
        // Collect taps report the same position to onCollectListener.
        holder.collectLayout.setOnClickListener(view -> onCollectListener.onCollect(position));

        return convertView;
    }

    public interface OnProductClickListener{
        void onProductClick(int position);
    }

    /**
     * Views of one row, looked up once when it is inflated and kept in the row's tag.
     */
    private class SimpleHolder {
        SmartImageView iv;
        TextView tv;
        TextView have;
        TextView material;
        LinearLayout contentLayout;
        LinearLayout linear;
        TextView collectCount;
        LinearLayout collectLayout;
        ImageView collect;
    }
}
