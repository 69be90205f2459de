/*
 * Lists an order's products grouped by area, with one row per OrderTypeProduct. Each row shows the
 * area name and an item count, and it nests a vertical RecyclerView whose OrderTypeItemAdapter
 * renders that area's items. The nested list's layout manager and divider are set once per holder,
 * while a new child adapter is attached on every bind.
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
import com.obbedor.zhulogicpro.entity.OrderTypeProduct;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeAdapter extends BaseRecyclerViewAdapter<OrderTypeAdapter.OrderTypeHolder> {

    private List<OrderTypeProduct> productList;
    private Context context;

    public OrderTypeAdapter(Context context, List<OrderTypeProduct> productList) {
        this.context = context;
        this.productList = productList;
    }

    /**
     * Stores the given list itself rather than a copy, and redraws every row.
     */
    public void setProductList(List<OrderTypeProduct> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public OrderTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderTypeHolder(LayoutInflater.from(context).inflate(R.layout.order_type_product_item, parent, false));
    }

    /**
     * A null entry is not bound. The count reads 共0款 when the item list is null or empty;
     * otherwise it uses the list size, so three items give 共3款. A null item list is also replaced
     * by an empty ArrayList before it reaches the child adapter, whose getItemCount reads the
     * list's size.
     */
    @Override
    public void onBindViewHolder(OrderTypeHolder holder, int position) {
        OrderTypeProduct bean= productList.get(position);
        if (bean!=null){
            holder.typeName.setText(bean.getArea());
            if (CollUtil.isNotEmpty(bean.getItemAreaList())){
                holder.count.setText("共"+ bean.getItemAreaList().size()+"款");
            }else {
                holder.count.setText("共0款");
            }
            OrderTypeItemAdapter adapter=new OrderTypeItemAdapter(context,bean.getItemAreaList()!=null?bean.getItemAreaList():new ArrayList<>());
            holder.recycler.setAdapter(adapter);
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
        RecyclerView recycler;

        /**
         * This setup is done in the holder rather than in bind, because each addItemDecoration
         * call adds one more divider. The divider is 10dp converted to pixels, drawn in white.
         */
        public OrderTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 10), ContextCompat.getColor(context, R.color.white)));
        }
    }
}
