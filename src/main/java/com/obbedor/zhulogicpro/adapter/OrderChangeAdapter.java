/*
 * Shows a list of order change records as rows, each with a name, code, item count, price
 * difference and status badge. The list is held by reference and replaced through
 * setOrderModifyListBeans, which redraws every row. onBindViewHolder styles each row from the
 * record's confirmed value. It forwards taps on the row and on its confirm and cancel buttons to
 * listeners the caller registers, passing the row position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class OrderChangeAdapter extends BaseRecyclerViewAdapter<OrderChangeAdapter.OrderChangeHolder> {

    private Context context;
    /**
     * Read in getItemCount and onBindViewHolder without a null check, so it must be non-null
     * whenever the list is drawn.
     */
    private List<OrderVO.OrderModifyListBean> orderModifyListBeans;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private BaseRecyclerViewAdapter.OnButtonClickListener onButtonClickListener;

    public OrderChangeAdapter(Context context, List<OrderVO.OrderModifyListBean> orderModifyListBeans) {
        this.context = context;
        this.orderModifyListBeans = orderModifyListBeans;
    }

    public void setOrderModifyListBeans(List<OrderVO.OrderModifyListBean> orderModifyListBeans) {
        this.orderModifyListBeans = orderModifyListBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnButtonClickListener(BaseRecyclerViewAdapter.OnButtonClickListener onButtonClickListener){
        this.onButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public OrderChangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_change, parent, false);
        return new OrderChangeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderChangeHolder holder, int position) {

        // The record may be null; then only the name width and the three click listeners below are
        // applied to the row.
        OrderVO.OrderModifyListBean orderModifyListBean = orderModifyListBeans.get(position);

        //设置textView的最大宽度，保证其它都显示全
        holder.name.setMaxWidth(DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 120));

        if (orderModifyListBean != null) {

            holder.name.setText(orderModifyListBean.getName());
            holder.code.setText("编号：" + orderModifyListBean.getCode());
            holder.count.setText("修改总款数：" + orderModifyListBean.getQty() + "款");
            holder.price.setText("增减项费用：¥" + GeneralUtil.FormatMoney(orderModifyListBean.getTotalPrice()));

            //初始隐藏确认、取消按钮
            holder.confirm.setVisibility(View.GONE);
            // Hiding both buttons before the status check matters because holders are reused:
            // without it, a row that once showed a pending record would keep its buttons after
            // binding a confirmed one.
            holder.cancel.setVisibility(View.GONE);

            // confirmed selects the badge. A value of 0 shows the pending style and reveals
            // confirm and cancel. Values 1 and 2 each set their own style and leave both buttons
            // hidden. Any other value changes neither the status text nor its colors.
            if (orderModifyListBean.getConfirmed() == 0) {
                holder.status.setText("待确认");
                holder.status.setBackgroundResource(R.drawable.round_all_ffe6e6);
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                holder.confirm.setVisibility(View.VISIBLE);
                holder.cancel.setVisibility(View.VISIBLE);

            } else if (orderModifyListBean.getConfirmed() == 1) {
                holder.status.setText("已确认");
                holder.status.setBackgroundResource(R.drawable.round_all_cbf4eb);
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.color_44D7B6));
            } else if (orderModifyListBean.getConfirmed() == 2) {
                holder.status.setText("已取消");
                holder.status.setBackgroundResource(R.drawable.round_all_f1f1f1);
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }

        }

        //点击事件
        holder.cancel.setOnClickListener(view -> onButtonClickListener.onButtonClick(position, holder.cancel));
        // The lambdas capture position as it was at bind time and call the listeners without a
        // null check, so both listeners must be set before the user can tap a row.
        holder.confirm.setOnClickListener(view -> onButtonClickListener.onButtonClick(position, holder.confirm));
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));

    }

    @Override
    public int getItemCount() {

        // Every record gets its own row; an empty list shows no rows.
        return orderModifyListBeans.size();
    }

    class OrderChangeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.confirm)
        TextView confirm;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.cancel)
        TextView cancel;

        public OrderChangeHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
