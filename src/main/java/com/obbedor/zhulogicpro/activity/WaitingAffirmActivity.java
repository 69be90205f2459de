/*
 * Screen with exits from an order flow. The button handler closes the OfflineTransferActivity and
 * OrderMessageActivity instances through AppManager, plus OrderDetailsActivity for some buttons,
 * before finishing itself. The order id from the "id" extra is forwarded when the user asks to
 * view the order. Whatever way the screen closes, onDestroy sends an "orderRefresh" broadcast.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.AppManager;

public class WaitingAffirmActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.question)
    ImageView question;
    @BindView(R.id.toHome)
    TextView toHome;
    @BindView(R.id.toOrder)
    TextView toOrder;

    /**
     * Defaults to 0 when the launching Intent has no "id" extra. It is passed on unchanged to
     * OrderDetailsActivity.
     */
    private int orderId;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_affirm);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whichever button or system action closed the screen, so receivers
        // for "orderRefresh" reload their order data.
        sendBroadcast(new Intent("orderRefresh"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity(OfflineTransferActivity.class);
                AppManager.getAppManager().finishActivity(OrderMessageActivity.class);
                finish();
                break;
            case R.id.know:
                AppManager.getAppManager().finishActivity(OfflineTransferActivity.class);
                AppManager.getAppManager().finishActivity(OrderMessageActivity.class);
                AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
                finish();
                break;
            case R.id.question:
                break;
            case R.id.toOrder:
                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(OfflineTransferActivity.class);
                AppManager.getAppManager().finishActivity(OrderMessageActivity.class);
                AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
                finish();
                break;
        }
    }

    @OnClick({R.id.back, R.id.question, R.id.toHome, R.id.toOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike toHome and toOrder, this path leaves OrderDetailsActivity open.
            case R.id.back:
                AppManager.getAppManager().finishActivity(OfflineTransferActivity.class);
                AppManager.getAppManager().finishActivity(OrderMessageActivity.class);
                finish();
                break;
            // Bound for clicks, but takes no action.
            case R.id.question:
                break;
            // Closes all three order-flow screens tracked by AppManager, then this one.
            case R.id.toHome:
                AppManager.getAppManager().finishActivity(OfflineTransferActivity.class);
                AppManager.getAppManager().finishActivity(OrderMessageActivity.class);
                AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
                finish();
                break;
            case R.id.toOrder:
                // The new details screen is started before the earlier flow screens and this one
                // are finished.
                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(OfflineTransferActivity.class);
                AppManager.getAppManager().finishActivity(OrderMessageActivity.class);
                AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
                finish();
                break;
        }
    }
}
