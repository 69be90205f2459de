/*
 * Shows a list of OrderVO entries as rows of a RecyclerView: order code, project, status, creation
 * time, cover image and item count, total price, the current payment stage and a row of action
 * buttons. onBindViewHolder first hides every action button, turns on those the order's state
 * calls for, keeps at most three visible and moves the rest into an overflow popup built from
 * OrderWindow. Button taps, overflow entries and the collaboration header go to
 * OnOrderClickListener with a view id and the bound position, while a tap on the row itself opens
 * OrderDetailsActivity with the order id. The list is held by reference, so callers replace it
 * through setOrderList or setList.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.OrderDetailsActivity;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.obbedor.zhulogicpro.view.popupWindow.OrderWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/*
 * 订单
 * */
public class OrderAdapter extends BaseRecyclerViewAdapter<OrderAdapter.ViewHolder> {

    /**
     * Must be an Activity, as the constructor casts it; a plain Context fails there with
     * ClassCastException. It inflates rows, starts the details screen and hosts Glide loads,
     * toasts and popups.
     */
    private Activity context;
    /**
     * Held by reference; getItemCount and every bind read it directly, so it must not be null.
     */
    private List<OrderVO> orderList;
    /**
     * Must be set before any action button or overflow entry is tapped, since the listeners call
     * it directly.
     */
    private OnOrderClickListener onOrderClickListener;

    public OrderAdapter(Context context, List<OrderVO> orderList) {
        this.context = (Activity) context;
        this.orderList = orderList;
    }

