package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MyMessage;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

/**
 * The messages of one kind, in the rows of MessageAdapter (its RecyclerView form): the text,
 * yellow while unread (status 0), and the time to the minute. A tap reports the position.
 */
public class AllNoticesAdapter extends BaseRecyclerViewAdapter<AllNoticesAdapter.NoticeHolder> {
    private Context context;
    private List<MyMessage> list;
    private OnItemClickListener onItemClickListener;

    public AllNoticesAdapter(Context context, List<MyMessage> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** A new or refreshed list: every row is redrawn. */
    public void setList(List<MyMessage> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** A page was appended to list from position start on: only the new rows are drawn. */
    public void setList(List<MyMessage> list, int start) {
        this.list = list;
        notifyItemRangeInserted(start, list.size() - start);
    }

    /** The row at position changed (e.g. it was read). */
    public void setPosition(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        MyMessage message = list.get(position);
        holder.msg.setTextColor(ContextCompat.getColor(context, message.getStatus() == 0 ? R.color.main_yellow : R.color.color_b5));
        holder.msg.setText(message.getContent());
        holder.time.setText(GeneralUtil.FormatTimeMinute(message.getCreate_time()));
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        TextView msg, time;

        NoticeHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
            time = itemView.findViewById(R.id.time);
        }
    }
}
