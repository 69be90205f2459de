/*
 * Feeds a GridView-style list of ChangeHistory items, each shown as an image with a code and a
 * name. The count can be capped by an optional max. Rows reuse convertView, and a ViewHolder is
 * stored in its tag, so findViewById runs only when a row is first inflated. setData replaces the
 * list and redraws.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ChangeHistory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context context;
    private List<ChangeHistory> list;
    /**
     * Zero, the default when the two-argument constructor is used, means no cap.
     */
    private int max;

    public GridAdapter(Context context, List<ChangeHistory> list) {
        this.context = context;
        this.list = list;
    }
    public GridAdapter(Context context, List<ChangeHistory> list,int max) {
        this.context = context;
        this.list = list;
        this.max = max;
    }
    public void setData(List<ChangeHistory> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // With max 9 and 12 items, only 9 cells are shown. With max 0, or with 5 items, the list's
        // own size is used.
        if (max != 0 && list.size() > max){
            return max;
        }else {
            return list.size();
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so this is the only place a cell's views are created and
            // looked up.
            convertView = View.inflate(context, R.layout.grid_item, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else {
            // A recycled view already carries its holder, so only the content below is rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        // The item's key is passed to Glide as the image source and cropped to fill the cell. Text
        // is set on every call because the view may be showing an earlier item.
        Glide.with(context).load(list.get(position).getKey()).apply(new RequestOptions().centerCrop()).into(holder.iv);
        holder.tv_code.setText(list.get(position).getCode());
        holder.tv_name.setText(list.get(position).getName());
        return convertView;
    }

    
    private class ViewHolder{
        TextView tv_code;
        TextView tv_name;
        ImageView iv;
    }
}
