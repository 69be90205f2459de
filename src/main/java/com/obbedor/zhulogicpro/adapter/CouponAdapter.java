/*
 * Renders coupons in a RecyclerView as cards that can be expanded or collapsed. The adapter-wide
 * type decides the expired badge and the grey cover. Each coupon's own type picks the label style.
 * isOpen expands the detail panel and stretches the cover to match. When canSelect is true,
 * isAccess decides whether a coupon shows a selector or stays covered. A tap on a card hands its
 * position and the select layout's id to the OnOpenListener, and setCouponList swaps the list and
 * redraws every row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Coupon;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class CouponAdapter extends BaseRecyclerViewAdapter<CouponAdapter.CouponHolder> {
    private Context context;
    private List<Coupon> couponList;
    /**
     * 1:已过期（显示过期标识和遮罩）
     * 2:只显示遮罩
     * 其他:都不显示
     */
    private int type;

    class CouponHolder extends RecyclerView.ViewHolder {
        TextView coupon_name, date, money, coupon_type, coupon_description;
        /**
         * 是否显示已过期
         */
        ImageView expired;
        /**
         * 遮罩
         */
        View cover;
        ImageView sign;
        RelativeLayout layout, bottom;
        LinearLayout detail;
        TextView couponDesc;
        ImageView expired_all;
        ImageView select;
        LinearLayout select_layout;
        RelativeLayout mainLayout;
        /**
         * These three fields hold the label's look as inflated, so a recycled holder that last
         * showed the type-1 label can be restored for other coupon types.
         */
        CharSequence defaultTypeText;
        ColorStateList defaultTypeColors;
        Drawable defaultTypeBackground;

        public CouponHolder(View view) {
            super(view);
            coupon_name = (TextView) view.findViewById(R.id.coupon_name);
            date = (TextView) view.findViewById(R.id.date);
            money = (TextView) view.findViewById(R.id.money);
            coupon_type = (TextView) view.findViewById(R.id.coupon_type);
            coupon_description = (TextView) view.findViewById(R.id.coupon_description);
            expired = (ImageView) view.findViewById(R.id.expired);
            cover = view.findViewById(R.id.cover);
            sign = (ImageView) view.findViewById(R.id.sign);
            layout = (RelativeLayout) view.findViewById(R.id.layout);
            bottom = (RelativeLayout) view.findViewById(R.id.bottom);
            detail = (LinearLayout) view.findViewById(R.id.detail);
            expired_all = (ImageView) view.findViewById(R.id.expired_all);
            select = (ImageView) view.findViewById(R.id.select);
            select_layout = (LinearLayout) view.findViewById(R.id.select_layout);
            couponDesc = view.findViewById(R.id.couponDesc);
            mainLayout = view.findViewById(R.id.mainLayout);
            // These are read before any bind touches coupon_type, so they hold the layout's own
            // text, colours and background.
            defaultTypeText = coupon_type.getText();
            defaultTypeColors = coupon_type.getTextColors();
            defaultTypeBackground = coupon_type.getBackground();
        }
    }

    /**
     * When true, a coupon whose isAccess is true shows the selector and no cover, and any other
     * coupon is covered with no selector.
     */
    private boolean canSelect;

    public CouponAdapter(Context context, List<Coupon> couponList, int type, boolean canSelect) {
        this.context = context;
        this.couponList = couponList;
        this.type = type;
        this.canSelect = canSelect;
    }

    private OnOpenListener onOpenListener;

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
        notifyDataSetChanged();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root element's layout_* attributes from the XML
        // are not applied to the item view.
        View view = View.inflate(context, R.layout.coupon_item, null);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        // This sets a starting visibility for the badge and cover. Two later steps can change it:
        // an open card with type 1 swaps the badge for expired_all, and canSelect replaces the
        // cover visibility entirely.
        if (type == 1) {
            holder.expired.setVisibility(View.VISIBLE);
            holder.cover.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            holder.expired.setVisibility(View.GONE);
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.expired.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
        }
        // Both branches set the text, colour and background, so a recycled holder never keeps
        // another coupon's label styling.
        if (couponList.get(position).getType() == 1) {
            holder.coupon_type.setText("满减券");
            holder.coupon_type.setTextColor(ContextCompat.getColor(context, R.color.orange));
            holder.coupon_type.setBackgroundResource(R.drawable.round_orange_solid3);
        } else {
            holder.coupon_type.setText(holder.defaultTypeText);
            holder.coupon_type.setTextColor(holder.defaultTypeColors);
            holder.coupon_type.setBackground(holder.defaultTypeBackground);
        }
        // When a card is open, the bottom strip takes the middle background and the detail panel
        // takes the bottom background, so the card's closing edge moves below the details.
        if (couponList.get(position).isOpen()) {
            holder.detail.setVisibility(View.VISIBLE);
            holder.sign.setImageResource(R.mipmap.coupon_up);
            // INVISIBLE, unlike GONE, keeps the small badge's space in the layout while the
            // full-width expired image is shown.
            if (type == 1) {
                holder.expired.setVisibility(View.INVISIBLE);
                holder.expired_all.setVisibility(View.VISIBLE);
            }
            holder.bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.coupon_center));
            holder.detail.setBackground(ContextCompat.getDrawable(context, R.drawable.coupon_bottom));
            //遮罩覆盖顶部到详情底部
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.top);
            relLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.top);
            relLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.top);
            relLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.detail);
            holder.cover.setLayoutParams(relLayoutParams);
        } else {
            holder.detail.setVisibility(View.GONE);
            holder.sign.setImageResource(R.mipmap.coupon_down);
            if (type == 1) {
                holder.expired.setVisibility(View.VISIBLE);
                holder.expired_all.setVisibility(View.GONE);
            }
            holder.bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.coupon_bottom));
            // When collapsed, the cover stops at the bottom strip because the detail panel is
            // gone.
            holder.detail.setBackground(null);
            //遮罩覆盖顶部到底部区域
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.top);
            relLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.top);
            relLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.top);
            relLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bottom);
            holder.cover.setLayoutParams(relLayoutParams);
        }
        // This runs after the type checks, so with canSelect the cover depends only on isAccess.
        // For example, type 2 with an accessible coupon shows no cover.
        if (canSelect) {
            if (couponList.get(position).isAccess()) {
                holder.cover.setVisibility(View.GONE);
                holder.select_layout.setVisibility(View.VISIBLE);
            } else {
                holder.cover.setVisibility(View.VISIBLE);
                holder.select_layout.setVisibility(View.GONE);
            }
        } else {
            // Without canSelect, the cover keeps the visibility set by the adapter type.
            holder.select_layout.setVisibility(View.GONE);
        }
        // The icon is updated even while select_layout is hidden, so it is already correct if the
        // row later becomes selectable.
        if (couponList.get(position).isSelect()) {
            holder.select.setImageResource(R.mipmap.selected);
        } else {
            holder.select.setImageResource(R.mipmap.select_unable);
        }

        holder.coupon_name.setText(couponList.get(position).getPromotionCodeName());
        holder.date.setText("有效期至：" + couponList.get(position).getEffectiveTimeDone());
        holder.money.setText(GeneralUtil.FormatMoney2(couponList.get(position).getDiscountAmount()));
        holder.couponDesc.setText(couponList.get(position).getPromotionCodeDesc());


        holder.coupon_description.setText(couponList.get(position).getUseRangeDesc());
        // A new listener replaces the old one on each bind and captures the bind-time position.
        // The second argument is the select layout's resource id, which is the same for every row.
        // The listener must be set before the first tap.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOpenListener.open(position, holder.select_layout.getId());
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null coupon list throws here, because the constructor and setCouponList store their
        // argument unchecked.
        return couponList.size();
    }
}
