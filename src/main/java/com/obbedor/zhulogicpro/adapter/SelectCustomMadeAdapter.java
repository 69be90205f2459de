/*
 * Feeds a ListView-style widget with rows built from a list of Choices. Each row shows an image
 * loaded from the item's key, the item's name and a selected or unselected marker. The list is
 * held by reference, so setData swaps it and asks the widget to rebind every visible row. getView
 * reuses recycled row views through a holder kept in each view's tag.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Choices;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SelectCustomMadeAdapter extends BaseAdapter {
    private List<Choices> choices;
    private Context context;

    public SelectCustomMadeAdapter(Context context, List<Choices> choices){
        this.context = context;
        this.choices = choices;
    }

    public void setData(List<Choices> choices){
        this.choices = choices;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @Override
    public Object getItem(int position) {
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular Choices
        // item once setData swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no row to recycle, the layout is inflated and its children are looked up once into
        // a holder stored in the tag. A recycled row reads that holder back, so findViewById runs
        // only once per row view.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.select_material_item, null);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.select = convertView.findViewById(R.id.select);
            holder.name = convertView.findViewById(R.id.name);
            holder.number = convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The item's key is the image source. Skipping the memory cache makes each bind load again
        // rather than reuse a cached bitmap. Because the target is the recycled ImageView, Glide
        // replaces any load still pending for the row's previous item.
        Glide.with(context).load(choices.get(position).getKey())
                .apply(new RequestOptions()
                        .fitCenter()
                        .skipMemoryCache(true)).into(holder.iv);

        holder.name.setText(choices.get(position).getName());

        // Both branches set the marker, so a recycled row never keeps the previous item's
        // selection state.
        if(!choices.get(position).isSelected()){
            holder.select.setImageResource(R.mipmap.unselect);
        }else{
            holder.select.setImageResource(R.mipmap.selected);
        }
        return convertView;
    }

    private class ViewHolder{
        ImageView iv;
        ImageView select;
        TextView name;
        TextView number;
    }
}
