/*
 * Lets the user confirm an order's production materials, namely drawings, colour boards and
 * fabrics, from a list. onCreate requests the materials for the NewOrder extra; initData handles
 * the reply (what 1), appends three extra rows when the drawing status is non-zero, and creates or
 * refreshes ConfirmAdapter. The adapter calls onConfirm, which records the type and spec id and
 * opens a dialog; onReminderCommit then posts the confirmation (what 2), and a 200 reply reloads
 * the list and broadcasts orderRefresh. confirmType and productSpecId carry state from onConfirm
 * to onReminderCommit, so a commit only sends a request after onConfirm has run.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ConfirmAdapter;
import com.obbedor.zhulogicpro.entity.NewOrder;
import com.obbedor.zhulogicpro.entity.OrderData;
import com.obbedor.zhulogicpro.entity.OrderMaterial;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as its own listener for the back button, the dialog buttons and the adapter's confirm and
 * image callbacks.
 */
public class ConfirmDataActivity extends BaseActivity implements View.OnClickListener, RemindDialog.OnReminderClickListener, ConfirmAdapter.OnConfirmListener {
    private ConfirmAdapter confirmAdapter;
    private RemindDialog confirmDialog;
    private ListView listView;
    private ImageView back;
    private OrderMaterial orderMaterial;
    private NewOrder order;

    /**
     * Set by onConfirm and read by onReminderCommit; while it is 0, a commit only dismisses the
     * dialog.
     */
    private int confirmType;
    /**
     * A value of 0 makes onReminderCommit confirm the whole order for types 6 and 7 instead of a
     * single spec.
     */
    private int productSpecId;

