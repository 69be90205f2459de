package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.UserTdItem;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

/**
 * Lists to-do items with title, description, time and an unread dot. A row tap is forwarded to the
 * listener with its position.
 */
public class TodoAdapter extends BaseRecyclerViewAdapter<TodoAdapter.TodoHolder> {

    private Context context;
    private List<UserTdItem> userTdItemList;
    private OnItemClickListener onItemClickListener;

    /**
     * Swaps in a new list and redraws every row.
     */
    public void setUserTdItemList(List<UserTdItem> userTdItemList) {
        this.userTdItemList = userTdItemList;
        notifyDataSetChanged();
    }

    public TodoAdapter(Context context, List<UserTdItem> userTdItemList) {
        this.context = context;
        this.userTdItemList = userTdItemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return userTdItemList.size();
    }

    @Override
    public TodoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.todo_item, parent, false);
        return new TodoHolder(view);
    }

    @Override
    public void onBindViewHolder(TodoHolder holder, final int position) {
        UserTdItem userTdItem = userTdItemList.get(position);

        // A null entry still counts toward the item count, but nothing is bound for it, not even
        // the click listener.
        if (userTdItem != null) {
            holder.todoName.setText(userTdItem.getTitle());

            // Empty content leaves the description text as it was.
            if (GeneralUtil.isNotEmpty(userTdItem.getContent())) {
                if (userTdItem.getContent().indexOf("完善个人信息并加入项目") != -1) {
                    // The phrase is 11 characters, so the span covers exactly that phrase. For
                    // example, at index 5 the range is 5 to 16.
                    holder.todoDesc.setText(GeneralUtil.tvChangeColor(context, userTdItem.getContent(), R.color.color_e56a69, userTdItem.getContent().indexOf("完善个人信息并加入项目"), userTdItem.getContent().indexOf("完善个人信息并加入项目") + 11));
                } else {
                    holder.todoDesc.setText(userTdItem.getContent());
                }
            }

            holder.time.setText(GeneralUtil.formatNull(userTdItem.getCreateTimeDisplay()));
            // isRead 0 shows the unread dot. Any other value hides it.
            if (userTdItem.getIsRead() == 0) {
                holder.point.setVisibility(View.VISIBLE);
            } else {
                holder.point.setVisibility(View.GONE);
            }

            // A listener must be set before the first tap, or the call fails on null.
            holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    class TodoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.point)
        ImageView point;
        @BindView(R.id.todo_name)
        TextView todoName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.todo_desc)
        TextView todoDesc;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.layout)
        LinearLayout layout;

        public TodoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
