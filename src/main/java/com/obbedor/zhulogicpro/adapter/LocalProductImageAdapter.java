/*
 * Feeds a photo grid from a list of image sources, capped at max cells. While there are fewer than
 * max images, one trailing cell shows an add icon. getView loads each image through Glide into a
 * cached ImageView, and getList and setData let the owner read and replace the list.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LocalProductImageAdapter extends BaseAdapter {
    private Context context;
    private List<String>list;
    private int max;

    public LocalProductImageAdapter(Context context, List<String> list,int max) {
        this.context = context;
        this.list = list;
        this.max=max;
    }

    public List<String> getList() {
        return list;
    }

    public void setData(List<String> list){
        this.list=list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // one extra cell for the "add" button until max is reached
        if(list.size()>=max) return max;
        return list.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.photo_item,null);
            holder.iv= (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        }else holder=(ViewHolder)convertView.getTag();
        // The cell at index list.size() exists only while under max, so it is the add button and
        // uses fitCenter with a white round background, while photos use centerCrop; both branches
        // set the background because views are recycled.
        if (position==list.size()){
            Glide.with(context).load(R.mipmap.create).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(holder.iv);
            holder.iv.setBackgroundResource(R.drawable.round_white);
        }else {
            Glide.with(context).load(list.get(position)).apply(new RequestOptions().centerCrop().skipMemoryCache(true)).into(holder.iv);
            holder.iv.setBackgroundResource(R.drawable.product_item_iv);
        }
        return convertView;
    }

    private class ViewHolder{
        ImageView iv;
    }
}
