/*
 * Lists tabs from a list of OrderTab entries, one inflated row per entry. Each bound row shows the
 * tab name, and shows its line image only when that tab is marked selected. Tapping a row reports
 * its index to the listener. Selection is held in the OrderTab objects, so a caller changes the
 * flags and then passes the list to setOrderTabList to redraw.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderTab;

import java.util.List;

public class ProductTabAdapter extends BaseRecyclerViewAdapter<ProductTabAdapter.TabHolder> {
    private Context context;
    /**
     * Read by index in every bind, and the adapter itself never modifies it.
     */
    private List<OrderTab> orderTabList;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public ProductTabAdapter(Context context,List<OrderTab> orderTabList){
        this.context = context;
        this.orderTabList = orderTabList;
    }

    /**
     * Swaps the list reference and redraws every row, which is also how a change of selected tab
     * becomes visible.
     */
    public void setOrderTabList(List<OrderTab> orderTabList){
        this.orderTabList = orderTabList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductTabAdapter.TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_tab_item,parent,false);
        return new ProductTabAdapter.TabHolder(view);
    }

    @Override
    public int getItemCount() {
        return orderTabList.size();
    }

    @Override
    public void onBindViewHolder(ProductTabAdapter.TabHolder holder, int position) {
        holder.text.setText(orderTabList.get(position).getName());
        // GONE removes the line from the layout for unselected tabs. Both states are set on every
        // bind because rows are reused.
        if (orderTabList.get(position).isSelect()){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.GONE);
        }

        // The listener has to be set before a row is tapped, since the click calls it directly
        // with the bound position.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    class TabHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.line)
        ImageView line;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public TabHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
