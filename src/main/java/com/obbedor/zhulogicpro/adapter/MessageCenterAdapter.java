/*
 * Shows notice categories in a RecyclerView, each with a title, a content line, a time and an
 * unread-count badge. setNoticesList swaps the list and redraws all rows. A tap on a row's layout
 * reports the row position to the listener registered through setOnItemClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Notices;

import java.util.List;

public class MessageCenterAdapter extends BaseRecyclerViewAdapter<MessageCenterAdapter.NoticeHolder> {

    private Context context;
    private List<Notices> noticesList;
    private OnItemClickListener onItemClickListener;

    public MessageCenterAdapter(Context context,List<Notices> noticesList){
        this.context = context;
        this.noticesList = noticesList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setNoticesList(List<Notices> noticesList){
        this.noticesList = noticesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return noticesList.size();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_item,parent,false);
        NoticeHolder holder = new NoticeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        Notices notices = noticesList.get(position);
        // A null entry binds nothing for this row.
        if (notices != null){
            holder.text.setText(notices.getTitleName());
            // The badge is hidden at 0 or below, shows the count up to 99, and shows 99+ above
            // that: 7 shows 7, and 150 shows 99+.
            if (notices.getSum() > 0){
                holder.count.setVisibility(View.VISIBLE);
                if (notices.getSum() > 99){
                    holder.count.setText("99+");
                }else{
                    holder.count.setText(notices.getSum()+"");
                }
            }else{
                holder.count.setVisibility(View.GONE);
            }
            holder.time.setText(notices.getCreateTimeDisplay());
            // A null or empty content falls back to fixed text: type 100 gets the customer-service
            // record line, and any other type gets the no-reminders line.
            if (notices.getContent() != null && !"".equals(notices.getContent())){
                holder.content.setText(notices.getContent());
            }else if (notices.getType() == 100){
                holder.content.setText("查看与客服的沟通记录");
            }else{
                holder.content.setText("暂无消息提醒");
            }
            // The listener receives the position captured at bind time and must be set before rows
            // are tapped.
            holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    class NoticeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
