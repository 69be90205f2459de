/*
 * Shows the names of ProductVO detail entries and aligns each cell's text by its place in a group
 * of three. The list is read as given in the constructor. Row views are recycled through a holder
 * in the view tag.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductVO;

import java.util.List;

public class ServiceDetailAdapter extends BaseAdapter {
    private List<ProductVO.DetailPageResponseVOSBean> list;
    private Context context;

    public ServiceDetailAdapter(Context context, List<ProductVO.DetailPageResponseVOSBean> list){
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.serviece_detail_item, null);
            holder.textView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(list.get(position).getName());
        // The right test runs first, so positions 2, 5 and 8 align right. Positions 0, 3 and 6
        // then align left, and 1, 4 and 7 centre. Gravity is set on every bind, so a recycled cell
        // drops its earlier alignment.
        if((position+1) % 3 == 0) holder.textView.setGravity(Gravity.RIGHT);
        else if(position % 3 == 0) holder.textView.setGravity(Gravity.LEFT);
        else holder.textView.setGravity(Gravity.CENTER);

        return convertView;
    }

    private class ViewHolder{
        TextView textView;
    }
}