    /**
     * Every message goes to initData; it runs on the thread that built the activity, the UI thread
     * that may update the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm);

        back = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.listView);

        order = (NewOrder) getIntent().getSerializableExtra("order");

        back.setOnClickListener(this);
        // One dialog is reused for every confirmation; onConfirm replaces its title and text each
        // time it opens it.
        confirmDialog = new RemindDialog(this, true, "", "", "取消", "确定");
        confirmDialog.setOnReminderClickListener(this);

        // Without an order extra no materials are requested and the list stays empty.
        if (order != null)
            OkHttpUtil.OkHttpGet(PrimaryBean.ORDER_MATERIAL_URL(order.getId()), handler, 1, ConfirmDataActivity.this, false);


        // Pausing Glide during a fling and resuming it on idle keeps image loads from starting for
        // rows that only scroll past; any exception from Glide is printed and scrolling goes on.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    //滚动停止，恢复图片加载
                    case SCROLL_STATE_IDLE:
                        try {
                            Glide.with(ConfirmDataActivity.this).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        //拖动滚动
                        break;
                    case SCROLL_STATE_FLING:
                        // 快速滑动，暂停图片加载
                        try {
                            Glide.with(ConfirmDataActivity.this).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("生产资料确认");// 手动统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("生产资料确认");// 手动统计页面
    }

    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    orderMaterial = ResponseUtil.readOrderData(msg.obj.toString());
                    if (null != orderMaterial && null != orderMaterial.getOrderDataList()) {
                        // A non-zero drawing status appends three rows with item types 0, 3 and 2,
                        // all of content type 2, after the rows from the server.
                        if (orderMaterial.getDrawingStatus() != 0) {
                            OrderData orderData1 = new OrderData();
                            orderData1.setItemType(0);
                            orderData1.setContentType(2);
                            orderMaterial.getOrderDataList().add(orderData1);

                            OrderData orderData2 = new OrderData();
                            orderData2.setItemType(3);
                            orderData2.setContentType(2);
                            orderMaterial.getOrderDataList().add(orderData2);

                            OrderData orderData3 = new OrderData();
                            orderData3.setItemType(2);
                            orderData3.setContentType(2);
                            orderMaterial.getOrderDataList().add(orderData3);
                        }
                        // The first reply creates and attaches the adapter; later replies, such as
                        // the reload after a confirmation, hand the new data to the existing
                        // adapter.
                        if (confirmAdapter == null) {
                            confirmAdapter = new ConfirmAdapter(this, orderMaterial, order);
                            confirmAdapter.setConfirmListener(this);
                            listView.setAdapter(confirmAdapter);
                        } else {
                            confirmAdapter.setList(orderMaterial);
                        }
                    }
                }
                break;
            case 2:
                if (null != msg.obj && ResponseUtil.responseStatus(msg.obj.toString()).getStatus_code() == 200) {
                    // Reloads with what 1, so the same parsing and row-appending path refreshes
                    // the list after a confirmation.
                    OkHttpUtil.OkHttpGet(PrimaryBean.ORDER_MATERIAL_URL(order.getId()), handler, 1, this, false);
                    sendBroadcast(new Intent("orderRefresh"));//刷新订单列表
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        confirmDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        confirmDialog.dismiss();
        switch (confirmType) {
            // Type 5 always confirms at order level with ?type=5 and does not use productSpecId.
            case 5:
                //图纸
                OkHttpUtil.OkHttpPostJson("", (PrimaryBean.CONFIRM_ALL_MATERIAL_URL(order.getId()) + "?type=5"), handler, 2, this, true);
                break;
            case 6:
                // For example, a colour-board confirm with productSpecId 12 posts to the
                // single-spec URL for spec 12 with ?type=6, while a productSpecId of 0 posts to
                // the whole-order URL with ?type=6.
                if (productSpecId != 0)
                    //单色板
                    OkHttpUtil.OkHttpPostJson("", (PrimaryBean.CONFIRM_MATERIAL_URL(order.getId(), productSpecId) + "?type=6"), handler, 2, this, true);
                else//所有色板
                    OkHttpUtil.OkHttpPostJson("", (PrimaryBean.CONFIRM_ALL_MATERIAL_URL(order.getId()) + "?type=6"), handler, 2, this, true);
                break;
            case 7:
                if (productSpecId != 0)
                    //面料
                    OkHttpUtil.OkHttpPostJson("", (PrimaryBean.CONFIRM_MATERIAL_URL(order.getId(), productSpecId) + "?type=7"), handler, 2, this, true);
                else//所有面料
                    OkHttpUtil.OkHttpPostJson("", (PrimaryBean.CONFIRM_ALL_MATERIAL_URL(order.getId()) + "?type=7"), handler, 2, this, true);
                break;
            default:
                break;
        }
    }

    /**
     * 确认回调
     *
     * @param type
     * @param productSpecId
     */
    @Override
    public void onConfirm(int type, int productSpecId) {
        switch (type) {
            case 5:
                //图纸
                confirmDialog.show();
                confirmDialog.setTitleContent("图纸确认");
                confirmDialog.setContent("是否确认按照当前图纸进入生产");
                confirmType = 5;
                this.productSpecId = productSpecId;
                break;
            case 6:
                //色板
                confirmDialog.show();
                confirmDialog.setTitleContent("色板确认");
                confirmDialog.setContent("是否确认按照当前色板进入生产");
                confirmType = 6;
                this.productSpecId = productSpecId;
                break;
            case 7:
                //面料
                confirmDialog.show();
                confirmDialog.setTitleContent("面料确认");
                confirmDialog.setContent("是否确认按照当前面料进入生产");
                confirmType = 7;
                this.productSpecId = productSpecId;
                break;
            default:
                break;
        }
    }

    //图纸点滑
    @Override
    public void onClickImage(int position, int current) {
        // position indexes the full list, appended rows included; the chosen page index is stored
        // on that row and the whole list is handed back to the adapter to redraw.
        orderMaterial.getOrderDataList().get(position).setCurrent(current);
        confirmAdapter.setList(orderMaterial);
    }
}
