/*
 * Builds the rows of an order's confirmation list: a header for each section, a content row for
 * each product spec, a footer with the confirm-all and contact buttons, and a fixed text row. The
 * item's itemType picks the row layout. Its contentType picks the section: colour board, fabric or
 * drawing. Taps never change confirmation flags here; they are passed to an OnConfirmListener, and
 * new data comes back through setList. Image taps also step each item's current index, which the
 * next bind uses to choose which revision a content row shows.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.UdeskCommodityItem;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.NewOrder;
import com.obbedor.zhulogicpro.entity.OrderMaterial;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ConfirmAdapter extends BaseAdapter {

    /**
     * Used to inflate layouts, resolve colours, start Glide loads and open the chat screen.
     */
    private Context context;

    /**
     * Supplies every row, the section dates and the confirm-all flags; getCount reads its data
     * list without a null check, so the list must exist before the adapter is attached.
     */
    private OrderMaterial orderMaterial;
    /**
     * Read only for its code, which the contact button sends into the chat.
     */
    private NewOrder order;


    /**
     * 5：图纸确认
     * 6：色板确认
     * 7：面料确认
     */
    private int confirmType;

    /**
     * No listener is set here; setConfirmListener must be called before any row is tapped, because
     * the click handlers call the listener without checking it.
     */
    public ConfirmAdapter(Context context, OrderMaterial orderMaterial, NewOrder order) {
        this.context = context;
        this.orderMaterial = orderMaterial;
        this.order = order;
    }

    /**
     * Receives every confirm and image tap from the rows; the adapter keeps no other record of
     * them.
     */
    private OnConfirmListener onConfirmListener;

    public void setConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Callback through which rows hand user actions back to the screen that owns the data.
     */
    public interface OnConfirmListener {

        /**
         * @param confirmType   5：图纸确认
         *                      6：色板确认
         *                      7：面料确认
         * @param productSpecId 单项确认时为规格id，全部确认时为0
         */
        void onConfirm(int confirmType, int productSpecId);

        /**
         * 点击图片
         */
        void onClickImage(int position, int current);


    }

    /**
     * Swaps in a whole new data set; notifyDataSetChanged makes the list re-bind every visible
     * row, so new confirm flags and current indexes show at once.
     */
    public void setList(OrderMaterial orderMaterial) {
        this.orderMaterial = orderMaterial;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Headers, footers and text rows are entries of the same list, so the count is just its
        // length with nothing added.
        return orderMaterial.getOrderDataList().size();
    }

    @Override
    public Object getItem(int position) {
        return orderMaterial.getOrderDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setList.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 to 3); otherwise the list could
        // recycle a view into the wrong type and the holder cast in getView would fail.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps itemType to a layout: 0 gives the header, 2 the footer, 3 the text row.
        if (orderMaterial.getOrderDataList().get(position).getItemType() == 0) {
            return 0;
        } else if (orderMaterial.getOrderDataList().get(position).getItemType() == 2) {
            return 2;
        } else if (orderMaterial.getOrderDataList().get(position).getItemType() == 3) {
            return 3;
        } else {
            // Any other itemType, for example 1 or 4, falls through to the content row.
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Computed once so that inflation, holder lookup and binding all take the same branch.
        int type = getItemViewType(position);

        // Only the holder that matches type is filled below; the other three stay null for this
        // call.
        ContentHolder viewHolder = null;
        TopHolder topHolder = null;
        BottomHolder bottomHolder = null;
        ImageTextHolder imageTextHolder = null;

        // A fresh view is inflated and its children are cached in a holder stored as the tag, so
        // later binds of a recycled view skip findViewById.
        if (convertView == null) {

            switch (type) {
                case 0:
                    topHolder = new TopHolder();
                    convertView = View.inflate(context, R.layout.order_top, null);
                    topHolder.title = (TextView) convertView.findViewById(R.id.title);
                    topHolder.time = (TextView) convertView.findViewById(R.id.time);
                    convertView.setTag(topHolder);
                    break;

                case 1:
                    viewHolder = new ContentHolder();
                    convertView = View.inflate(context, R.layout.order_content, null);
                    viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                    viewHolder.product_name = (TextView) convertView.findViewById(R.id.product_name);
                    viewHolder.time = (TextView) convertView.findViewById(R.id.time);
                    viewHolder.number = (TextView) convertView.findViewById(R.id.number);
                    viewHolder.attribute = (TextView) convertView.findViewById(R.id.attribute);
                    viewHolder.remark = (TextView) convertView.findViewById(R.id.remark);
                    viewHolder.confirm = (TextView) convertView.findViewById(R.id.confirm);
                    viewHolder.normal_layout = (RelativeLayout) convertView.findViewById(R.id.normal_layout);
                    viewHolder.history_layout = (LinearLayout) convertView.findViewById(R.id.history_layout);
                    viewHolder.gridView = (GridView) convertView.findViewById(R.id.gridView);
                    viewHolder.history_title = (TextView) convertView.findViewById(R.id.history_title);
                    viewHolder.view = convertView.findViewById(R.id.view);
                    viewHolder.colorSign = (TextView) convertView.findViewById(R.id.colorSign);
                    convertView.setTag(viewHolder);
                    break;

                case 2:
                    bottomHolder = new BottomHolder();
                    convertView = View.inflate(context, R.layout.order_bottom, null);
                    bottomHolder.call = (TextView) convertView.findViewById(R.id.call);
                    bottomHolder.confirm_all = (TextView) convertView.findViewById(R.id.confirm_all);
                    convertView.setTag(bottomHolder);
                    break;

                case 3:
                    imageTextHolder = new ImageTextHolder();
                    convertView = View.inflate(context, R.layout.image_text, null);
                    imageTextHolder.textView = (TextView) convertView.findViewById(R.id.text);
                    convertView.setTag(imageTextHolder);
                    break;
            }

        } else {

            // The list only hands back a recycled view of the same view type, so the tag is always
            // the holder class cast here.
            switch (type) {
                case 0:
                    topHolder = (TopHolder) convertView.getTag();
                    break;
                case 1:
                    viewHolder = (ContentHolder) convertView.getTag();
                    break;

                case 2:
                    bottomHolder = (BottomHolder) convertView.getTag();
                    break;

                case 3:
                    imageTextHolder = (ImageTextHolder) convertView.getTag();
                    break;
            }

        }


        switch (type) {

            case 0:

                // Header text and date follow contentType: 0 uses the colour-board date, 1 the
                // fabric date, and anything else the drawing date, all taken from orderMaterial
                // rather than the item.
                if (orderMaterial.getOrderDataList().get(position).getContentType() == 0) {
                    topHolder.title.setText("[色板确认]");
                    topHolder.time.setText(GeneralUtil.FormatTimeMinute(orderMaterial.getDiskDate()));
                } else if (orderMaterial.getOrderDataList().get(position).getContentType() == 1) {
                    topHolder.title.setText("[面料确认]");
                    topHolder.time.setText(GeneralUtil.FormatTimeMinute(orderMaterial.getMaterialDate()));
                } else {
                    topHolder.title.setText("[图纸确认]");
                    topHolder.time.setText(GeneralUtil.FormatTimeMinute(orderMaterial.getDrawingDate()));
                }

                break;

            case 1:

                // Joins colour, material and size with single spaces, e.g. "Red Cotton L"; string
                // concatenation turns a null part into the text "null". The line is hidden again
                // below when a revision is shown.
                viewHolder.attribute.setText(orderMaterial.getOrderDataList().get(position).getColor() + " " + orderMaterial.getOrderDataList().get(position).getMaterial() + " " + orderMaterial.getOrderDataList().get(position).getSize());

                /**
                 * 是否有历史资料
                 */
                if (orderMaterial.getOrderDataList().get(position).getContentType() == 0) {

                    // A non-empty history list gets a dotted frame and a collapsed grid; the tag
                    // is reset to 0 on each bind because a recycled holder may still carry the
                    // expanded state of another row.
                    if (orderMaterial.getOrderDataList().get(position).getHistoryColorDisk() != null && orderMaterial.getOrderDataList().get(position).getHistoryColorDisk().size() > 0) {

                        viewHolder.normal_layout.setBackgroundResource(R.drawable.order_dotted);
                        viewHolder.history_layout.setVisibility(View.VISIBLE);

                        viewHolder.gridView.setTag(0);
                        viewHolder.gridView.setVisibility(View.GONE);
                        viewHolder.view.setVisibility(View.GONE);
                        // A new history adapter is built on every bind, so the grid always shows
                        // this row's history and never a recycled row's.
                        OrderHistoryAdapter adapter = new OrderHistoryAdapter(context, orderMaterial.getOrderDataList().get(position).getHistoryColorDisk());
                        viewHolder.gridView.setAdapter(adapter);

                    } else {
                        // With no history, the frame turns white and the history block is hidden,
                        // so a recycled row drops the previous row's history.
                        viewHolder.normal_layout.setBackgroundResource(R.color.white);
                        viewHolder.history_layout.setVisibility(View.GONE);
                    }

                    /**
                     * 是否全部确认
                     */
                    if (orderMaterial.getOrderDataList().get(position).isColorDiskAllConfirmed()) {
                        // Grey "已确认" style; the confirm handler below also skips the callback when
                        // the item is fully confirmed, so this button does nothing.
                        viewHolder.confirm.setText("已确认");
                        viewHolder.confirm.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        viewHolder.confirm.setBackgroundResource(R.drawable.order_round_nine_solid);
                    } else {
                        // Orange active style for a colour board that still needs confirming.
                        viewHolder.confirm.setText("确认");
                        viewHolder.confirm.setBackgroundResource(R.drawable.round_orange_solid3);
                        viewHolder.confirm.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    }

                    viewHolder.history_title.setText("色板修改记录");

                    /**
                     * colorDisk不为空说明有修改过色板
                     */
                    if ((orderMaterial.getOrderDataList().get(position).getColorDisk() != null && orderMaterial.getOrderDataList().get(position).getColorDisk().size() > 0)
                            && orderMaterial.getOrderDataList().get(position).getCurrent() < orderMaterial.getOrderDataList().get(position).getColorDisk().size()) {

                        // Shows revision number current: name and use position joined by "-", then
                        // its code, version mark, creation time and image. With two revisions and
                        // current 1, the second revision is shown.
                        viewHolder.product_name.setText(orderMaterial.getOrderDataList().get(position).getColorDisk().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getName() + "-" + orderMaterial.getOrderDataList().get(position).getColorDisk().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getUsePosition());

                        viewHolder.number.setText(orderMaterial.getOrderDataList().get(position).getColorDisk().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getCode());
                        viewHolder.time.setVisibility(View.VISIBLE);

                        /*
                         * 有色板编号，隐藏属性
                         */
                        viewHolder.attribute.setVisibility(View.GONE);
                        // The version badge is shown only in the revision case; the else branch
                        // hides it, so a recycled row does not keep a stale badge.
                        viewHolder.colorSign.setVisibility(View.VISIBLE);
                        viewHolder.colorSign.setText("色板" + orderMaterial.getOrderDataList().get(position).getColorDisk().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getVersionMark());

                        viewHolder.time.setText(GeneralUtil.FormatTimeMinute(orderMaterial.getOrderDataList().get(position).getColorDisk().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getCreateTime()));

                        // Glide replaces any pending load on the same ImageView, so a recycled row
                        // does not end up showing the previous row's picture.
                        Glide.with(context).load(orderMaterial.getOrderDataList().get(position).getColorDisk().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getKey()).apply(new RequestOptions().fitCenter()).into(viewHolder.iv);

                    } else {

                        // Base-product view: the item's own name, code and image, with the
                        // attribute line shown again and time and badge hidden.
                        viewHolder.product_name.setText(orderMaterial.getOrderDataList().get(position).getName());
                        viewHolder.number.setText(orderMaterial.getOrderDataList().get(position).getCode());
                        viewHolder.attribute.setVisibility(View.VISIBLE);
                        viewHolder.time.setVisibility(View.GONE);
                        viewHolder.colorSign.setVisibility(View.GONE);

                        Glide.with(context).load(orderMaterial.getOrderDataList().get(position).getKey()).apply(new RequestOptions().fitCenter()).into(viewHolder.iv);

                    }

                    /**
                     * 面料
                     */
                } else if (orderMaterial.getOrderDataList().get(position).getContentType() == 1) {

                    // The fabric branch repeats the colour-board logic using historyPlusMaterial,
                    // plusMaterial and isMaterialAllConfirmed.
                    if (orderMaterial.getOrderDataList().get(position).getHistoryPlusMaterial() != null && orderMaterial.getOrderDataList().get(position).getHistoryPlusMaterial().size() > 0) {

                        viewHolder.normal_layout.setBackgroundResource(R.drawable.order_dotted);
                        viewHolder.history_layout.setVisibility(View.VISIBLE);
                        viewHolder.gridView.setTag(0);
                        viewHolder.gridView.setVisibility(View.GONE);
                        viewHolder.view.setVisibility(View.GONE);

                        OrderHistoryAdapter adapter = new OrderHistoryAdapter(context, orderMaterial.getOrderDataList().get(position).getHistoryPlusMaterial());
                        viewHolder.gridView.setAdapter(adapter);

                    } else {
                        viewHolder.normal_layout.setBackgroundResource(R.color.white);
                        viewHolder.history_layout.setVisibility(View.GONE);
                    }

                    /**
                     * 是否全部确认
                     */
                    if (orderMaterial.getOrderDataList().get(position).isMaterialAllConfirmed()) {
                        // Grey confirmed style; the confirm handler below skips the callback in
                        // this state.
                        viewHolder.confirm.setText("已确认");
                        viewHolder.confirm.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        viewHolder.confirm.setBackgroundResource(R.drawable.order_round_nine_solid);
                    } else {
                        // Orange active style for fabric that still needs confirming.
                        viewHolder.confirm.setText("确认");
                        viewHolder.confirm.setBackgroundResource(R.drawable.round_orange_solid3);
                        viewHolder.confirm.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    }

                    viewHolder.history_title.setText("面料修改记录");

                    /**
                     * plusMaterial不为空说明有修改过面料
                     */
                    if ((orderMaterial.getOrderDataList().get(position).getPlusMaterial() != null && orderMaterial.getOrderDataList().get(position).getPlusMaterial().size() > 0)
                            && orderMaterial.getOrderDataList().get(position).getCurrent() < orderMaterial.getOrderDataList().get(position).getPlusMaterial().size()) {

                        // Fabric revision at index current, shown only while current is below the
                        // plusMaterial size.
                        viewHolder.product_name.setText(orderMaterial.getOrderDataList().get(position).getPlusMaterial().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getName() + "-" + orderMaterial.getOrderDataList().get(position).getPlusMaterial().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getUsePosition());

                        viewHolder.number.setText(orderMaterial.getOrderDataList().get(position).getPlusMaterial().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getCode());
                        viewHolder.time.setVisibility(View.VISIBLE);

                        /*
                         * 有面料编号，隐藏属性
                         */
                        viewHolder.attribute.setVisibility(View.GONE);
                        viewHolder.colorSign.setVisibility(View.VISIBLE);
                        // The badge text is the prefix "面料" followed by the revision's version
                        // mark.
                        viewHolder.colorSign.setText("面料" + orderMaterial.getOrderDataList().get(position).getPlusMaterial().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getVersionMark());

                        viewHolder.time.setText(GeneralUtil.FormatTimeMinute(orderMaterial.getOrderDataList().get(position).getPlusMaterial().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getCreateTime()));

                        Glide.with(context).load(orderMaterial.getOrderDataList().get(position).getPlusMaterial().get(orderMaterial.getOrderDataList().get(position).getCurrent()).getKey()).apply(new RequestOptions().fitCenter()).into(viewHolder.iv);

                    } else {

                        // Base-product view for fabric; the attribute line returns and the
                        // revision-only views are hidden.
                        viewHolder.product_name.setText(orderMaterial.getOrderDataList().get(position).getName());
                        viewHolder.number.setText(orderMaterial.getOrderDataList().get(position).getCode());
                        viewHolder.time.setVisibility(View.GONE);

                        viewHolder.colorSign.setVisibility(View.GONE);
                        viewHolder.attribute.setVisibility(View.VISIBLE);

                        Glide.with(context).load(orderMaterial.getOrderDataList().get(position).getKey()).apply(new RequestOptions().fitCenter()).into(viewHolder.iv);

                    }

                }

                // A final copy lets the anonymous listener reach this row's views after getView
                // returns.
                final ContentHolder finalViewHolder = viewHolder;
                // The history header toggles the grid, using the grid's tag as a 0/1 expanded
                // flag.
                viewHolder.history_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tag 0 means collapsed, so the grid and divider are shown and the tag
                        // becomes 1; any other value collapses them and stores 0 again.
                        if ((int) finalViewHolder.gridView.getTag() == 0) {
                            finalViewHolder.gridView.setVisibility(View.VISIBLE);
                            finalViewHolder.view.setVisibility(View.VISIBLE);
                            finalViewHolder.gridView.setTag(1);
                        } else {
                            finalViewHolder.gridView.setVisibility(View.GONE);
                            finalViewHolder.gridView.setTag(0);
                            finalViewHolder.view.setVisibility(View.GONE);
                        }

                    }
                });

                // Listeners are attached again on every bind so that each one captures this
                // position, not the position of the row this view last showed.
                viewHolder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /**
                         * 0：色板
                         * 1：面料
                         * 2：图纸
                         */
                        if (orderMaterial.getOrderDataList().get(position).getContentType() == 0) {

                            // Tapping the image steps current through 0..size and wraps: with two
                            // colour-board revisions it goes 0→1→2→0. At 2 (equal to size) the
                            // bind check current < size fails, so the row shows the base product
                            // rather than a revision. A null revision list counts as empty, as in
                            // the bind code.
                            if (orderMaterial.getOrderDataList().get(position).getColorDisk() == null || orderMaterial.getOrderDataList().get(position).getCurrent() == orderMaterial.getOrderDataList().get(position).getColorDisk().size()) {
                                orderMaterial.getOrderDataList().get(position).setCurrent(0);
                            } else {
                                orderMaterial.getOrderDataList().get(position).setCurrent(orderMaterial.getOrderDataList().get(position).getCurrent() + 1);
                            }

                            // Reports the row and its new index. Nothing in the adapter redraws
                            // the row, so the listener must trigger a refresh, for example through
                            // setList, before the stepped revision appears.
                            onConfirmListener.onClickImage(position, orderMaterial.getOrderDataList().get(position).getCurrent());
                        } else if (orderMaterial.getOrderDataList().get(position).getContentType() == 1) {

                            // Same wrap-around stepping as the colour board, measured against the
                            // plusMaterial size.
                            if (orderMaterial.getOrderDataList().get(position).getPlusMaterial() == null || orderMaterial.getOrderDataList().get(position).getCurrent() == orderMaterial.getOrderDataList().get(position).getPlusMaterial().size()) {
                                orderMaterial.getOrderDataList().get(position).setCurrent(0);
                            } else {
                                orderMaterial.getOrderDataList().get(position).setCurrent(orderMaterial.getOrderDataList().get(position).getCurrent() + 1);
                            }

                            onConfirmListener.onClickImage(position, orderMaterial.getOrderDataList().get(position).getCurrent());

                        }

                    }
                });

                // Confirms a single spec; the item's productSpecId is passed so that only that
                // spec is confirmed.
                viewHolder.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /**
                         * 0：色板
                         * 1：面料
                         * 2：图纸
                         * <p/>
                         * 判断：0 1情况下 是否全部确认
                         */
                        if (orderMaterial.getOrderDataList().get(position).getContentType() == 0) {

                            if (!orderMaterial.getOrderDataList().get(position).isColorDiskAllConfirmed()) {
                                // Code 6 stands for colour-board confirmation and is sent only
                                // while the item is not fully confirmed.
                                confirmType = 6;
                                onConfirmListener.onConfirm(confirmType, orderMaterial.getOrderDataList().get(position).getProductSpecId());
                            }

                        } else if (orderMaterial.getOrderDataList().get(position).getContentType() == 1) {

                            if (!orderMaterial.getOrderDataList().get(position).isMaterialAllConfirmed()) {
                                // Code 7 stands for fabric confirmation and follows the same rule
                                // using isMaterialAllConfirmed.
                                confirmType = 7;
                                onConfirmListener.onConfirm(confirmType, orderMaterial.getOrderDataList().get(position).getProductSpecId());
                            }

                        }

                    }
                });

                break;

            case 2:

                /**
                 * 0：色板
                 * 1：面料
                 * 2：图纸
                 */
                if (orderMaterial.getOrderDataList().get(position).getContentType() == 0) {

                    // The label is the same in both states; only the colours change. When the
                    // colour section's confirmed flag is true the button gets white text on the b5
                    // background, otherwise orange.
                    if (orderMaterial.isColorConfirmedButton()) {
                        bottomHolder.confirm_all.setText("全部确认");
                        bottomHolder.confirm_all.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bottomHolder.confirm_all.setBackgroundResource(R.drawable.order_round_b5);
                    } else {
                        bottomHolder.confirm_all.setText("全部确认");
                        bottomHolder.confirm_all.setTextColor(ContextCompat.getColor(context, R.color.orange));
                        bottomHolder.confirm_all.setBackgroundResource(R.drawable.round_orange_solid3);
                    }

                }

                // These are separate ifs rather than else-ifs, but each tests a different
                // contentType value, so at most one block runs.
                if (orderMaterial.getOrderDataList().get(position).getContentType() == 1) {

                    if (orderMaterial.isMaterialConfirmedButton()) {
                        bottomHolder.confirm_all.setText("全部确认");
                        bottomHolder.confirm_all.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bottomHolder.confirm_all.setBackgroundResource(R.drawable.order_round_b5);
                    } else {
                        bottomHolder.confirm_all.setText("全部确认");
                        bottomHolder.confirm_all.setTextColor(ContextCompat.getColor(context, R.color.orange));
                        bottomHolder.confirm_all.setBackgroundResource(R.drawable.round_orange_solid3);
                    }

                }


                if (orderMaterial.getOrderDataList().get(position).getContentType() == 2) {

                    // A drawing status of 2 gets the white style; any other status gets orange
                    // with the label "图纸确认".
                    if (orderMaterial.getDrawingStatus() == 2) {
                        bottomHolder.confirm_all.setText("图纸确认");
                        bottomHolder.confirm_all.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bottomHolder.confirm_all.setBackgroundResource(R.drawable.order_round_b5);
                    } else {
                        bottomHolder.confirm_all.setText("图纸确认");
                        bottomHolder.confirm_all.setTextColor(ContextCompat.getColor(context, R.color.orange));
                        bottomHolder.confirm_all.setBackgroundResource(R.drawable.round_orange_solid3);
                    }

                }

                // The contact button opens a customer-service chat about this order.
                bottomHolder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //判断用户是否登陆过Udesk客服
                        if (User.isLoginUdesk) {

                            // Builds a commodity card whose subtitle and link both carry the order
                            // code, so the agent sees which order is meant.
                            UdeskCommodityItem orderTemp = new UdeskCommodityItem();
                            orderTemp.setTitle("订单编号");
                            orderTemp.setSubTitle(order.getCode());
                            orderTemp.setCommodityUrl(order.getCode());

                            UdeskSDKManager.getInstance().setCommodity(orderTemp);
                            // This is a static config field, so the link text also applies to any
                            // chat opened later.
                            UdeskConfig.udeskCommityLinkText = "发送编号";

                            UdeskSDKManager.getInstance().entryChat(context);

                            // Runs after the chat opens; the Handler is bound to the main looper
                            // because click listeners run on the main thread.
                            OkHttpUtil.OkHttpPut("", "http://webapi.example/designer_api/notices/online_message/delete", new Handler(), 0, context);

                        }

                    }
                });

                // Confirms the whole section: productSpecId is 0, which the interface documents as
                // the "confirm all" case.
                bottomHolder.confirm_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /**
                         * 0：色板
                         * 1：面料
                         * 2：图纸
                         *
                         * 判断全部确认按钮的点击
                         */
                        if (orderMaterial.getOrderDataList().get(position).getContentType() == 0 && !orderMaterial.isColorConfirmedButton()) {
                            // Colour board, code 6, sent only while the section's confirmed flag
                            // is false.
                            confirmType = 6;
                            onConfirmListener.onConfirm(confirmType, 0);
                        } else if (orderMaterial.getOrderDataList().get(position).getContentType() == 1 && !orderMaterial.isMaterialConfirmedButton()) {
                            // Fabric, code 7, sent only while the fabric confirmed flag is false.
                            confirmType = 7;
                            onConfirmListener.onConfirm(confirmType, 0);
                        } else if (orderMaterial.getOrderDataList().get(position).getContentType() == 2 && orderMaterial.getDrawingStatus() == 1) {
                            // Drawings, code 5, are confirmed only when drawingStatus is exactly
                            // 1; with status 2, for example, the tap sends nothing.
                            confirmType = 5;
                            onConfirmListener.onConfirm(confirmType, 0);
                        }

                    }
                });
                break;

            case 3:
                // A fixed notice; nothing from the item is read for this row type.
                imageTextHolder.textView.setText("深化图纸请去网页版下载查看（portal.example）");
                break;
        }

        // The returned view keeps its holder in the tag, which the recycled-view branch relies on.
        return convertView;
    }

    /**
     * Caches the child views of a content row; one instance lives in each inflated content view's
     * tag.
     */
    private class ContentHolder {
        private ImageView iv;
        private TextView product_name;

        private TextView colorSign;
        private TextView time;
        private TextView number;
        private TextView attribute;
        private TextView remark;
        private TextView confirm;

        private RelativeLayout normal_layout;
        private LinearLayout history_layout;
        private GridView gridView;
        private TextView history_title;
        private View view;
    }

    /**
     * Caches the section title and date views of a header row.
     */
    private class TopHolder {
        private TextView title;
        private TextView time;
    }

    /**
     * Caches the contact and confirm-all buttons of a footer row.
     */
    private class BottomHolder {
        private TextView call;
        private TextView confirm_all;
    }

    /**
     * Caches the single text view of the fixed notice row.
     */
    private class ImageTextHolder {
        private TextView textView;
    }
}
