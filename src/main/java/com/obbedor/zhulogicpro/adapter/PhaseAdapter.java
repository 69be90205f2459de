/*
 * Feeds a list widget with one row per payment stage of an order, drawn as a vertical timeline.
 * The adapter reads the stage list from the NewOrder it holds on every call, so getCount, getItem
 * and getView all see whatever list setData last supplied. getView inflates or reuses a row,
 * toggles the connector lines at the ends, and fills in the title, price and cycle text. It then
 * colours the row by comparing its position with currentStage, and a currentStage of -1 draws
 * every stage in the same neutral style.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.NewOrder;
import com.obbedor.zhulogicpro.entity.OrderStage;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class PhaseAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to resolve colour resources.
     */
    private Context context;
    /**
     * Must hold a non-null stage list, because getCount, getItem and getView call into it without
     * checks.
     */
    private NewOrder newOrder;
    /**
     * Zero-based index of the row to highlight, or -1 for none; rows are compared against it by
     * position, so it must follow the stage list's order.
     */
    private int currentStage;

    public PhaseAdapter(Context context, NewOrder newOrder, int currentStage) {
        this.context = context;
        this.newOrder = newOrder;
        this.currentStage = currentStage;
    }
	
	/**
	 * Swaps in the order and highlight index together, then notifyDataSetChanged makes the
	 * attached list re-query the count and redraw visible rows; without that call the widget keeps
	 * the old rows.
	 */
	public void setData(NewOrder newOrder,int currentStage){
		this.newOrder = newOrder;
        this.currentStage = currentStage;
        notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns the live list size; with an empty list no rows are drawn and getView is never
		// reached.
		return newOrder.getOrderStageList().size();
	}

	@Override
	public Object getItem(int position) {
		return newOrder.getOrderStageList().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids do not stay with a stage when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row looks up its children once and caches them in a ViewHolder stored as the
		// tag; a reused row takes the cached holder instead. A reused row keeps whatever
		// visibility, colour and text its last position set, so every branch below writes each
		// property that the other branches touch.
		if (convertView == null) {
			holder = new ViewHolder();
			 convertView = View.inflate(context, R.layout.phase, null);
			 holder.circle = (ImageView) convertView.findViewById(R.id.circle);
			 holder.log_viewTop = convertView.findViewById(R.id.log_viewTop);
			 holder.log_viewBottom = convertView.findViewById(R.id.log_viewBottom);
			 holder.phase_name = (TextView) convertView.findViewById(R.id.phase_name);
			 holder.phase_description = (TextView) convertView.findViewById(R.id.phase_description);
			 holder.phase_price_text = (TextView) convertView.findViewById(R.id.phase_price_text);
			 holder.phase_price = (TextView) convertView.findViewById(R.id.phase_price);
			 holder.phase_cycle = (TextView) convertView.findViewById(R.id.phase_cycle);
			 holder.phase_time = (TextView) convertView.findViewById(R.id.phase_time);
			 holder.price_layout = (LinearLayout) convertView.findViewById(R.id.price_layout);
			 convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 // Hide the line above the first dot and below the last, so the timeline starts and ends
		 // at a dot; with a single stage both lines are hidden.
		 if (position==0) {
			holder.log_viewTop.setVisibility(View.GONE);
		}else {
			holder.log_viewTop.setVisibility(View.VISIBLE);
		}
		 if (position==newOrder.getOrderStageList().size()-1) {
			holder.log_viewBottom.setVisibility(View.GONE);
		}else{
			holder.log_viewBottom.setVisibility(View.VISIBLE);
		}
		 
		 // The confirmation stage shows the order total in its title when price data exist and
		 // hides the amount and cycle; calling equals on the constant also copes with a null mark.
		 if ("confirm_order".equals(newOrder.getOrderStageList().get(position).getStgMark())) {
			 if (newOrder.getCalculatePriceResponseVO()!=null) {
				 holder.phase_name.setText(newOrder.getOrderStageList().get(position).getStgTitle()+"（总金额：¥"+GeneralUtil.FormatMoney2(newOrder.getCalculatePriceResponseVO().getTotalPrice())+"）"); 
			}else {
				 holder.phase_name.setText(newOrder.getOrderStageList().get(position).getStgTitle());
			}
			 holder.price_layout.setVisibility(View.GONE);
			 holder.phase_cycle.setVisibility(View.GONE);
		}else{
			// Other stages show their share: paymentPercent 30 appends "（总金额30%）" to the title,
			// plus the formatted amount and the planned days.
			holder.phase_name.setText(newOrder.getOrderStageList().get(position).getStgTitle()+"（总金额"+newOrder.getOrderStageList().get(position).getPaymentPercent()+"%）");
			holder.price_layout.setVisibility(View.VISIBLE);
			holder.phase_cycle.setVisibility(View.VISIBLE);
			holder.phase_price.setText("¥"+GeneralUtil.FormatMoney2(newOrder.getOrderStageList().get(position).getPaymentAmount()));
			holder.phase_cycle.setText("周期："+newOrder.getOrderStageList().get(position).getPlannedDay()+"天");
		}
		 
		
		 holder.phase_description.setText(newOrder.getOrderStageList().get(position).getComment());
		 // With no highlighted stage every row uses colour five and the stage_circle drawable; the
		 // time shows only when updateTime is non-zero, so 0 counts as never updated.
		 if (currentStage==-1) {
			if (newOrder.getOrderStageList().get(position).getUpdateTime()!=0) {
				 holder.phase_time.setVisibility(View.VISIBLE);
				 holder.phase_time.setText(GeneralUtil.FormatTimeMinute(newOrder.getOrderStageList().get(position).getUpdateTime()));
			}else {
				holder.phase_time.setVisibility(View.GONE);
			}
			 holder.circle.setBackgroundResource(R.drawable.stage_circle);
			 holder.phase_name.setTextColor(ContextCompat.getColor(context,R.color.five));
			 holder.phase_description.setTextColor(ContextCompat.getColor(context,R.color.five));
			 holder.phase_price.setTextColor(ContextCompat.getColor(context,R.color.five));
			 holder.phase_cycle.setTextColor(ContextCompat.getColor(context,R.color.five));
			 holder.phase_price_text.setTextColor(ContextCompat.getColor(context,R.color.five));
			 holder.phase_price_text.setText("金额：");
		} else {
			 // With four stages and currentStage 2, rows 0 and 1 take the earlier branch and show
			 // their time, row 2 is orange with the stage_ring drawable and the payment label, and
			 // row 3 is greyed with color_b5 while its price stays red.
			 if (currentStage==position) {//当前阶段
				 holder.phase_name.setTextColor(ContextCompat.getColor(context,R.color.orange));
				 holder.phase_description.setTextColor(ContextCompat.getColor(context,R.color.orange));
				 holder.phase_price.setTextColor(ContextCompat.getColor(context,R.color.simplePrice_red));
				 holder.phase_cycle.setTextColor(ContextCompat.getColor(context,R.color.orange));
				 holder.phase_price_text.setTextColor(ContextCompat.getColor(context,R.color.orange));
				 holder.phase_price_text.setText("付款金额：");
				 holder.phase_time.setVisibility(View.GONE);
				 holder.circle.setBackgroundResource(R.drawable.stage_ring);
			}else {
				 holder.phase_name.setTextColor(ContextCompat.getColor(context,R.color.five));
				 holder.phase_price_text.setText("金额：");
				 holder.circle.setBackgroundResource(R.drawable.stage_circle);
				 if (position<currentStage) {//当前阶段之前
					 holder.phase_time.setVisibility(View.VISIBLE);
					 holder.phase_time.setText(GeneralUtil.FormatTimeMinute(newOrder.getOrderStageList().get(position).getUpdateTime()));
					 holder.phase_description.setTextColor(ContextCompat.getColor(context,R.color.five));
					 holder.phase_price.setTextColor(ContextCompat.getColor(context,R.color.five));
					 holder.phase_cycle.setTextColor(ContextCompat.getColor(context,R.color.five));
					 holder.phase_price_text.setTextColor(ContextCompat.getColor(context,R.color.five));
				}else {//当前阶段后
					 holder.phase_time.setVisibility(View.GONE);
					 holder.phase_description.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
					 holder.phase_price.setTextColor(ContextCompat.getColor(context,R.color.simplePrice_red));
					 holder.phase_cycle.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
					 holder.phase_price_text.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
				}
			}
		}
		return convertView;
	}
	/**
	 * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
	 */
	private class ViewHolder {
		ImageView circle;
		View  log_viewTop;
		View log_viewBottom;
		TextView phase_name;
		TextView phase_description;
		TextView phase_price_text;
		TextView phase_price;
		TextView phase_cycle;
		TextView phase_time;
		LinearLayout price_layout;
	}
}
