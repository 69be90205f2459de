/*
 * Backs the small image grid in a detailed-list row. It always reports four cells and fills each
 * one from the product list by its position. Cells past the end of the list get a plain load
 * request that carries no product key.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DetailListGridAdapter extends BaseAdapter {
    private List<ProductClass> list;
    private Context context;

    public DetailListGridAdapter(List<ProductClass> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<ProductClass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at four cells whatever the list holds, and getView checks the index against the
        // list size before using it. For a list of 2 products, cells 0 and 1 show product images
        // and cells 2 and 3 take the other branch.
        return 4;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = View.inflate(context, R.layout.detail_grid_item, null);
            holder.detailImage = (ImageView) view.findViewById(R.id.detailImage);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (i < list.size()) {
            try {
                // Loads the product's key with fitCenter and skips Glide's memory cache, so these
                // thumbnails are not kept in memory between rows.
                Glide.with(context).load(list.get(i).getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(holder.detailImage);
            } catch (OutOfMemoryError e) {

            }
        } else {
            Glide.with(context).load("").apply(new RequestOptions().fitCenter()).into(holder.detailImage);
        }
        return view;
    }

    private class Holder {
        ImageView detailImage;
    }
}
