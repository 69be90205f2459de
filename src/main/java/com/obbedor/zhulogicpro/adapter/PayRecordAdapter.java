/*
 * Renders an order's payment and refund records. Type 1 rows are payments and all other types are
 * refunds. The type picks the title, the channel text and the amount label, and together with the
 * status code it also picks the status label and color through getStatus. Every row shows the
 * apply time, status and actual amount, and the voucher layout is hidden on every bind. The list
 * is fixed at construction because no setter exists.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class PayRecordAdapter extends BaseRecyclerViewAdapter<PayRecordAdapter.PayRecordHolder> {

    private Context context;
    private List<OrderVO.OrderReceiveListBean> orderReceiveListBeanList;

    public PayRecordAdapter(Context context, List<OrderVO.OrderReceiveListBean> orderReceiveListBeanList) {
        this.context = context;
        this.orderReceiveListBeanList = orderReceiveListBeanList;
    }

    @Override
    public PayRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_record_item, parent, false);
        return new PayRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(PayRecordHolder holder, int position) {
        // Only type 1 counts as a payment; any other value, including 0, takes the refund branch.
        if (orderReceiveListBeanList.get(position).getType() == 1) {
            holder.stgTitle.setText("支付内容（" + orderReceiveListBeanList.get(position).getTitle() + "）");
            // This default channel text is built without an emptiness check; offline payments
            // overwrite it just below.
            holder.payType.setText("付款方式（" + orderReceiveListBeanList.get(position).getPaymentChannelDisplay() + "）");
            holder.payText.setText("实付金额");

            // For offline payments (getOffline() == 1), the channel text is rebuilt and may gain
            // up to two extra lines. Example: an empty channel, remit code "A1" and an empty
            // account name give "付款方式--\n汇款识别码：A1".
            if (orderReceiveListBeanList.get(position).getOffline() == 1) {
                String payTypeStr = "";
                if (GeneralUtil.isNotEmpty(orderReceiveListBeanList.get(position).getPaymentChannelDisplay())) {
                    payTypeStr = "付款方式（" + orderReceiveListBeanList.get(position).getPaymentChannelDisplay() + "）";
                } else {
                    payTypeStr = "付款方式--";
                }

                if (GeneralUtil.isNotEmpty(orderReceiveListBeanList.get(position).getRemitCode())) {
                    payTypeStr += "\n汇款识别码：" + orderReceiveListBeanList.get(position).getRemitCode();
                }

                if (GeneralUtil.isNotEmpty(orderReceiveListBeanList.get(position).getAccountName())) {
                    payTypeStr += "\n甲方付款账号：" + orderReceiveListBeanList.get(position).getAccountName();
                }

                holder.payType.setText(payTypeStr);
            }
        } else {
            holder.stgTitle.setText("退款内容（" + orderReceiveListBeanList.get(position).getTitle() + "）");
            if (GeneralUtil.isNotEmpty(orderReceiveListBeanList.get(position).getPaymentChannelDisplay())) {
                holder.payType.setText("退款方式（" + orderReceiveListBeanList.get(position).getPaymentChannelDisplay() + "）");
            } else {
                holder.payType.setText("退款方式--");
            }
            holder.payText.setText("退款金额");
        }

        // The apply time is formatted by GeneralUtil.FormatTimeDay with a pattern precise to the
        // minute.
        holder.time.setText(GeneralUtil.FormatTimeDay(orderReceiveListBeanList.get(position).getApplyTime(), "yyyy-MM-dd HH:mm"));

        // getStatus sets the TextView's color as a side effect while returning its label, so text
        // and color come from the same switch.
        holder.status.setText(getStatus(orderReceiveListBeanList.get(position).getStatus(), holder.status, orderReceiveListBeanList.get(position).getType()));

        // Hidden on every bind; nothing in this adapter makes the voucher layout visible again.
        holder.voucherLayout.setVisibility(View.GONE);

        // The actual amount is formatted by GeneralUtil.FormatMoney2 and prefixed with the yuan
        // sign and a space.
        holder.pay.setText("¥ " + GeneralUtil.FormatMoney2(orderReceiveListBeanList.get(position).getActualAmount()));
    }

    /**
     * Maps status codes 100, 300 and 400 to a label and a text color. Only 300 depends on type:
     * type 1 gives the payment-success label and any other type gives the refund-success label.
     * Any other code returns an empty string and leaves the TextView's current color as it was.
     */
    private String getStatus(int status, TextView textView, int type) {
        String orderStatus = "";
        switch (status) {
            case 100:
                orderStatus = "待审核";
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                break;
            case 300:
                orderStatus = (type == 1) ? "支付成功" : "退款成功";
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_44D7B6));
                break;
            case 400:
                orderStatus = "被驳回";
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
                break;
        }

        return orderStatus;
    }

    @Override
    public int getItemCount() {
        return orderReceiveListBeanList.size();
    }

    class PayRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.stgTitle)
        TextView stgTitle;
        @BindView(R.id.pay_type)
        TextView payType;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.voucher_layout)
        LinearLayout voucherLayout;
        @BindView(R.id.pay)
        TextView pay;
        @BindView(R.id.pay_text)
        TextView payText;

        public PayRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
