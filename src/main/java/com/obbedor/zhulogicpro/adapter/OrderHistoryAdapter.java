/*
 * Fills a ListView or GridView style list with DataDisk entries. Each entry's key is loaded as an
 * image with Glide using fitCenter, and its version display text is shown under it. Rows are
 * recycled through convertView, and the found views are kept in a ViewHolder tag so a reused row
 * skips findViewById. setList swaps the backing list and tells the view to redraw.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.DataDisk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 订单历史图片列表适配器
 */
public class OrderHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<DataDisk> list;

    public OrderHistoryAdapter(Context context,List<DataDisk> list){
        this.context = context;
        this.list = list;
    }

    public void setList(List<DataDisk> list) {
        this.list = list;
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
        // The position doubles as the item id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated without a parent, and its holder is stored as the tag for later
        // reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.simple_image_item, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The key is passed to Glide unchanged as the image source. Loading into a reused
        // ImageView replaces that view's earlier request.
        Glide.with(context).load(list.get(position).getKey()).apply(new RequestOptions().fitCenter()).into(holder.iv);
        holder.text.setText(list.get(position).getVersionDisplay());
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView text;
    }
}
