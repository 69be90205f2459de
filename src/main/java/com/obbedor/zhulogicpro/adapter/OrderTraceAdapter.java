/*
 * Shows an order's trace as a vertical timeline with one row per Trace. Each bind first resets the
 * row to its default look and then applies the position and status rules, so a recycled holder
 * never keeps settings from its previous row. The first row shows the delivery address and the
 * last row the receive address. Both addresses are fixed when the adapter is built.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Trace;

import java.util.List;

public class OrderTraceAdapter extends BaseRecyclerViewAdapter<OrderTraceAdapter.TraceHolder> {

    private Context context;
    private List<Trace> traceList;
    private String receiveAddress;
    private String deliveryAddress;

    public OrderTraceAdapter(Context context, List<Trace> traceList, String receiveAddress, String deliveryAddress) {
        this.context = context;
        this.traceList = traceList;
        this.receiveAddress = receiveAddress;
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public TraceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraceHolder(LayoutInflater.from(context).inflate(R.layout.order_trace_item, parent, false));
    }

    /**
     * Example with three traces: position 0 hides the left connector and shows deliveryAddress;
     * position 1 keeps both connectors and an empty location; position 2 hides the right connector
     * and shows receiveAddress.
     */
    @Override
    public void onBindViewHolder(TraceHolder holder, int position) {
        holder.status.setText(traceList.get(position).getTitle());
        holder.left.setVisibility(View.VISIBLE);
        holder.right.setVisibility(View.VISIBLE);
        holder.point.setBackgroundResource(R.drawable.circle_707070);
        holder.location.setText("");
        if ((position) == traceList.size() - 1) {
            holder.right.setVisibility(View.INVISIBLE);
            holder.location.setText(receiveAddress);
        }
        // With a single trace both checks match. This one runs second, so deliveryAddress is the
        // text shown, and both connectors end up hidden.
        if (position == 0) {
            holder.left.setVisibility(View.INVISIBLE);
            holder.location.setText(deliveryAddress);
        }
        // Only status 200 gets the orange point and a bold title. Every other value sets grey and
        // regular weight again, which a recycled holder needs.
        if (traceList.get(position).getStatus() == 200) {
            holder.point.setBackgroundResource(R.drawable.circle_orange);
            holder.status.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.point.setBackgroundResource(R.drawable.circle_707070);
            holder.status.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    class TraceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;
        @BindView(R.id.point)
        ImageView point;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.layout)
        LinearLayout layout;

        public TraceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
