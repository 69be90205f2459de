/*
 * Lists inquiries as RecyclerView rows showing the name, number, creation date, item count,
 * location and a status label, plus the total price once quoting is done. The list can be replaced
 * whole (setInquiryList), grown at the end (setData) or swapped with one row refreshed
 * (setPosition). Each of these replaces the reference and then sends the matching change notice,
 * so the new list must already hold the rows being announced. Tapping a row opens
 * InquiryDetailActivity with that inquiry's id. Tapping the revoke view reports the position to
 * the listener from setOnItemClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.InquiryDetailActivity;
import com.obbedor.zhulogicpro.entity.Inquiry;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class MyInquiryAdapter extends BaseRecyclerViewAdapter<MyInquiryAdapter.MyInquiryHolder> {
    private Context context;
    private List<Inquiry> inquiryList;
    private OnItemClickListener onItemClickListener;

    /**
     * Swaps in the list but redraws only the row at position. The new list should match the old
     * one at every other position, for example after a single inquiry's status changed.
     */
    public void setPosition(List<Inquiry> inquiryList,int position) {
        this.inquiryList =inquiryList;
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener=listener;
    }

    public MyInquiryAdapter(Context context, List<Inquiry> inquiryList) {
        this.context = context;
        this.inquiryList = inquiryList;
    }

    public void setInquiryList(List<Inquiry> inquiryList) {
        this.inquiryList = inquiryList;
        notifyDataSetChanged();
    }

    /**
     * Inserts rows from position, the old list size, to the end of the new list. For example, size
     * 10 and position 4 inserts rows 4 to 9. position must not exceed size.
     */
    public void setData(List<Inquiry> inquiryList,int position){
        this.inquiryList =inquiryList;
        notifyItemRangeInserted(position,inquiryList.size()-position);
    }

    @Override
    public MyInquiryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_inquiry_item, viewGroup, false);
        return new MyInquiryHolder(view);
    }

    @Override
    public void onBindViewHolder(MyInquiryHolder myInquiryHolder, final int position) {
        Inquiry inquiry =inquiryList.get(position);
        if (inquiry !=null){
            myInquiryHolder.name.setText(inquiry.getName());
            myInquiryHolder.code.setText("询价单编号："+inquiry.getCode());
            // The creation time is shown as a day-level date with slashes, in year/month/day
            // order.
            myInquiryHolder.time.setText(GeneralUtil.FormatTimeDay(inquiry.getCreateTime(),"yyyy/MM/dd"));
            myInquiryHolder.count.setText("共"+inquiry.getNum()+"件");
            myInquiryHolder.location.setText(inquiry.getLocationName());
            // Status color, custom-made label and price are reset on every bind because holders
            // are recycled. Without this reset, a row reused from a completed or cancelled inquiry
            // would keep its price, label or gray status.
            myInquiryHolder.status.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
            myInquiryHolder.customMade.setVisibility(View.GONE);
            myInquiryHolder.price.setVisibility(View.GONE);
            // For a valid inquiry, the label follows status. Status 1 shows quoting or awaiting a
            // quote, depending on isQuoting. Status 2 shows quote complete with the price. Status
            // 3 shows cancelled in gray. Status values other than 1 to 3 set no label here. Any
            // valid value other than 1 shows the expired label.
            if (inquiry.getValid() == 1) {
                if (inquiry.getStatus() == 1) {
                    if (inquiry.isQuoting()) {
                        myInquiryHolder.status.setText("报价中");
                    } else {
                        myInquiryHolder.status.setText("待报价");
                    }
                } else if (inquiry.getStatus() == 2) {
                    myInquiryHolder.status.setText("报价完成");
                    myInquiryHolder.customMade.setVisibility(View.VISIBLE);
                    myInquiryHolder.price.setVisibility(View.VISIBLE);
                    // The total price follows a yen sign and a space, formatted by
                    // GeneralUtil.FormatMoney2.
                    myInquiryHolder.price.setText("¥ "+GeneralUtil.FormatMoney2(inquiry.getTotalPrice()));
                } else if (inquiry.getStatus() == 3) {
                    myInquiryHolder.status.setText("已取消");
                    myInquiryHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_gray_707070));
                }
            } else {
                myInquiryHolder.status.setText("报价失效");
            }
            // The revoke view is shown only for inquiries whose isCancel is true.
            if (inquiry.isCancel()){
                myInquiryHolder.revoke.setVisibility(View.VISIBLE);
            } else {
                myInquiryHolder.revoke.setVisibility(View.GONE);
            }
            myInquiryHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, InquiryDetailActivity.class);
                    // The id is read from the list current at click time, at the position captured
                    // when the row was bound.
                    intent.putExtra("id",inquiryList.get(position).getId());
                    context.startActivity(intent);
                }
            });
            // Revoke passes the bound position to the listener, which must already be set by
            // setOnItemClickListener.
            myInquiryHolder.revoke.setOnClickListener(v ->{
                onItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the project list, there is no cap: every inquiry gets a row. The list must not be
        // null.
        return inquiryList.size();
    }

    class MyInquiryHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.revoke)
        TextView revoke;
        @BindView(R.id.custom_made)
        TextView customMade;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.price)
        TextView price;
        public MyInquiryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
