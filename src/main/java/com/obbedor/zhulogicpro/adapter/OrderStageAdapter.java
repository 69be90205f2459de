/*
 * Lists the payment stages of an order, one row per stage. Each row shows the stage title, status
 * text and colour, comment, amount due, amount paid and any addition amount. The stage list comes
 * from the constructor or setOrderStageBeans, which also redraws the rows.
 * setAdditionResponseVOBeans only stores the addition list, which is read at bind time to decide
 * whether the last row shows "+¥ 0". Taps are passed by row position to the listener set with
 * setOnItemClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class OrderStageAdapter extends BaseRecyclerViewAdapter<OrderStageAdapter.OrderStageHolder> {
    /**
     * Called with the row position on each tap. The click handler does not check it for null, so
     * it must be set before any row can be tapped.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private List<OrderVO.OrderStageListBean> orderStageBeans;
    /**
     * Only whether this list is empty is used, and only for the last row.
     */
    private List<OrderVO.OrderAdditionResponseVOBean> additionResponseVOBeans;

    public OrderStageAdapter(Context context, List<OrderVO.OrderStageListBean> orderStageBeans) {
        this.context = context;
        this.orderStageBeans = orderStageBeans;
    }

    /**
     * Does not redraw, so the new list takes effect at the next bind. Setting it before
     * setOrderStageBeans includes it in that refresh.
     */
    public void setAdditionResponseVOBeans(List<OrderVO.OrderAdditionResponseVOBean> additionResponseVOBeans) {
        this.additionResponseVOBeans = additionResponseVOBeans;
    }

    public void setOrderStageBeans(List<OrderVO.OrderStageListBean> orderStageBeans) {
        this.orderStageBeans = orderStageBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OrderStageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_stage_item, parent, false);
        return new OrderStageHolder(view);
    }

    @Override
    public int getItemCount() {
        return orderStageBeans.size();
    }

    @Override
    public void onBindViewHolder(OrderStageHolder holder, final int position) {
        OrderVO.OrderStageListBean orderStageBean = orderStageBeans.get(position);
        // A null stage entry is skipped, so its row gets no text and no click handler from this
        // bind.
        if (orderStageBean != null) {
            holder.description.setText(orderStageBean.getComment());
            holder.shouldPay.setText("¥ " + GeneralUtil.FormatMoney2(orderStageBean.getPaymentAmount()));
            holder.pay.setText("¥ " + GeneralUtil.FormatMoney2(orderStageBean.getActualAmount()));
            // getStatus both returns the text and sets the view's colour, so it needs the same
            // TextView whose text it supplies.
            holder.status.setText(getStatus(orderStageBean.getPaymentState(), holder.status));
            // Only the last stage's title gets the suffix saying it includes added and removed
            // items.
            if (position == orderStageBeans.size() - 1) {
                holder.stage.setText(orderStageBean.getStgTitle() + "（含增减项）");
            } else {
                holder.stage.setText(orderStageBean.getStgTitle());
            }
            // A positive addition is shown in red with a "+¥ " prefix. A negative one is shown in
            // green with the minus sign moved before the currency mark.
            if (orderStageBean.getAdditionAmount() != 0) {
                holder.amount.setVisibility(View.VISIBLE);
                if (orderStageBean.getAdditionAmount() > 0) {
                    holder.amount.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                    holder.amount.setBackgroundResource(R.drawable.red_bottom_line);
                    holder.amount.setText("+¥ " + GeneralUtil.FormatMoney2(orderStageBean.getAdditionAmount()));
                } else {
                    holder.amount.setTextColor(ContextCompat.getColor(context, R.color.color_44D7B6));
                    holder.amount.setBackgroundResource(R.drawable.green_bottom_line);
                    String money = GeneralUtil.FormatMoney2(orderStageBean.getAdditionAmount());
                    if (money.indexOf("-") != -1) {
                        // Keeps the text up to and including the '-', inserts "¥ ", then appends
                        // the rest. For example, "-12.50" becomes "-¥ 12.50".
                        String money1 = money.substring(0, money.indexOf("-") + 1) + "¥ " + money.substring(money.indexOf("-") + 1);
                        holder.amount.setText(money1);
                    }
                }
            } else {
                // With a zero addition, the last row still shows "+¥ 0" in red when the order has
                // any additions. Every other zero row hides the amount.
                if (CollUtil.isNotEmpty(additionResponseVOBeans) && position == orderStageBeans.size() - 1) {
                    holder.amount.setVisibility(View.VISIBLE);
                    holder.amount.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                    holder.amount.setBackgroundResource(R.drawable.red_bottom_line);
                    holder.amount.setText("+¥ 0");
                } else {
                    holder.amount.setVisibility(View.GONE);
                }
            }
            // Position is captured at bind time and passed unchanged to the listener.
            holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    /**
     * Maps payment state codes to text and colour. 100 means waiting for party A to pay and is
     * shown in black. 200 means a payment request is awaiting review, 300 means paid in full and
     * 400 means partly paid, all in red. Any other code reads "not started" and is shown in black.
     */
    private String getStatus(int status, TextView textView) {
        String value;
        switch (status) {
            case 100:
                value = "等待甲方付款";
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                break;
            case 200:
                value = "已发起收款申请待审核";
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                break;
            case 300:
                value = "已付清";
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                break;
            case 400:
                value = "部分付款";
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                break;
            default:
                value = "未开始";
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                break;
        }
        return value;
    }

    /**
     * Holder whose seven view fields are filled by the binding class above when the constructor
     * calls ButterKnife.bind.
     */
    class OrderStageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stage)
        TextView stage;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.should_pay)
        TextView shouldPay;
        @BindView(R.id.pay)
        TextView pay;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.layout)
        LinearLayout layout;
        public OrderStageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
