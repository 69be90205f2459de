/*
 * Shows an order's diary entries as a chain of rows, picking one of two row layouts per entry.
 * getItemViewType maps an entry with status 5 to type 0, which onCreateViewHolder inflates as a
 * ViewHolder1 row, and any other status to type 1, a ViewHolder2 row. onBindViewHolder then fills
 * the row from the entry at the same position in diaryList. Both row kinds hide the connector
 * above the first row and below the last. ViewHolder2 rows can also show a certificate image, a
 * three-column attachment grid and a confirm button whose taps reach the OnItemClickListener.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单日志适配器
 */
public class OrderLogAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, resolving colors and strings, loading images with Glide and
     * building the attachment grid adapter.
     */
    private Context context;
    /**
     * Entries read by position in every callback. The list is held, not copied, so its size must
     * match what the RecyclerView was last told.
     */
    private List<OrderVO.DiarysBean> diaryList;
    /**
     * Receives the position of a tapped confirm button that is still open. Set it before rows can
     * be clicked, because the click handler calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderLogAdapter(Context context, List<OrderVO.DiarysBean> diaryList) {
        this.context = context;
        this.diaryList = diaryList;
    }

    /**
     * Swaps in the new list and redraws all rows, since no finer change information is available.
     */
    public void setDiaryList(List<OrderVO.DiarysBean> diaryList) {
        this.diaryList = diaryList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 comes from getItemViewType for status-5 entries; any other value builds the
        // diary row.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.confirm_drawing, parent, false);
            holder = new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.order_diary_item, parent, false);
            holder = new ViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            // Rows are recycled, so the connectors and the dot are reset to their defaults before
            // the first/last checks change them. Without this reset, a reused first row would keep
            // its hidden top line.
            viewHolder1.logViewTop.setVisibility(View.VISIBLE);
            viewHolder1.logViewBottom.setVisibility(View.VISIBLE);
            viewHolder1.circle.setBackgroundResource(R.drawable.circle_log);
            // 第一个
            if (position == 0) {
                viewHolder1.logViewTop.setVisibility(View.GONE);
                viewHolder1.circle.setBackgroundResource(R.drawable.log_ring);
            }
            // 最后一个
            if (position == diaryList.size() - 1) {
                // With a single entry, position 0 is also the last, so both connectors end up
                // hidden.
                viewHolder1.logViewBottom.setVisibility(View.GONE);
            }
            viewHolder1.logMsg.setText(diaryList.get(position).getContent());
            viewHolder1.logTime.setText(GeneralUtil.FormatTimeMinute(diaryList.get(position).getShowTime()));
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.logViewTop.setVisibility(View.VISIBLE);
            viewHolder2.logViewBottom.setVisibility(View.VISIBLE);
            viewHolder2.circle.setBackgroundResource(R.drawable.circle_log);
            viewHolder2.logMsg.setText(diaryList.get(position).getContent());
            viewHolder2.logTime.setText(GeneralUtil.FormatTimeMinute(diaryList.get(position).getShowTime()));
            // 第一个
            if (position == 0) {
                viewHolder2.logViewTop.setVisibility(View.GONE);
                viewHolder2.circle.setBackgroundResource(R.drawable.log_ring);
            }
            // 最后一个
            if (position == diaryList.size() - 1) {
                viewHolder2.logViewBottom.setVisibility(View.GONE);
            }

            // When the extra amount is shown, the text becomes the content plus " ¥" and the
            // formatted amount, and only the part after the content is recolored. For content
            // "Paid" (length 4) and an amount formatted as 12.00, the text "Paid ¥12.00" has
            // length 11, so characters 4 to 11 get color_e56a69.
            if (diaryList.get(position).getShowExtraAmount() == 1) {
                viewHolder2.logMsg.setText(diaryList.get(position).getContent() + " ¥" + GeneralUtil.FormatMoney(diaryList.get(position).getExtraAmount()));
                viewHolder2.logMsg.setText(GeneralUtil.tvChangeColor(context, viewHolder2.logMsg.getText().toString(), R.color.color_e56a69, diaryList.get(position).getContent().length(), viewHolder2.logMsg.getText().length()));
            } else {
                viewHolder2.logMsg.setText(diaryList.get(position).getContent());
            }
            // Types 1 and 2 set the message's base text color to color_e56a69; all other types use
            // text_black.
            if (diaryList.get(position).getType() == 1 || diaryList.get(position).getType() == 2) {
                viewHolder2.logMsg.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
            } else {
                viewHolder2.logMsg.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
            // The certificate image appears only for status 4 when a certificate file is present.
            // Its URL is a fixed prefix followed by the file's key.
            if (diaryList.get(position).getStatus() == 4 && diaryList.get(position).getCertificateFile() != null) {
                viewHolder2.image.setVisibility(View.VISIBLE);
                Glide.with(context).load("http://oss.app.example/" + diaryList.get(position).getCertificateFile().getKey()).apply(new RequestOptions().fitCenter()).into(viewHolder2.image);
            } else {
                viewHolder2.image.setVisibility(View.GONE);
            }
            // Only types other than 1 and 2 show attachments in the grid, and only files whose
            // suffix passes isImage go into it. For types 1 and 2, the grid is hidden and a fixed
            // note line is always appended to the message.
            if (CollUtil.isNotEmpty(diaryList.get(position).getCoverFiles())) {
                if (diaryList.get(position).getType() != 1 && diaryList.get(position).getType() != 2) {
                    viewHolder2.colorGridView.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    for (CoverFile coverFile : diaryList.get(position).getCoverFiles()) {
                        if (GeneralUtil.isImage(coverFile.getSuffix())) {
                            images.add(coverFile.getKey());
                        }
                    }
                    // Example: three cover files with one non-image leave images at 2, which
                    // differs from 3. The note is appended, and the grid still shows the two
                    // images.
                    if (images.size() != diaryList.get(position).getCoverFiles().size()) {
                        viewHolder2.logMsg.append("\n附件请到web端查看（b.app.example）");
                    }
                    // A new NormalGridAdapter is set on every bind, replacing whatever the
                    // recycled row showed before.
                    NormalGridAdapter normalGridAdapter = new NormalGridAdapter(context, images);
                    viewHolder2.colorGridView.setAdapter(normalGridAdapter);
                } else {
                    viewHolder2.colorGridView.setVisibility(View.GONE);
                    viewHolder2.logMsg.setText(viewHolder2.logMsg.getText() + "\n附件请到web端查看（b.app.example）");
                }
            } else {
                viewHolder2.colorGridView.setVisibility(View.GONE);
            }

            // All button-area views start hidden on every bind, so a recycled row carries nothing
            // over from its previous entry. The branches below reveal only what applies.
            viewHolder2.logBtText.setVisibility(View.GONE);
            viewHolder2.logExpired.setVisibility(View.GONE);
            viewHolder2.confirmed.setVisibility(View.GONE);
            viewHolder2.confirmLayout.setVisibility(View.GONE);

            if (diaryList.get(position).isShowButton()) {
                //显示“确认”
                viewHolder2.confirmLayout.setVisibility(View.VISIBLE);
                // confirmed == 0 means not yet confirmed: the button gets a filled background and,
                // when showExpirationTime is 1, the remaining time is shown next to it.
                if (diaryList.get(position).getConfirmed() == 0) {
                    // 未确认
                    viewHolder2.confirm.setText("确认");
                    viewHolder2.confirmLayout.setBackgroundResource(R.drawable.order_round_red_solid);
                    viewHolder2.confirm.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (diaryList.get(position).getShowExpirationTime() == 1) {
                        viewHolder2.logBtText.setText("剩余确认时间：");
                        // Remaining time is passed in seconds. An expirationTime 90,000 ms after
                        // now gives 90. Once that time has passed, a zero text is shown instead of
                        // a negative value.
                        if (diaryList.get(position).getExpirationTime() > System.currentTimeMillis()) {
                            viewHolder2.logExpired.setText(GeneralUtil.formatLogTime((diaryList.get(position).getExpirationTime() - System.currentTimeMillis()) / 1000));
                        } else {
                            viewHolder2.logExpired.setText("0天00小时00分");
                        }
                        viewHolder2.logBtText.setVisibility(View.VISIBLE);
                        viewHolder2.logExpired.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 已确认
                    viewHolder2.confirm.setText("已确认");
                    viewHolder2.confirm.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    viewHolder2.confirmLayout.setBackgroundResource(R.color.white);
                    viewHolder2.logBtText.setVisibility(View.GONE);
                    viewHolder2.logExpired.setVisibility(View.GONE);
                    viewHolder2.confirmed.setVisibility(View.VISIBLE);
                }
            }
            // A cancelled entry overrides the styling above. The label switches to the order_valid
            // string, the countdown is hidden and the button text turns color_999999. This check
            // runs whether or not isShowButton is true.
            if (diaryList.get(position).getCancel() == 1) {
                // 已取消
                viewHolder2.logBtText.setVisibility(View.VISIBLE);
                viewHolder2.logExpired.setVisibility(View.GONE);
                viewHolder2.confirmLayout.setBackgroundResource(R.drawable.order_log_round);
                viewHolder2.logBtText.setText(context.getResources().getString(R.string.order_valid));
                viewHolder2.confirm.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }
            // The tap is forwarded only while the entry is neither confirmed nor cancelled, so
            // confirmed or cancelled buttons do nothing. The listener receives the position the
            // row was bound at.
            viewHolder2.confirm.setOnClickListener(v -> {
                if (diaryList.get(position).getConfirmed() == 0 && diaryList.get(position).getCancel() == 0) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return diaryList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (diaryList.get(position).getStatus() == 5) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Row for status-5 entries. onBindViewHolder fills only its connectors, dot, message and time.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.log_viewTop)
        View logViewTop;
        @BindView(R.id.log_viewBottom)
        View logViewBottom;
        @BindView(R.id.circle)
        ImageView circle;
        @BindView(R.id.stage_layout)
        RelativeLayout stageLayout;
        @BindView(R.id.log_msg)
        TextView logMsg;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.log_time)
        TextView logTime;
        @BindView(R.id.confirm_drawing)
        TextView confirmDrawing;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for every entry whose status is not 5, with image, attachment grid and confirm area.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.log_viewTop)
        View logViewTop;
        @BindView(R.id.log_viewBottom)
        View logViewBottom;
        @BindView(R.id.circle)
        ImageView circle;
        @BindView(R.id.stage_layout)
        RelativeLayout stageLayout;
        @BindView(R.id.log_msg)
        TextView logMsg;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.log_time)
        TextView logTime;
        @BindView(R.id.color_gridView)
        RecyclerView colorGridView;
        @BindView(R.id.confirm)
        TextView confirm;
        @BindView(R.id.layout)
        RelativeLayout layout;

        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.log_bt_text)
        TextView logBtText;
        @BindView(R.id.log_expired)
        TextView logExpired;
        @BindView(R.id.confirm_layout)
        LinearLayout confirmLayout;
        @BindView(R.id.confirmed)
        ImageView confirmed;


        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The grid shows three columns with a 10 dp gap, converted to pixels for the device
            // density, and includeEdge is passed as false. The layout manager and decoration are
            // added once per holder, so recycled rows do not stack extra decorations;
            // ButterKnife.bind must run first so colorGridView is set.
            colorGridView.setLayoutManager(new GridLayoutManager(context, 3));
            int spanCount = 3; // 3 columns
            int spacing = DensityUtil.dip2px(context, 10);
            boolean includeEdge = false;
            colorGridView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
    }
}
