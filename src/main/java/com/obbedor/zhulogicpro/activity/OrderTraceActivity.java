/*
 * Shows one order's tracking screen: the order code, its approach time, a horizontal list of trace
 * locations and a vertical list of log entries. The order comes in as a serialized extra, or, when
 * that extra is absent, it is fetched by id and the handler fills the screen with the same steps.
 * Tapping a log entry opens a confirmation dialog. Committing posts a confirm request, and on a
 * 200 status the code marks that entry confirmed, refreshes the log list and broadcasts
 * "orderDiary". The field index carries the tapped position from onItemClick through the request
 * to its response.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.OrderLogAdapter;
import com.obbedor.zhulogicpro.adapter.OrderTraceAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//订单跟踪
public class OrderTraceActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener, RemindDialog.OnReminderClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.location_recycler)
    RecyclerView locationRecycler;
    @BindView(R.id.log_recycler)
    RecyclerView logRecycler;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    /**
     * Shared instance from GeneralUtil, used only to parse the fetched order in case 2.
     */
    private Gson gson;
    /**
     * Stays null until it is set from the extra or from a successful fetch; the copy, item-click
     * and commit paths all read it.
     */
    private OrderVO orderVO;
    /**
     * Stays null when the order has no log entries, so no log taps can occur; case 1 checks it
     * before refreshing.
     */
    private OrderLogAdapter orderLogAdapter;
    /**
     * Defaults to 0, which is treated as "no id" and skips the fetch.
     */
    private int orderId;
    /**
     * Built once in onCreate and reused for every tapped entry; this activity receives its cancel
     * and commit callbacks.
     */
    private RemindDialog remindDialog;
    /**
     * Position of the log entry last tapped; read by onReminderCommit and again when the confirm
     * response arrives.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_trace);
        ButterKnife.bind(this);
        gson = GeneralUtil.getGsonInstance();
        myTitle.setText("订单跟踪");
        // The icon is set but the view stays hidden.
        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.mipmap.online_custom);
        // The extra takes priority; orderId is only used when no serialized order was passed.
        orderVO = (OrderVO) getIntent().getSerializableExtra("orderVO");
        orderId = getIntent().getIntExtra("orderId", 0);
        remindDialog = new RemindDialog(this, true, null, "是否确认该日志内容？",
                "取消", "确定");
        remindDialog.setOnReminderClickListener(this);
        if (orderVO != null) {
            orderCode.setText(orderVO.getCode());
            // A value of 0 or less leaves the time view with its layout text.
            if (orderVO.getApproachTime() > 0) {
                time.setText(GeneralUtil.FormatTimeDay(orderVO.getApproachTime(), "yyyy-MM-dd HH:mm"));
            }
            locationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                    false));
            locationRecycler.setNestedScrollingEnabled(false);
            // isNotEmpty is false for both null and empty lists, and then the whole location
            // section is hidden.
            if (CollUtil.isNotEmpty(orderVO.getTraceList())) {
                locationLayout.setVisibility(View.VISIBLE);
                OrderTraceAdapter orderTraceAdapter = new OrderTraceAdapter(this, orderVO.getTraceList(),
                        orderVO.getReceiveAddress(), orderVO.getDeliveryAddress());
                locationRecycler.setAdapter(orderTraceAdapter);
            } else {
                locationLayout.setVisibility(View.GONE);
            }
            logRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // With no log entries the recycler gets no adapter, and orderLogAdapter stays null.
            if (CollUtil.isNotEmpty(orderVO.getOrderTrackList())) {
                orderLogAdapter = new OrderLogAdapter(this, orderVO.getOrderTrackList());
                orderLogAdapter.setOnItemClickListener(this);
                logRecycler.setAdapter(orderLogAdapter);
            }
        } else {
            // Without an order or an id, nothing is requested and the screen keeps its layout
            // defaults.
            if (orderId != 0) {
                // The 2 passed here is the what value that case 2 in initData handles.
                OkHttpUtil.OkHttpGet("http://webapi.backend.example/designer_api/stageOrders/stage/" + orderId + "/v3",
                        handler, 2, this, false);
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, which here is the
     * main thread because field initializers run while the activity is constructed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // Responses that arrive after the activity is destroyed are dropped, so the dead views are
        // never touched.
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    String result = msg.obj.toString();
                    Status status = ResponseUtil.responseStatus(result);
                    // Only a parsed status with code 200 counts as success; a null status or any
                    // other code changes nothing.
                    if (status != null && status.getStatus_code() == 200) {
                        sendBroadcast(new Intent("orderDiary"));
                        // This relies on index still holding the position that was committed. The
                        // entry is changed in place, and the same list is handed back to the
                        // adapter.
                        orderVO.getOrderTrackList().get(index).setConfirmed(1);
                        if (orderLogAdapter != null) {
                            orderLogAdapter.setDiaryList(orderVO.getOrderTrackList());
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    String result = msg.obj.toString();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                    // build an ApiResult<OrderVO> instead of a raw map.
                    Type type = new TypeToken<ApiResult<OrderVO>>() {
                    }.getType();
                    ApiResult<OrderVO> data = gson.fromJson(result, type);
                    OrderVO data1 = data.getData();
                    // A response without data leaves the screen and orderVO as they were.
                    if (data1 != null) {
                        // The fetched order replaces orderVO, and the same UI steps as in onCreate
                        // then run on it.
                        orderVO = data1;
                        orderCode.setText(orderVO.getCode());
                        if (orderVO.getApproachTime() > 0) {
                            time.setText(GeneralUtil.FormatTimeDay(orderVO.getApproachTime(), "yyyy-MM-dd HH:mm"));
                        }
                        locationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                                false));
                        locationRecycler.setNestedScrollingEnabled(false);
                        if (CollUtil.isNotEmpty(orderVO.getTraceList())) {
                            locationLayout.setVisibility(View.VISIBLE);
                            OrderTraceAdapter orderTraceAdapter = new OrderTraceAdapter(this, orderVO.getTraceList(),
                                    orderVO.getReceiveAddress(), orderVO.getDeliveryAddress());
                            locationRecycler.setAdapter(orderTraceAdapter);
                        } else {
                            locationLayout.setVisibility(View.GONE);
                        }
                        logRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        if (CollUtil.isNotEmpty(orderVO.getOrderTrackList())) {
                            orderLogAdapter = new OrderLogAdapter(this, orderVO.getOrderTrackList());
                            orderLogAdapter.setOnItemClickListener(this);
                            logRecycler.setAdapter(orderLogAdapter);
                        }
                    }
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.copy, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                // Nothing is copied before an order is present; the code goes on the clipboard as
                // plain text under the label "Label".
                if (orderVO != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", orderVO.getCode());
                    cm.setPrimaryClip(mClipData);
                    GeneralUtil.showToast(OrderTraceActivity.this, "订单编号复制成功");
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Role id 2 is refused with a toast before index changes, so no dialog opens.
        if (orderVO.getRoleId() == 2) {
            GeneralUtil.showToast(this, "无修改凭证权限");
            return;
        }
        // Stored before the dialog shows, so commit and the later response both use this position.
        index = position;
        remindDialog.show();
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // Posts an empty JSON body to the URL built from the entry's id; the 1 is the what value
        // that case 1 in initData handles.
        OkHttpUtil.OkHttpPostJson("", PrimaryBean.CONFIRM_IMAGE_URL(orderVO.getOrderTrackList().get(index).getId()),
                handler, 1, this, true);
    }
}
