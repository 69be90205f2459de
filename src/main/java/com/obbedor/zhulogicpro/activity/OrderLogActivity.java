/*
 * Shows the log entries of an order, received as a serialized list in the launching Intent, and
 * lets the user confirm one entry. Tapping a row stores its position in index and opens a reusable
 * confirmation dialog, unless roleId is 2, in which case only a toast appears. Confirming posts an
 * empty JSON body to the URL built from that entry's id, and the reply comes back to handler as
 * message 1. On status code 200 the handler broadcasts "orderRefresh", marks the same entry
 * confirmed and passes the list back to the adapter.
 */
package com.obbedor.zhulogicpro.activity;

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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.OrderLogAdapter;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;

import java.util.List;

/**
 * 订单日志
 */
public class OrderLogActivity extends BaseActivity implements RemindDialog.OnReminderClickListener,BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Created only when the list has entries, so it stays null on the empty screen; the handler
     * checks it before refreshing.
     */
    private OrderLogAdapter orderLogAdapter;
    private List<OrderVO.DiarysBean> diaryList;
    private RemindDialog remindDialog;
    /**
     * index is written by onItemClick and read again both when the request is sent and when its
     * reply is handled, so both uses point at the last tapped row; roleId is 0 when the extra is
     * absent.
     */
    private int index,roleId;
    private String code;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_log);
        ButterKnife.bind(this);
        myTitle.setText("订单日志");
        rightImg.setImageResource(R.mipmap.online_custom);
        rightImg.setVisibility(View.GONE);
        diaryList = (List<OrderVO.DiarysBean>) getIntent().getSerializableExtra("list");
        code = getIntent().getStringExtra("code");
        roleId = getIntent().getIntExtra("roleId",0);
        // Built once here and shown again for every tapped row, so its text never names a
        // particular entry.
        remindDialog = new RemindDialog(OrderLogActivity.this,true,null,
                "是否确认该日志内容？","取消","确定");
        remindDialog.setOnReminderClickListener(OrderLogActivity.this);
        recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // A null extra and an empty list both show the empty layout and leave the recycler without
        // an adapter, so no row can be tapped and index is never used.
        if(diaryList != null && diaryList.size() > 0){
            emptyLayout.setVisibility(View.GONE);
            orderLogAdapter = new OrderLogAdapter(OrderLogActivity.this,diaryList);
            recycler.setAdapter(orderLogAdapter);
            orderLogAdapter.setOnItemClickListener(OrderLogActivity.this);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so handleMessage does not run against this activity's list and
        // adapter after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // The what value 1 passed here is the case handleMessage answers, so the two must change
        // together.
        OkHttpUtil.OkHttpPostJson("",PrimaryBean.CONFIRM_IMAGE_URL(diaryList.get(index).getId()),handler,1,OrderLogActivity.this,true);
    }

    @OnClick({R.id.back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Role 2 never reaches the dialog, so index is not updated and no request is sent.
        if(roleId == 2){
            GeneralUtil.showToast(OrderLogActivity.this,"无修改凭证权限");
        }else {
            index = position;
            remindDialog.show();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The raw reply text is parsed into a Status; a null parse result or any code
                    // other than 200 leaves the row unconfirmed and skips the broadcast.
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            sendBroadcast(new Intent("orderRefresh"));
                            diaryList.get(index).setConfirmed(1);
                            if(orderLogAdapter != null){
                                orderLogAdapter.setDiaryList(diaryList);
                            }
                        }
                    }
                    break;
            }
        }
    };
}
