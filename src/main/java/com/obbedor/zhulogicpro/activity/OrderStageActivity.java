/*
 * Shows the stages, added items and pay records passed in the intent right away. If a
 * CalculateRequestVO is also present, it is posted as JSON and the handler replaces the adapter's
 * stages with the reply's data. The adapter is created before the request is sent, so a reply
 * always finds it in place. A tap on any stage opens PayRecordActivity with the same recordList,
 * or does nothing when none was passed.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.OrderStageAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CalculateRequestVO;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Payment stages of an order. From order details the stages, pay records ("recordList") and added
 * items ("addList") come in the intent, and a tapped stage opens the pay records. From order
 * creation a "calculateRequestVO" is sent to the order_stage endpoint, whose reply (what 1) is the
 * planned stage list.
 */
public class OrderStageActivity extends BaseActivity {

    private OrderStageAdapter adapter;
    private Gson gson = GeneralUtil.getGsonInstance();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops replies that arrive after the screen has closed, other message codes, and
            // empty bodies.
            if (isDestroyed() || msg.what != 1 || msg.obj == null) {
                return;
            }
            ApiResult<List<OrderVO.OrderStageListBean>> result = gson.fromJson(msg.obj.toString(),
                    new TypeToken<ApiResult<List<OrderVO.OrderStageListBean>>>() {
                    }.getType());
            if (result != null && result.getData() != null) {
                // An unparsable reply, or one without data, leaves the stages from the intent as
                // they were.
                adapter.setOrderStageBeans(result.getData());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_stage);
        ((TextView) findViewById(R.id.my_title)).setText("付款阶段");
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // Unchecked cast. A null extra becomes an empty list, so the adapter always starts with a
        // list.
        List<OrderVO.OrderStageListBean> stageList = (List<OrderVO.OrderStageListBean>) getIntent().getSerializableExtra("orderStageList");
        adapter = new OrderStageAdapter(this, stageList != null ? stageList : new ArrayList<>());
        // addList is handed over unchanged, null included.
        adapter.setAdditionResponseVOBeans((List<OrderVO.OrderAdditionResponseVOBean>) getIntent().getSerializableExtra("addList"));
        Serializable recordList = getIntent().getSerializableExtra("recordList");
        // The position is not used: every stage opens the same full record list.
        adapter.setOnItemClickListener(position -> {
            if (recordList != null) {
                startActivity(new Intent(this, PayRecordActivity.class).putExtra("recordList", recordList));
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        CalculateRequestVO vo = (CalculateRequestVO) getIntent().getSerializableExtra("calculateRequestVO");
        if (vo != null) {
            // Posted with what 1, the only code handleMessage accepts.
            OkHttpUtil.OkHttpPostJson(gson.toJson(vo), PrimaryBean.ORDER_STAGE_URL, handler, 1, this, true);
        }
    }
}
