/*
 * Shows up to five photos of a list in one RecyclerView row, each as a square image that Glide
 * loads from an address built from the photo's key. setPhotoList swaps in a new list and redraws
 * every cell. getItemCount caps how many cells exist, and onBindViewHolder sizes each cell to a
 * fifth of the screen width after the gaps are taken out.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CloudProductImageAdapter extends BaseRecyclerViewAdapter<CloudProductImageAdapter.CloudProductHolder> {

    private Context context;
    private List<Photo> photoList;

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    public CloudProductImageAdapter(Context context, List<Photo> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public int getItemCount() {
        // Caps the count at five. A list of 8 photos shows positions 0 to 4 only, a list of 3
        // shows all 3, and an empty list shows none.
        if (photoList.size() >= 5) {
            return 5;
        } else {
            return photoList.size();
        }
    }

    @Override
    public CloudProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_photo_item, parent, false);
        return new CloudProductHolder(view);
    }

    @Override
    public void onBindViewHolder(CloudProductHolder holder, int position) {
        // Six 10dp gaps, at both edges and between the five cells, come off the screen width
        // before the rest is split five ways. On a 1080px screen at density 3 this gives (1080 −
        // 6·30) / 5 = 180px.
        int width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 10) * 6) / 5;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        holder.iv.setLayoutParams(params);

        // The memory cache is skipped, and the request is resized to the cell width in both
        // directions and fitted inside it.
        Glide.with(context).load("http://cdn.example/" + photoList.get(position).getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(width)).into(holder.iv);
    }

    class CloudProductHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public CloudProductHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
        }
    }
}
