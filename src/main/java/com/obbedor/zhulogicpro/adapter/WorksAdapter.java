/*
 * Backs a grid of at most nine photo cells, which may be followed by one add cell. getCount
 * decides whether that extra cell exists from the photo count and status. getView draws the add
 * icon at the position equal to the list size, and the photo at that position otherwise. It reuses
 * cell views through a ViewHolder kept in each view's tag.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 展示图集
 */
public class WorksAdapter extends BaseAdapter {

    /**
     * Statuses 1 and 2 hide the add cell; any other value shows it while fewer than nine photos
     * are present.
     */
    private int status;

    private Context context;
    private List<Photo> photoList;

    public WorksAdapter(Context context, List<Photo> photoList, int status) {
        this.context = context;
        this.photoList = photoList;
        this.status = status;
    }

    /**
     * 更新图片列表并刷新
     */
    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 photos and status 0 this returns 4, the last being the add cell; with 9 or more
        // it returns 9, so positions stop at 8 and no add cell appears.
        if (photoList.size() >= 9)
            return 9;
        else if(status == 1 ||status == 2){
            return photoList.size();
        }
        return photoList.size() == 0 ? photoList.size() + 1 : photoList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.photo_item, null);
            holder.iv = convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == photoList.size()) {
            //加号缩放
            Glide.with(context).load(R.mipmap.add_verify).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(holder.iv);
        } else {
            // Keys that already start with the fixed URL prefix load as they are; other keys have
            // the prefix put in front before loading.
            if(photoList.get(position).getKey() != null && photoList.get(position).getKey().startsWith("http://oss.assets.example/")){
                Glide.with(context)
                        .load(photoList.get(position).getKey())
                        .apply(new RequestOptions().centerCrop().skipMemoryCache(true))
                        .into(holder.iv);
            }
            else{
                Glide.with(context)
                        .load("http://oss.assets.example/" + photoList.get(position).getKey())
                        .apply(new RequestOptions().centerCrop().skipMemoryCache(true))
                        .into(holder.iv);
            }

        }


        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
    }


}