    /**
     * Swaps in a new list and redraws every row; setList is the call for rows only appended at the
     * end.
     */
    public void setOrderList(List<OrderVO> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * Inserts the rows from position, the old list size, to the end of the new list. For example,
     * with 10 orders and position 4, rows 4 to 9 (6 rows) are inserted. position must not exceed
     * data.size(), or the count goes negative.
     */
    public void setList(List<OrderVO> data, int position) {
        this.orderList = data;
        notifyItemRangeInserted(position, data.size() - position);
    }

    /**
     * 点击事件
     */
    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * click receives the id of the tapped button, or for an overflow entry the id of the button it
     * stands for, with the row's position; multiClick reports a tap on the collaboration header.
     */
    public interface OnOrderClickListener {
        void click(int id, int position);

        void multiClick(int position);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Row views are bound by ButterKnife in the constructor; orderWindow and stringList carry the
     * overflow state from a bind to a later tap on the overflow icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.multi)
        LinearLayout multi;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.status_layout)
        LinearLayout statusLayout;
        @BindView(R.id.top)
        RelativeLayout top;
        @BindView(R.id.iv)
        SmartImageView iv;
        @BindView(R.id.order_project)
        TextView orderProject;
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.delete_order)
        TextView deleteOrder;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.center)
        RelativeLayout center;
        @BindView(R.id.stgTitle)
        TextView stgTitle;
        @BindView(R.id.should_pay)
        TextView shouldPay;
        @BindView(R.id.pay_layout)
        LinearLayout payLayout;
        @BindView(R.id.order_option)
        ImageView orderOption;

        @BindView(R.id.cancel_order)
        TextView cancelOrder;
        @BindView(R.id.order_diary)
        TextView orderDiary;
        @BindView(R.id.confirm_sth)
        TextView confirmSth;
        @BindView(R.id.confirm_receiving)
        TextView confirmReceiving;
        @BindView(R.id.pay_amount)
        TextView payAmount;
        @BindView(R.id.confirm_contract)
        TextView confirmContract;
        @BindView(R.id.bt_layout)
        LinearLayout btLayout;
        @BindView(R.id.control_layout)
        LinearLayout controlLayout;
        @BindView(R.id.admin)
        TextView admin;
        @BindView(R.id.partner)
        TextView partner;
        @BindView(R.id.multiLayout)
        LinearLayout multiLayout;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;

        /**
         * Replaced on every tap of orderOption, so it always reflects the labels from the latest
         * bind.
         */
        private OrderWindow orderWindow;
        /**
         * Labels of buttons moved to the overflow, cleared and refilled on each bind; popup entry
         * positions index into this list.
         */
        private List<String> stringList = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Collaborative orders show the header with manager and collaborator names, and
        // multiLayout is expanded or collapsed by the order's isShow flag; other orders hide the
        // whole header.
        if (orderList.get(position).isCollaboration()) {
            holder.multi.setVisibility(View.VISIBLE);
            holder.admin.setText("管理者：" + orderList.get(position).getOrderAdmin());
            holder.partner.setText("协作者：" + orderList.get(position).getPartner());
            //协作者信息是否展开
            if (orderList.get(position).isShow()) {
                holder.multiLayout.setVisibility(View.VISIBLE);
            } else {
                holder.multiLayout.setVisibility(View.GONE);
            }
        } else {
            holder.multi.setVisibility(View.GONE);
        }
        holder.createTime.setText(GeneralUtil.FormatTime(orderList.get(position).getCreateTime()));

        // This and every listener below capture the position passed to this bind and look the
        // order up again when they fire.
        holder.rootLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            intent.putExtra("id", orderList.get(position).getId());
            context.startActivity(intent);
        });
        holder.orderCode.setText(orderList.get(position).getCode());
        holder.orderProject.setText(orderList.get(position).getProjectName());

        //设置订单状态
        holder.orderStatus.setText(orderList.get(position).getDescribeResponseVO().getSmallTitle());

        // Every action button starts hidden because holders are recycled; the branches below
        // mostly switch buttons on, and confirmContract and deleteOrder have no else, so without
        // this reset a reused row would keep another order's buttons.
        holder.orderOption.setVisibility(View.GONE);
        holder.cancelOrder.setVisibility(View.GONE);
        holder.orderDiary.setVisibility(View.GONE);
        holder.confirmSth.setVisibility(View.GONE);
        holder.confirmReceiving.setVisibility(View.GONE);
        holder.confirmContract.setVisibility(View.GONE);
        holder.payAmount.setVisibility(View.GONE);
        holder.deleteOrder.setVisibility(View.GONE);

        //申请取消
        if (orderList.get(position).isShowCancelButton()) {
            holder.cancelOrder.setVisibility(View.VISIBLE);
        } else {
            holder.cancelOrder.setVisibility(View.GONE);
        }
        //订单金额
        if (orderList.get(position).getStateId() > 50 && orderList.get(position).getStateId() < 400 && orderList.get(position).getPayInfomation() != null) {
            // Payment is offered only while the state id is strictly between 50 and 400 and pay
            // information exists: 100 with pay info shows it, 50 or 400 does not.
            holder.payAmount.setVisibility(View.VISIBLE);
        } else {
            holder.payAmount.setVisibility(View.GONE);
        }

        //合同确认，订单关闭
        if (orderList.get(position).getStateId() == 50) {
            // State 50 offers contract confirmation; states 400 and 600 offer deletion instead,
            // and any other state shows neither.
            holder.confirmContract.setVisibility(View.VISIBLE);
        } else if (orderList.get(position).getStateId() == 400 || orderList.get(position).getStateId() == 600) {
            holder.deleteOrder.setVisibility(View.VISIBLE);
        }

        //快递签收
        if (orderList.get(position).getDeliveryStatus() == 1) {
            holder.confirmReceiving.setVisibility(View.VISIBLE);
            // Same test as the payment button: when payment is also offered, the receiving button
            // takes the black-text style, otherwise the white-on-red style.
            if (orderList.get(position).getStateId() > 50 && orderList.get(position).getStateId() < 400 && orderList.get(position).getPayInfomation() != null) {
                holder.confirmReceiving.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                holder.confirmReceiving.setBackgroundResource(R.drawable.order_round_nine_solid);
            } else {
                holder.confirmReceiving.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.confirmReceiving.setBackgroundResource(R.drawable.order_round_red_solid);
            }
        } else {
            holder.confirmReceiving.setVisibility(View.GONE);
        }

        //成品确认
        if (orderList.get(position).getExistConfirmItems() == 1) {
            holder.confirmSth.setVisibility(View.VISIBLE);
        } else {
            holder.confirmSth.setVisibility(View.GONE);
        }

        if (CollUtil.isNotEmpty(orderList.get(position).getOrderTrackList())) {
            // Tracking is offered when the order has at least one track entry; CollUtil.isNotEmpty
            // treats a null list as empty.
            holder.orderDiary.setVisibility(View.VISIBLE);
        } else {
            holder.orderDiary.setVisibility(View.GONE);
        }

        holder.stringList.clear();
        int sum = 0;
        // Walks the button row from its last child back to the first, counting visible buttons
        // with sum capped at 4; the last three visible stay, and every earlier visible one is
        // hidden, its label appended to stringList and the overflow icon shown. For visible
        // buttons A, B, C, D, E in layout order, E, D and C stay while B then A are hidden, giving
        // stringList [B, A]. Each child is cast to TextView, so btLayout must hold only TextViews.
        for (int i = holder.btLayout.getChildCount() - 1; i >= 0; i--) {
            TextView textView = (TextView) holder.btLayout.getChildAt(i);
            if (textView.getVisibility() == View.VISIBLE) {
                if (sum <= 3) {
                    sum++;
                }
                if (sum >= 4) {
                    textView.setVisibility(View.GONE);
                    holder.stringList.add(textView.getText().toString());
                    holder.orderOption.setVisibility(View.VISIBLE);
                } else {
                    // Reached only while fewer than four visible buttons have been seen; once sum
                    // reaches 4 it stays there, so this cannot hide the icon again.
                    holder.orderOption.setVisibility(View.GONE);
                }
            }
        }
        holder.orderOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] screen = new int[2];
                view.getLocationOnScreen(screen);
                Point size = DensityUtil.getScreenSize(context);
                //size.y为屏幕⾼度 ；screen[1]为距离顶部位置
                int y = size.y - screen[1] - DensityUtil.getStatusHeight(context);
                //计算弹窗总高度，如果超出屏幕预留高度，则显示上弹窗
                int height = holder.stringList.size() * DensityUtil.dip2px(context, 34) * 2;
                // y is the room below the icon: screen height minus its top on screen minus the
                // status bar; height allows 34dp per entry, doubled. If dip2px(context, 34) gives
                // 102 and there are 2 entries, height is 408, so a y of 500 opens the popup
                // downward and 300 opens it upward.
                if (y > height) {
                    holder.orderWindow = new OrderWindow(context, holder.stringList, true);
                    holder.orderWindow.showDown(view);
                } else {
                    holder.orderWindow = new OrderWindow(context, holder.stringList, false);
                    // showUp gets the undoubled height of 34dp per entry and the icon's screen
                    // position to place the window above it.
                    holder.orderWindow.showUp(view, holder.stringList.size() * DensityUtil.dip2px(context, 34), screen);
                }
                holder.orderWindow.setOnOrderWindowClickListener(new OrderWindow.OnOrderWindowClickListener() {
                    @Override
                    public void onWindowClick(int pos) {
                        // Entries are matched by label: the cancel text maps to R.id.cancel_order
                        // and the tracking text to R.id.order_diary; any other label does nothing
                        // when tapped.
                        if ("取消订单".equals(holder.stringList.get(pos))) {
                            onOrderClickListener.click(R.id.cancel_order, position);
                        } else if ("订单跟踪".equals(holder.stringList.get(pos))) {
                            onOrderClickListener.click(R.id.order_diary, position);
                        }
                    }
                });
            }
        });

        // Only the first cover file is loaded, skipping Glide's memory cache and sized to 56dp;
        // the real item count is shown only in this branch.
        if (CollUtil.isNotEmpty(orderList.get(position).getCoverFile())) {
            Glide.with(context)
                    .load(GeneralUtil.getImagePath(orderList.get(position).getCoverFile().get(0)))
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .override(DensityUtil.dip2px(context, 56)))
                    .into(holder.iv);
            holder.size.setText("共" + orderList.get(position).getTotalNum() + "件");
        } else {
            // Clearing the pending Glide request and the drawable keeps a recycled row from
            // showing a previous order's cover, and the count reads 0.
            Glide.with(context).clear(holder.iv);
            holder.iv.setImageDrawable(null);
            holder.size.setText("共0件");
        }

        holder.price.setText("¥" + GeneralUtil.FormatMoney2(orderList.get(position).getTotalPrice()));
        // Orders with role id 2 get a no-permission toast quoting the button's own label instead
        // of reaching the listener; the payment button below follows the same rule.
        holder.confirmContract.setOnClickListener(view -> {
            //没有操作权限
            if (orderList.get(position).getRoleId() == 2) {
                GeneralUtil.showToast(context, "无" + holder.confirmContract.getText().toString() + "权限");
            } else {
                onOrderClickListener.click(R.id.confirm_contract, position);
            }
        });

        holder.confirmSth.setOnClickListener(view -> {
            onOrderClickListener.click(R.id.confirm_sth, position);
        });

        holder.orderDiary.setOnClickListener(view -> {
            onOrderClickListener.click(R.id.order_diary, position);
        });
        holder.cancelOrder.setOnClickListener(view -> {
            onOrderClickListener.click(R.id.cancel_order, position);
        });
        holder.deleteOrder.setOnClickListener(view -> {
            onOrderClickListener.click(R.id.delete_order, position);
        });

        holder.payAmount.setOnClickListener(view -> {
            //没有操作权限
            if (orderList.get(position).getRoleId() == 2) {
                GeneralUtil.showToast(context, "无" + holder.payAmount.getText().toString() + "权限");
            } else {
                onOrderClickListener.click(R.id.pay_amount, position);
            }

        });

        holder.confirmReceiving.setOnClickListener(view -> {
            onOrderClickListener.click(R.id.confirm_receiving, position);
        });

        //多订单
        holder.multi.setOnClickListener(view -> {
            onOrderClickListener.multiClick(position);
        });

        //长按事件 项目名称复制
        holder.orderProject.setOnLongClickListener(new View.OnLongClickListener() {
            // Copies the project name as plain text under the clip label "Label"; returning false
            // reports the long press as not consumed.
            @Override
            public boolean onLongClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", orderList.get(position).getProjectName());
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                GeneralUtil.showToast(context, "项目名称复制成功");
                return false;
            }
        });

        //长按事件 订单编号复制
        holder.orderCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", orderList.get(position).getCode());
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                GeneralUtil.showToast(context, "订单编号复制成功");
                return false;
            }
        });

        //有阶段
        if (orderList.get(position).getCurrentStage() != null) {
            // With a current stage, its title and payable amount are shown, formatted by
            // FormatMoney while the total price above uses FormatMoney2; without one the whole
            // block is hidden.
            holder.payLayout.setVisibility(View.VISIBLE);
            holder.stgTitle.setText(orderList.get(position).getCurrentStage().getStgTitle());
            holder.shouldPay.setText("¥ " + GeneralUtil.FormatMoney(orderList.get(position).getCurrentStage().getPayAmount()));
        } else {
            holder.payLayout.setVisibility(View.GONE);
        }
    }
}
