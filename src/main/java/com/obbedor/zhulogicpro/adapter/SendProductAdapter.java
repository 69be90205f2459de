/*
 * Renders Cycle entries as selectable tiles, each with a name and an optional description.
 * Background and text colours switch on each entry's select flag. setData replaces the list by
 * reference and triggers a full rebind. Row views are recycled through a holder kept in the view
 * tag.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Cycle;

import java.util.List;

public class SendProductAdapter extends BaseAdapter {
    private Context context;
    private List<Cycle> data;

    public SendProductAdapter(Context context, List<Cycle> data){
        this.context = context;
        this.data = data;
    }

    public void setData(List<Cycle> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids follow slots and not particular Cycle
        // objects.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.select_time_item, null);
            holder.tv = convertView.findViewById(R.id.tv);
            holder.description = convertView.findViewById(R.id.description);
            holder.parent_layout = convertView.findViewById(R.id.parent_layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(data.get(position).getName());

        // Every bind sets the background and both text colours in one branch or the other, so a
        // reused tile never keeps its old styling. Unselected tiles use round_dce0_solid with
        // color five. Selected tiles use round_orange_radius4 with white text.
        if(!data.get(position).isSelect()){
            holder.parent_layout.setBackgroundResource(R.drawable.round_dce0_solid);
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.five));
            holder.description.setTextColor(ContextCompat.getColor(context, R.color.five));
        }else{
            holder.parent_layout.setBackgroundResource(R.drawable.round_orange_radius4);
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.description.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // A discount of exactly 1.0 blanks the description, while any other value, such as 0.9,
        // shows getDescribe(). The comparison is exact, so 0.9999 still shows the text. Setting ""
        // instead of leaving the field alone also wipes text left over from a recycled tile.
        if (data.get(position).getDiscount() == 1.0){
            holder.description.setText("");
        }else holder.description.setText(data.get(position).getDescribe());
        return convertView;
    }

    private class ViewHolder{
        TextView tv, description;
        LinearLayout parent_layout;
    }
}
