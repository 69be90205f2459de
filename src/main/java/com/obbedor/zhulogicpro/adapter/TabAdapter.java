/*
 * Renders OrderTab entries as tabs. The selected tab gets color_e56a69 text and a visible
 * underline, and the others get text_black text and no underline. Selection state lives in each
 * OrderTab's select flag, so changing it means updating those flags and calling setOrderTabList,
 * which rebinds every tab. Taps on a label report the tab's position to the listener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderTab;

import java.util.List;

public class TabAdapter extends BaseRecyclerViewAdapter<TabAdapter.TabHolder> {
    private List<OrderTab> orderTabList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public TabAdapter(Context context, List<OrderTab> orderTabList){
        this.context = context;
        this.orderTabList = orderTabList;
    }

    public void setOrderTabList(List<OrderTab> orderTabList){
        this.orderTabList = orderTabList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class TabHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.underLine)
        View underLine;

        public TabHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_* attributes of tab_item's root. The
        // RecyclerView's layout manager then supplies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        return new TabHolder(view);
    }

    @Override
    public int getItemCount() {
        return orderTabList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.text.setText(orderTabList.get(position).getName());

        // Colour and underline visibility are set in both branches, so a recycled tab never keeps
        // the previous tab's look.
        if(orderTabList.get(position).isSelect()){
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
            holder.underLine.setVisibility(View.VISIBLE);
        }else{
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            holder.underLine.setVisibility(View.GONE);
        }
        // Only the label is clickable, not the whole tab. The listener is read at tap time, and
        // the reported position is the one captured when the tab was bound.
        holder.text.setOnClickListener(v -> {
            onItemClickListener.onItemClick(position);
        });
    }
}
