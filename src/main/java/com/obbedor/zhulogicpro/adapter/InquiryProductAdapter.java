/*
 * Shows inquiry items grouped by area. Each group row shows the area name, a count of its items,
 * and a nested vertical list. On each bind with items, the nested list gets a new
 * InquiryDetailListAdapter built from the group's item list and the current invalid flag.
 * setInvalid redraws every group, so the nested adapters are rebuilt with the new flag.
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
import com.obbedor.zhulogicpro.entity.InquiryType;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class InquiryProductAdapter extends  BaseRecyclerViewAdapter<InquiryProductAdapter.OrderTypeHolder>{

    private Context context;

    private List<InquiryType> productList;

    /**
     * The flag defaults to false until setInvalid is called.
     */
    private boolean isInvalid;

    public InquiryProductAdapter(Context context, List<InquiryType> productList) {
        this.context = context;
        this.productList = productList;
    }

    public void setProductList(List<InquiryType> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * The redraw is required. Nested adapters capture the flag only when they are created, and
     * this rebind is what creates them again.
     */
    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
        notifyDataSetChanged();
    }

    @Override
    public OrderTypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_product_type, viewGroup, false);
        return new OrderTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderTypeHolder holder, int i) {
        InquiryType inquiryType = productList.get(i);
        if(inquiryType!=null){
            holder.typeName.setText(inquiryType.getArea());
            // A null or empty item list shows a count of zero and clears the nested
            // adapter.
            if(CollUtil.isNotEmpty(inquiryType.getItemAreaList())){
                holder.count.setText("共"+inquiryType.getItemAreaList().size()+"款");
                // This runs on each bind of a non-empty group, and each new nested adapter also
                // builds its own dialog.
                InquiryDetailListAdapter adapter=new InquiryDetailListAdapter(context,inquiryType.getItemAreaList(),isInvalid);
                holder.recycler.setAdapter(adapter);
            }else{
                holder.count.setText("共0款");
                // Setting the adapter to null removes the list that a recycled row was showing for
                // another group.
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

        public OrderTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager and divider are set once per holder. Adding the decoration during
            // bind would stack another divider on each recycle. The divider is 10dp high and
            // white.
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 10f), ContextCompat.getColor(context, R.color.white)));
        }
    }
}
