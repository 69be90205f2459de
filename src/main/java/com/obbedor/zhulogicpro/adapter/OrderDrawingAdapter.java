/*
 * Shows an order's drawings as RecyclerView rows, one per OrderDrawingResponseVOBean in the
 * current list. Each row shows the drawing name and its area, plus either a confirmed mark or a
 * confirm button. Confirm and download taps are forwarded to the OnButtonClickListener with the
 * row position and the tapped view. setOrderDrawingResponseVOBeanList swaps the list and redraws
 * all rows. The listener is called directly from the row click handlers, so it has to be set
 * before any row is tapped.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderProduceData;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.List;

/**
 * 订单图纸列表适配器
 */
public class OrderDrawingAdapter extends BaseRecyclerViewAdapter<OrderDrawingAdapter.OrderDrawingHolder> {
    private Context context;
    /**
     * Backing list. It is stored as given and read on every bind and count, so it must not be
     * null.
     */
    private List<OrderProduceData.OrderDrawingResponseVOBean> orderDrawingResponseVOBeanList;
    /**
     * Single receiver for the taps on every row. The listener can tell the two buttons apart by
     * the view it is passed.
     */
    private OnButtonClickListener onButtonClickListener;

    public OrderDrawingAdapter(Context context, List<OrderProduceData.OrderDrawingResponseVOBean> orderDrawingResponseVOBeanList) {
        this.context = context;
        this.orderDrawingResponseVOBeanList = orderDrawingResponseVOBeanList;
    }

    public void setOrderDrawingResponseVOBeanList(List<OrderProduceData.OrderDrawingResponseVOBean> orderDrawingResponseVOBeanList) {
        this.orderDrawingResponseVOBeanList = orderDrawingResponseVOBeanList;
        // The whole list is redrawn because the new list may differ in size and order.
        notifyDataSetChanged();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public OrderDrawingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_drawing_item, parent, false);
        return new OrderDrawingHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDrawingHolder holder, int position) {
        holder.drawName.setText(orderDrawingResponseVOBeanList.get(position).getName());
        holder.space.setText("空间：" + orderDrawingResponseVOBeanList.get(position).getArea());
        // Both views are set in each branch because holders are recycled, and a row that was
        // confirmed before must not keep its mark. Exactly one of the mark and the button is
        // visible.
        if (orderDrawingResponseVOBeanList.get(position).isConfirmed()) {
            holder.dataConfirm.setVisibility(View.VISIBLE);
            holder.confirmBt.setVisibility(View.GONE);
        } else {
            holder.dataConfirm.setVisibility(View.GONE);
            holder.confirmBt.setVisibility(View.VISIBLE);
        }
        // The name's maximum width is the screen width minus 240dp in pixels. For example, with a
        // 1080 px screen and dip2px returning 720, the name is capped at 360 px.
        int screenWidth = DensityUtil.getScreenSize(context).x;
        int dis = DensityUtil.dip2px(context, 240);
        holder.drawName.setMaxWidth(screenWidth - dis); // 限制图纸名称的最大宽度
        // The position is captured when the row is bound, and the clicked view is passed along so
        // the listener can tell confirm from download.
        holder.confirmBt.setOnClickListener(view -> onButtonClickListener.onButtonClick(position, holder.confirmBt));
        holder.download.setOnClickListener(view -> onButtonClickListener.onButtonClick(position, holder.download));
    }

    @Override
    public int getItemCount() {
        return orderDrawingResponseVOBeanList.size();
    }

    /**
     * Row holder. Its fields are filled by the generated OrderDrawingHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    class OrderDrawingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cad_iv)
        ImageView cadIv;
        @BindView(R.id.custom)
        TextView custom;
        @BindView(R.id.draw_img_layout)
        RelativeLayout drawImgLayout;
        @BindView(R.id.space)
        TextView space;
        @BindView(R.id.draw_name)
        TextView drawName;
        @BindView(R.id.data_confirm)
        ImageView dataConfirm;
        @BindView(R.id.confirm_bt)
        TextView confirmBt;
        @BindView(R.id.draw_layout)
        RelativeLayout drawLayout;
        @BindView(R.id.download)
        LinearLayout download;

        public OrderDrawingHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any of the fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
