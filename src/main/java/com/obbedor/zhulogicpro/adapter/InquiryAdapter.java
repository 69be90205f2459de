/*
 * Lists price inquiries. Each row shows the name with its item count, the code, the creation date
 * and two status views whose text and colours follow the inquiry's status and validity.
 * onBindViewHolder applies the status first, then the validity override, then decides whether the
 * custom-made label shows. A tap on a row is passed by position to the listener set through
 * setOnItemClickListener. setInquiryLists swaps in a new list and refreshes every row.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

/**
 * 询价单列表
 */
public class InquiryAdapter extends BaseRecyclerViewAdapter<InquiryAdapter.InquiryHolder> {

    private Context context;
    private List<InquiryList> inquiryLists;
    /**
     * Read when a row is tapped, not at bind time. It must be set before the first tap, or the
     * click throws NullPointerException.
     */
    private OnItemClickListener onItemClickListener;

    public InquiryAdapter(Context context, List<InquiryList> inquiryLists) {
        this.context = context;
        this.inquiryLists = inquiryLists;
    }

    public void setInquiryLists(List<InquiryList> inquiryLists) {
        this.inquiryLists = inquiryLists;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return inquiryLists.size();
    }

    @Override
    public InquiryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.inquiry_item, parent, false);
        return new InquiryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InquiryHolder holder, final int position) {
        InquiryList inquiry = inquiryLists.get(position);
        // For a null entry no text or visibility is touched, but the click listener below is still
        // set.
        if (inquiry != null) {
            // For example, name A with num 5 shows "A(5件)".
            holder.inquiryName.setText(inquiry.getName() + "(" + inquiry.getNum() + "件)");
            holder.inquiryCode.setText(inquiry.getCode());
            holder.createTime.setText("创建时间：" + GeneralUtil.FormatTimeDay(inquiry.getCreateTime(), "yyyy/MM/dd"));

            // Status 1 awaits a quote and shows quoting or pending according to isQuoting. Status
            // 2 is a finished quote showing the total price, and status 3 is cancelled. For any
            // other value the status views keep what a reused holder last showed.
            if (inquiry.getStatus() == 1) {
                if (inquiry.isQuoting()) {
                    holder.inquiryStatus.setText("报价中");
                    holder.inquiryState.setText("报价中");
                } else {
                    holder.inquiryStatus.setText("待报价");
                    holder.inquiryState.setText("待报价");
                }
                holder.inquiryStatus.setBackgroundResource(R.drawable.round_all_ffe6e6);
                holder.inquiryStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EC6464));
                holder.inquiryState.setTextColor(ContextCompat.getColor(context, R.color.color_EC6464));
            } else if (inquiry.getStatus() == 2) {
                holder.inquiryStatus.setText("报价完成");
                // inquiryLists.get(position) is the same element as inquiry.
                holder.inquiryState.setText("¥" + GeneralUtil.FormatMoney2(inquiryLists.get(position).getTotalPrice()));
                holder.inquiryStatus.setBackgroundResource(R.drawable.round_all_fff1df);
                holder.inquiryStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.inquiryState.setTextColor(ContextCompat.getColor(context, R.color.color_21201f));
            } else if (inquiry.getStatus() == 3) {
                holder.inquiryStatus.setText("已取消");
                holder.inquiryState.setText("已取消");
                holder.inquiryStatus.setBackgroundResource(R.drawable.round_all_f2);
                holder.inquiryStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.inquiryState.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }

            // This runs after the status branch, so valid 2 overrides any text, background and
            // colours set above, including a finished quote's price.
            if (inquiry.getValid() == 2) {
                holder.inquiryStatus.setText("报价失效");
                holder.inquiryState.setText("已失效");
                holder.inquiryStatus.setBackgroundResource(R.drawable.round_all_f2);
                holder.inquiryStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.inquiryState.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }

            // Only status 2 with valid 1 shows the label. Every other combination hides it, which
            // also resets reused holders.
            if ((inquiry.getStatus() == 2 && inquiry.getValid() == 1)) {
                holder.customMade.setVisibility(View.VISIBLE);
            } else {
                holder.customMade.setVisibility(View.GONE);
            }
        }

        // The lambda captures the bind-time position and hands it to the listener.
        holder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    class InquiryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inquiryName)
        TextView inquiryName;
        @BindView(R.id.inquiryCode)
        TextView inquiryCode;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.inquiryStatus)
        TextView inquiryStatus;
        @BindView(R.id.inquiryState)
        TextView inquiryState;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.custom_made)
        TextView customMade;
        @BindView(R.id.layout)
        LinearLayout layout;

        public InquiryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder from the adapter's context. For example, a 1080 px screen with
            // 100 dp as 300 px caps the name at 780 px.
            inquiryName.setMaxWidth(DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 100));
        }
    }
}
