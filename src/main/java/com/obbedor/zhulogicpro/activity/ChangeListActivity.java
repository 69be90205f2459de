/*
 * Lists the product modification sheets of an order passed in the intent and lets the user cancel
 * or confirm each one. A button press records the sheet id and the chosen action, then a
 * RemindDialog asks for confirmation. Its commit sends a PUT whose reply (what 1) triggers a
 * reload of the order detail (what 2). The reload replaces orderVO, refreshes the adapter and
 * broadcasts orderChange, and an orderRefresh broadcast triggers the same reload. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.OrderChangeAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;

public class ChangeListActivity extends BaseActivity  implements BaseRecyclerViewAdapter.OnItemClickListener,
        BaseRecyclerViewAdapter.OnButtonClickListener, RemindDialog.OnReminderClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Set in onCreate before any request is sent, so the handler can rely on it.
     */
    private Gson gson;
    /**
     * Stays null when the order starts with no modification sheets, because the adapter is created
     * only for a non-empty list.
     */
    private OrderChangeAdapter orderChangeAdapter;
    /**
     * Starts as the order from the intent and is replaced by each reloaded detail; onItemClick and
     * onButtonClick index its modification list.
     */
    private OrderVO orderVO;
    private RemindDialog remindDialog;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Sheet id chosen at button time and read later by onReminderCommit.
     */
    private int modifyId;
    private RefreshOrderBroadcast refreshOrderBroadcast;
    /**
     * Action chosen at button time: 1 cancels the sheet, 2 confirms it.
     */
    private int control;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != msg.obj) {
                        // The PUT reply body is not parsed; any non-null reply leads to a reload
                        // of the detail.
                        requestDetail();
                    }
                    break;
                case 2:
                    if (null != msg.obj) {
                        Type type = new TypeToken<ApiResult<OrderVO>>() {
                        }.getType();
                        ApiResult<OrderVO> result = gson.fromJson(msg.obj.toString(), type);
                        OrderVO data = result.getData();
                        if (null != data) {
                            orderVO = data;
                            // The list is updated only when the detail carries a modification
                            // list; the header count and the empty view set in onCreate are not
                            // recomputed here.
                            if (orderVO.getOrderModifyList() != null) {
                                if (orderChangeAdapter != null) {
                                    orderChangeAdapter.setOrderModifyListBeans(orderVO.getOrderModifyList());
                                }
                                // Tells other screens that this order's sheets changed.
                                sendBroadcast(new Intent("orderChange"));
                            }
                        }
                    }
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_change_list);
        ButterKnife.bind(this);
        refreshOrderBroadcast = new RefreshOrderBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderRefresh");
        // Registered before any request so an orderRefresh broadcast can reload while this screen
        // lives; matched by unregisterReceiver in onDestroy.
        registerReceiver(refreshOrderBroadcast, intentFilter);
        gson = GeneralUtil.getGsonInstance();
        myTitle.setText("产品修改单");
        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.mipmap.online_custom);
        // One dialog serves both actions; onButtonClick rewrites its texts on every press.
        remindDialog = new RemindDialog(this, true, "", "", "取消", "确认修改");
        remindDialog.setOnReminderClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10.0F), ContextCompat.getColor(this, R.color.app_bg)));
        orderVO = (OrderVO) getIntent().getSerializableExtra("orderVO");
        View view = LayoutInflater.from(this).inflate(R.layout.change_list_header, rootLayout, false);
        TextView remind = view.findViewById(R.id.remind);
        LinearLayout headerLayout = view.findViewById(R.id.header_layout);
        // An empty or null list shows the empty layout, adds no header and creates no adapter.
        if (CollUtil.isEmpty(orderVO.getOrderModifyList())) {
            emptyLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            recycler.addHeaderView(view);
            orderChangeAdapter = new OrderChangeAdapter(this, orderVO.getOrderModifyList());
            recycler.setAdapter(orderChangeAdapter);
            orderChangeAdapter.setOnButtonClickListener(this);
            orderChangeAdapter.setOnItemClickListener(this);
            // Count the modification lists still waiting for confirmation
            int count = 0;
            for (OrderVO.OrderModifyListBean orderModifyListBean : orderVO.getOrderModifyList()) {
                if (orderModifyListBean.getConfirmed() == 0) {
                    count++;
                }
            }
            // For sheets with confirmed values 0, 1, 0 the count is 2 and the reminder shows 2;
            // the second setText replaces the plain text with the result of tvChangeColor, which
            // gets the count text, the unit character after it and a highlight colour.
            if (count > 0) {
                remind.setText("当前有" + count + "份“产品修改清单”等待您确认，确认后将投入生产。");
                remind.setText(GeneralUtil.tvChangeColor(ChangeListActivity.this, remind.getText().toString(), R.color.color_e56a69, count + "", "份"));
                remind.setVisibility(View.VISIBLE);
            } else {
                remind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshOrderBroadcast);
    }

    private void requestDetail() {
        // The id comes from the current orderVO, and the reply arrives as what 2.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/stageOrders/stage/" + orderVO.getId() + "/v3", handler, 2, this, false);
    }

    @OnClick({R.id.back, R.id.right_img})
    public void onViewClicked(View view) {
        // right_img is bound to this method but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Passes the whole order plus the id of the tapped sheet; position indexes orderVO's
        // modification list directly.
        Intent intent = new Intent(this, OrderProductChangeActivity.class);
        intent.putExtra("order", orderVO);
        intent.putExtra("id", orderVO.getOrderModifyList().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onButtonClick(int position, View view) {
        TextView button = (TextView) view;
        // Buttons are told apart by their text: only the cancel label selects cancel, and any
        // other text selects confirm.
        if ("取消修改".equals(button.getText())) {
            remindDialog.show();
            remindDialog.setTitleContent("是否确定取消此修改单？");
            remindDialog.setContent("取消修改单后，将继续按照原产品信息进行生产定制。");
            remindDialog.setDialogCommit("确定");
            control = 1;
            modifyId = orderVO.getOrderModifyList().get(position).getId();
        } else {
            remindDialog.show();
            remindDialog.setTitleContent("是否确认此修改单？");
            remindDialog.setContent("修改单一经确认，产品修改内容将覆盖原产品信息，相应增减项费用将计入尾款");
            remindDialog.setDialogCommit("确认修改");
            control = 2;
            modifyId = orderVO.getOrderModifyList().get(position).getId();
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        // Acts only while the dialog is showing, so a commit after it was dismissed sends nothing.
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            if (control == 1) {
                // PUT with an empty body; the reply goes to what 1, which reloads the detail.
                OkHttpUtil.OkHttpPut("", "http://webapi.app.example/designer_api/order_modify/" + modifyId + "/cancel", handler, 1, this, true);
            } else {
                OkHttpUtil.OkHttpPut("", "http://webapi.app.example/designer_api/order_modify/" + modifyId + "/confirmed", handler, 1, this, true);
            }
        }
    }


    /**
     * Any intent matching the orderRefresh filter reloads the order detail.
     */
    private class RefreshOrderBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            requestDetail();
        }
    }
}
