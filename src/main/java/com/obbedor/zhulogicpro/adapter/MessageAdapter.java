/*
 * Shows a list of MyMessage items as rows of content and time. getView inflates message_item for
 * new rows, keeps the two text views in a ViewHolder tag, and binds the message at the given
 * position. setMyMessageList swaps the data and triggers a redraw.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MyMessage;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<MyMessage>myMessageList;

    public MessageAdapter(Context context,  List<MyMessage> myMessageList) {
        this.context = context;
        this.myMessageList = myMessageList;
    }

    public void setMyMessageList(List<MyMessage> myMessageList) {
        this.myMessageList = myMessageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return myMessageList.get(position);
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
            convertView=View.inflate(context, R.layout.message_item,null);
            holder.msg= (TextView) convertView.findViewById(R.id.msg);
            holder.time= (TextView) convertView.findViewById(R.id.time);
            // The holder is stored as the view's tag, so later calls with this convertView skip
            // the findViewById lookups.
            convertView.setTag(holder);
        }else holder=(ViewHolder)convertView.getTag();
        // Status 0 colours the text main_yellow and any other status color_b5; both branches set a
        // colour, so a recycled row never keeps the previous message's colour.
        if (myMessageList.get(position).getStatus()==0)holder.msg.setTextColor(ContextCompat.getColor(context,R.color.main_yellow));
        else holder.msg.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
        holder.msg.setText(myMessageList.get(position).getContent());
        // The create time is formatted by GeneralUtil.FormatTimeMinute before it is shown.
        holder.time.setText(GeneralUtil.FormatTimeMinute(myMessageList.get(position).getCreate_time()));
        return convertView;
    }
    private class ViewHolder{
        TextView msg;
        TextView time;
    }
}
