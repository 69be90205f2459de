/*
 * Shows an order's extra charges, one row per bean, with its comment and a signed amount. The list
 * is given once at construction, and a null list is shown as empty.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

/**
 * An order's added and removed charges: what each is for and its amount, "+¥" or "-¥".
 */
public class ChargeDetailAdapter extends BaseRecyclerViewAdapter<ChargeDetailAdapter.ChargeHolder> {
    private Context context;
    private List<OrderVO.OrderAdditionResponseVOBean> list;

    public ChargeDetailAdapter(Context context, List<OrderVO.OrderAdditionResponseVOBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never asks to bind a row from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public ChargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargeHolder(LayoutInflater.from(context).inflate(R.layout.charge_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChargeHolder holder, int position) {
        OrderVO.OrderAdditionResponseVOBean bean = list.get(position);
        holder.name.setText(bean.getComment());
        // The sign picks the prefix and the absolute value is formatted, so -12.5 shows as "-¥ "
        // plus the formatted 12.5, and 12.5 as "+¥ " plus the same text. Zero counts as positive.
        double amount = bean.getAmount();
        holder.amount.setText((amount < 0 ? "-¥ " : "+¥ ") + GeneralUtil.FormatMoney2(Math.abs(amount)));
    }

    class ChargeHolder extends RecyclerView.ViewHolder {
        TextView name, amount;

        ChargeHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
