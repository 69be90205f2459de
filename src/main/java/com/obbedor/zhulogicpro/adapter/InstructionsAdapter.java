/*
 * Shows coupon instructions as rows that are either expanded or collapsed, following each entry's
 * isOpen flag. An expanded row shows the content text and an up icon; a collapsed row hides the
 * content and shows a down icon. A tap on a row's layout only reports the position and R.id.layout
 * to the OnOpenListener given through setOpenListener. Nothing here changes isOpen, so a row
 * changes state only when its entry is updated and bound again, for example after
 * setCouponInstructionsList.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CouponInstructions;

import java.util.List;

public class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.ViewHolder> {
    private Context context;
    private List<CouponInstructions> couponInstructionsList;
    private BaseRecyclerViewAdapter.OnOpenListener openListener;

    public InstructionsAdapter(Context context, List<CouponInstructions> couponInstructionsList) {
        this.context = context;
        this.couponInstructionsList = couponInstructionsList;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener with
     * no null check.
     */
    public void setOpenListener(BaseRecyclerViewAdapter.OnOpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * Replaces the list reference and rebinds every row, which is how changed isOpen flags reach
     * the screen.
     */
    public void setCouponInstructionsList(List<CouponInstructions> couponInstructionsList) {
        this.couponInstructionsList = couponInstructionsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.instruction_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set the visibility and the icon, so a recycled row never keeps the state
        // of the entry it showed before.
        if (couponInstructionsList.get(position).isOpen()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.sign.setImageResource(R.mipmap.coupon_up);
        }else {
            holder.description.setVisibility(View.GONE);
            holder.sign.setImageResource(R.mipmap.coupon_down);
        }
        holder.textView.setText(couponInstructionsList.get(position).getName());
        holder.description.setText(couponInstructionsList.get(position).getContent());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openListener.open(position, R.id.layout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponInstructionsList.size();
    }

    /**
     * Looks up the row's four views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView textView, description;
        ImageView sign;
        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            textView = itemView.findViewById(R.id.textView);
            description = itemView.findViewById(R.id.description);
            sign = itemView.findViewById(R.id.sign);
        }
    }
}
