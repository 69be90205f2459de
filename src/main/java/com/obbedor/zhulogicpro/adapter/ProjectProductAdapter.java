/*
 * Renders product groups, one row per ProductType, each holding its own nested SwipeRecyclerView
 * of products. onBindViewHolder fills the group name and count, then builds a fresh
 * ProjectProductListAdapter for that group's items and passes it the current edit flag. Child
 * clicks and swipe-menu clicks are passed up with both the group position and the child position,
 * through OnChildClickListener and OnRightClickListener. setEdit and setProductList redraw every
 * group, which rebuilds every nested adapter.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductType;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.SwipeDeleteView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ProjectProductAdapter extends BaseRecyclerViewAdapter<ProjectProductAdapter.OrderTypeHolder> {

    private Context context;
    private List<ProductType> productList;
    private OnRightClickListener onRightClickListener;
    private OnChildClickListener onChildClickListener;
    /**
     * Edit mode is copied into each nested adapter at bind time, so a change only reaches them
     * through setEdit's full redraw.
     */
    private boolean isEdit;

    public ProjectProductAdapter(Context context, List<ProductType> productList) {
        this.context = context;
        this.productList = productList;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setProductList(List<ProductType> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public OrderTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_product_type,parent,false);
        return new OrderTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderTypeHolder holder, int position) {
        ProductType type = productList.get(position);
        // A null group leaves the row as it was last bound, since nothing below runs.
        if (type != null) {
            holder.typeName.setText(type.getArea());
            //类型下面的产品列表
            if (CollUtil.isNotEmpty(type.getItemAreaList())) {
                // Shows the item total, for example "共3款" for a group of three products.
                holder.count.setText("共" + type.getItemAreaList().size() + "款");
                ProjectProductListAdapter adapter = new ProjectProductListAdapter(context,type.getItemAreaList());
                adapter.setEdit(isEdit);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int cPosition) {
                        // position is the group position captured at this bind; cPosition comes
                        // from the nested adapter.
                        onChildClickListener.onChildClick(position,cPosition);
                    }
                });
                // getAdapter() is null on the holder's first bind with items, or after an empty
                // group cleared it. The menu creator and click listener are set then, before setAdapter.
                if (holder.recycler.getAdapter() == null) {
                    holder.recycler.setSwipeMenuCreator(new SwipeDeleteView(context));
                    // set only once per holder, so the group position is read when clicked
                    holder.recycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                        @Override
                        public void onItemClick(SwipeMenuBridge menuBridge, int cPosition) {
                            // getAdapterPosition is read at click time, so it gives the group's
                            // current position, counted with the list's header view.
                            onRightClickListener.onRightClick(menuBridge, holder.getAdapterPosition(), cPosition);
                        }
                    });
                }
                // A new nested adapter is made on every bind, so the child list always matches
                // this group's current items.
                holder.recycler.setAdapter(adapter);
            } else {
                // A null or empty item list shows zero, and the recycler drops any adapter left
                // from an earlier bind of this holder.
                holder.count.setText("共0款");
                holder.recycler.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class OrderTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.recycler)
        SwipeRecyclerView recycler;
        public OrderTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Layout manager and divider go here, once per holder: addItemDecoration adds another
            // divider on each call, so doing it in bind would stack dividers on reused holders.
            recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
            recycler.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context,10), ContextCompat.getColor(context,R.color.white)));
        }
    }

    /**
     * Receives the swipe menu bridge, the group's adapter position and the child position within
     * that group.
     */
    public interface OnRightClickListener {
        void onRightClick(SwipeMenuBridge menuBridge,int position,int cPosition);
    }

}
