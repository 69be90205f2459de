/*
 * Sells point packages in network steps chained through one handler. onCreate loads the packages
 * (code 1) and preselects the last one. Buy opens PaymentActivity with that package's money, and
 * its result supplies the payment channel. That result triggers a recharge order (code 2), whose
 * pay info, tagged with the channel, is posted for a charge (code 3). Pingpp.createPayment turns
 * the charge into the payment screen, and Pingpp's own result decides the toast and whether the
 * screen closes.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.IntegralPackageAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.IntegralPackage;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买恐龙蛋: lists the point packages, and pays for the chosen one through the cashier
 * (PaymentActivity, "integral") and Ping++. A successful payment returns RESULT_OK to the caller.
 */
public class BuyIntegralActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * The same list the adapter shows; each package carries its own selected flag.
     */
    private List<IntegralPackage> packageList = new ArrayList<>();
    private IntegralPackageAdapter packageAdapter;
    /**
     * Index into packageList of the chosen package. It is used both to open the cashier and to
     * build the order, so the list must not change in between.
     */
    private int selectPosition;
    /**
     * The channel chosen in the cashier, kept until the code-2 reply adds it to the pay info.
     */
    private String channel;

    /**
     * what 1 the packages, 2 the recharge order, 3 the payment charge for Ping++.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores empty replies and any reply that arrives after destroy.
            if (msg.obj == null || isDestroyed()) return;
            switch (msg.what) {
                case 1:
                    ApiResult<List<IntegralPackage>> apiResult = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                            new TypeToken<ApiResult<List<IntegralPackage>>>() {}.getType());
                    if (apiResult != null && CollUtil.isNotEmpty(apiResult.getData())) {
                        packageList.clear();
                        packageList.addAll(apiResult.getData());
                        // Preselects the last package. An empty reply keeps the previous list and
                        // selection.
                        onItemClick(packageList.size() - 1);
                    }
                    break;
                case 2:
                    PayInfo payInfo = ResponseUtil.readPayInfo(msg.obj.toString());
                    // The order reply carries no channel, so the one from the cashier result is
                    // set before the charge is requested.
                    payInfo.setChannel(channel);
                    OkHttpUtil.OkHttpPostJson(GeneralUtil.getGsonInstance().toJson(payInfo),
                            "http://webapi.app.example/designer_api/stageOrders/payment/v3", handler, 3, BuyIntegralActivity.this, true);
                    break;
                case 3:
                    // Pingpp reports back through onActivityResult under REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(BuyIntegralActivity.this, ResponseUtil.paymentData(msg.obj.toString()));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_integral);
        ((TextView) findViewById(R.id.my_title)).setText("购买恐龙蛋");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.buy).setOnClickListener(this);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        packageAdapter = new IntegralPackageAdapter(this, packageList);
        packageAdapter.setOnItemClickListener(this);
        recycler.setAdapter(packageAdapter);
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/recharge_info", handler, 1, this, false);
    }

    @Override
    public void onItemClick(int position) {
        selectPosition = position;
        // Exactly one package ends up selected, and the adapter is handed the list again so it
        // redraws.
        for (int i = 0; i < packageList.size(); i++) {
            packageList.get(i).setSelect(i == position);
        }
        packageAdapter.setIntegralPackageList(packageList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.buy && !packageList.isEmpty()) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("money", packageList.get(selectPosition).getMoney());
            intent.putExtra("from", "integral");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result for either request does nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 1) {
            // The cashier hands back the chosen channel; the recharge order is created for the package.
            channel = data.getStringExtra("type");
            // The package's money is written straight into the JSON; for money 30 the body is
            // {"amount": 30,"rechargeType": "points"}.
            String json = "{\"amount\": " + packageList.get(selectPosition).getMoney() + ",\"rechargeType\": \"points\"}";
            OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/points/points_member_recharge", handler, 2, this, true);
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // pay_result is "success", "cancel", or anything else, which counts as a failure.
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                GeneralUtil.showToast(this, "购买成功");
                setResult(RESULT_OK);
                finish();
            } else if ("cancel".equals(result)) {
                GeneralUtil.showToast(this, "取消支付");
            } else {
                GeneralUtil.showToast(this, "支付失败");
            }
        }
    }
}
