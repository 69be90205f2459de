/*
 * Draws a vertical timeline of Diary entries. Each row has a circle marker, connector lines above
 * and below it, the entry content and its formatted show time. Rows are built from
 * order_diary_item and cached in a ViewHolder, and the position alone decides which connectors and
 * which marker shape are shown.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Diary;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class OrderRefundAdapter extends BaseAdapter {
    private Context context;
    private List<Diary>diaryList;
    public OrderRefundAdapter(Context context,List<Diary>diaryList) {
        this.context=context;
        this.diaryList=diaryList;
    }

    @Override
    public int getCount() {
        return diaryList.size();
    }

    @Override
    public Object getItem(int position) {
        return diaryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            // Inflating against the parent with attachToRoot false gives the row layout params
            // from the list without adding it to the parent.
            convertView= LayoutInflater.from(context).inflate(R.layout.order_diary_item, parent, false);
            holder.circle=(ImageView)convertView.findViewById(R.id.circle);
            holder.log_viewTop=convertView.findViewById(R.id.log_viewTop);
            holder.log_viewBottom=convertView.findViewById(R.id.log_viewBottom);
            holder.log_msg=(TextView)convertView.findViewById(R.id.log_msg);
            holder.log_time=(TextView)convertView.findViewById(R.id.log_time);
            convertView.setTag(holder);
        }else holder=(ViewHolder)convertView.getTag();

        // The first row hides its top line and the last row its bottom line, so the chain starts
        // and ends at a marker; a single entry hides both lines.
        if (position==0)holder.log_viewTop.setVisibility(View.GONE);
        else holder.log_viewTop.setVisibility(View.VISIBLE);
        if (position==diaryList.size()-1)holder.log_viewBottom.setVisibility(View.GONE);
        else holder.log_viewBottom.setVisibility(View.VISIBLE);
        // The lines and the message text are set to orange on every bind, whatever the position.
        holder.log_viewTop.setBackgroundColor(ContextCompat.getColor(context,R.color.orange));
        holder.log_viewBottom.setBackgroundColor(ContextCompat.getColor(context,R.color.orange));
        holder.log_msg.setTextColor(ContextCompat.getColor(context,R.color.orange));

        // The first entry gets the ring drawable and every later entry the filled circle.
        if (position==0)holder.circle.setBackgroundResource(R.drawable.stage_ring_orange);
        else holder.circle.setBackgroundResource(R.drawable.stage_circle_orange);
        holder.log_msg.setText(diaryList.get(position).getContent());
        holder.log_time.setText(GeneralUtil.FormatTimeMinute(diaryList.get(position).getShow_time()));
        return convertView;
    }
    private class ViewHolder{
        ImageView circle;
        View log_viewTop;
        View log_viewBottom;
        TextView log_msg;
        TextView log_time;
    }
}
