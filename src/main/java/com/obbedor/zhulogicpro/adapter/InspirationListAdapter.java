/*
 * Fills a list of inspiration cards, each with an image sized to half the screen width less a
 * margin, a description, its origin and a formatted read count. getView reuses recycled rows
 * through an InspirationHolder kept in the view's tag. It works out the image height from the
 * item's own width and height, then asks the RequestManager from the constructor to load the
 * item's key at exactly that size. A tap on a card's inner layout goes to the
 * OnInspirationItemClickListener with the row position, and setData swaps the backing list and
 * redraws.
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
import com.obbedor.zhulogicpro.entity.Inspiration;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InspirationListAdapter extends MyBaseAdapter {
    private Context context;
    private List<Inspiration> list;
    private RequestManager requestManager;
    private OnInspirationItemClickListener onInspirationItemClickListener;

    public InspirationListAdapter(Context context, List<Inspiration> data, RequestManager requestManager, OnInspirationItemClickListener onInspirationItemClickListener) {
        this.context = context;
        this.list = data;
        this.requestManager = requestManager;
        this.onInspirationItemClickListener = onInspirationItemClickListener;
    }

    /**
     * Takes the passed list itself as the backing list instead of copying it, then redraws every
     * row.
     */
    public void setData(List<Inspiration> data) {
        list = data;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InspirationHolder holder;
        // Only a new row inflates the layout and looks up its views. A recycled row gets its
        // cached holder back from the tag, so the setTag below must stay paired with this cast.
        if (convertView == null) {
            holder = new InspirationHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.inspiration_item_fb, null);
            holder.iv = (SmartImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
            holder.linear = (LinearLayout) convertView.findViewById(R.id.linear);
            holder.collectCount = (TextView) convertView.findViewById(R.id.collectCount);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.collect = (LinearLayout) convertView.findViewById(R.id.collect);
            holder.collection_iv = (ImageView) convertView.findViewById(R.id.collection_iv);
            convertView.setTag(holder);
        } else {
            holder = (InspirationHolder) convertView.getTag();
        }
        // Column width in pixels is the screen width less 30dp, halved. For example, a 1080px
        // screen where 30dp is 90px gives (1080 - 90) / 2 = 495. Despite its name, this is the
        // width used for every image request below.
        int screenWidth = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30) ) / 2;
        int height;
        // A positive width and height keep the item's proportions. Otherwise the image is a square
        // of column width.
        if (list.get(position).getWidth() > 0 && list.get(position).getHeight() > 0) {
            // The height keeps the item's aspect ratio at column width. A 400 by 600 item on a
            // 495px column gets 495 * 600 / 400, about 742px.
            height = (int) (screenWidth * list.get(position).getHeight() / list.get(position).getWidth());
            holder.iv.setRatio((float) (list.get(position).getWidth() / list.get(position).getHeight()));
        } else {
            height = screenWidth;
            holder.iv.setRatio(1.0f);
        }
        holder.description.setText("From："+list.get(position).getOrigin());
        // Glide decodes the image at the computed column size through override and centres it
        // inside that size. A random colour shows until the image arrives, and skipping the memory
        // cache means a row scrolled back into view loads again.
        requestManager.load(list.get(position).getKey())
                .apply(new RequestOptions()
                .fitCenter()
                .placeholder(GeneralUtil.randomColor())
                .skipMemoryCache(true)
                .override(screenWidth, height)).into(holder.iv);
        holder.tv.setText(list.get(position).getDescribe());
        holder.collectCount.setText(GeneralUtil.formatReadNum(list.get(position).getReadNum()));
        // The listener is set again on every bind, so a recycled row reports the position it now
        // shows. The constructor's listener is called with no null check, so it must not be null.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInspirationItemClickListener.onInspirationItemClick(position);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's view lookups so findViewById runs once per inflated row rather than on
     * every bind.
     */
    private class InspirationHolder {
        SmartImageView iv;
        TextView tv;
        LinearLayout contentLayout, linear, collect;
        TextView collectCount, description;
        ImageView collection_iv;
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnInspirationItemClickListener {
        void onInspirationItemClick(int position);
    }
}
