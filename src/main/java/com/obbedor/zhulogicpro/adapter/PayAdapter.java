/*
 * Lists payment methods, each row showing the method's icon and name with a selected or unselected
 * mark. Selection state is read from the Payment objects, and the adapter never changes it itself.
 * A tap only reports the row's position to the listener set with setOnItemClickListener. The marks
 * change on screen only after a redraw, such as the one setPaymentList triggers.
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
import com.obbedor.zhulogicpro.entity.Payment;

import java.util.List;

public class PayAdapter extends BaseRecyclerViewAdapter<PayAdapter.PayHolder> {

    private Context context;
    private List<Payment> paymentList;
    private OnItemClickListener onItemClickListener;

    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList;
        notifyDataSetChanged();
    }

    public PayAdapter(Context context, List<Payment> paymentList) {
        this.context = context;
        this.paymentList = paymentList;
    }

    @Override
    public PayAdapter.PayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_item, parent, false);
        return new PayHolder(view);
    }

    @Override
    public void onBindViewHolder(PayHolder holder, int position) {
        // getSource() must return a drawable resource id, because it goes straight to
        // setImageResource.
        holder.iv.setImageResource(paymentList.get(position).getSource());
        holder.text.setText(paymentList.get(position).getName());

        // Both branches set the mark image, so a recycled holder never keeps the previous row's
        // mark.
        if (paymentList.get(position).isSelect()) {
            holder.select.setImageResource(R.mipmap.pay_select);
        } else {
            holder.select.setImageResource(R.mipmap.unselect);
        }

        // The listener is called without a null check, so setOnItemClickListener must run before
        // any row can be tapped. The lambda captures the position from bind time.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class PayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public PayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
