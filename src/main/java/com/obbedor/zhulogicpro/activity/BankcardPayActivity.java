/*
 * Shows the bank-transfer details for paying one order stage. onCreate fills the order code,
 * amount and stage from the PayInfo extra, then requests the bank account for that order, and the
 * handler writes the account fields when the reply arrives. The click handler, wired through
 * ButterKnife, either leaves (optionally opening the order details), opens the Udesk chat, or
 * moves on to UploadVoucherActivity with the same PayInfo. payInfo is shared between creation and
 * the click handler, so the bank request, the return to details and the voucher step all need it
 * to be non-null.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.ReceiverMsg;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单银行卡支付
 */
public class BankcardPayActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.question)
    ImageView question;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.order_stage)
    TextView orderStage;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankUserName)
    TextView bankUserName;
    @BindView(R.id.custom_phone)
    TextView customPhone;
    @BindView(R.id.footer)
    TextView footer;

    private Intent intent;
    private PayInfo payInfo;
    /**
     * Built on the thread that constructs the activity, so replies posted through this handler run
     * on the UI thread where the views may be touched. Only what 1, the bank info reply, is acted
     * on; the what 0 reply of the chat-notice PUT falls into default and is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        ReceiverMsg receiverMsg = ResponseUtil.receiverMsg(msg.obj.toString());
                        // A null parse result or any status other than 200 leaves the four bank
                        // fields as the layout set them.
                        if (receiverMsg != null && receiverMsg.getStatus_code() == 200) {
                            bankAccount.setText(receiverMsg.getBankAccount());
                            bankName.setText(receiverMsg.getBankName());
                            bankUserName.setText(receiverMsg.getBankUserName());
                            customPhone.setText(receiverMsg.getPhoneNum());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("银行卡支付");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("银行卡支付");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankcard_pay);
        ButterKnife.bind(this);

        // Without a PayInfo extra nothing is filled in and no bank info request is sent.
        payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");
        if (null != payInfo) {
            orderCode.setText(payInfo.getCode());
            price.setText("¥ " + GeneralUtil.FormatMoney2(payInfo.getAmountDisplay()));
            // The percentage is shown only when positive: a stage of 首付 with percent 30 reads
            // 首付（总价30%）, while a percent of 0 shows the stage text alone.
            if (payInfo.getPaymentStagePercent() > 0)
                orderStage.setText(payInfo.getPaymentStage() + "（总价" + payInfo.getPaymentStagePercent() + "%）");
            else
                orderStage.setText(payInfo.getPaymentStage());

            OkHttpUtil.OkHttpGet("https://webapi.shop.example/designer_api/pay/bank_info/" + payInfo.getOrderId(), handler, 1, this, true);
        }
    }

    @OnClick({R.id.back, R.id.question, R.id.footer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Details are opened only when the caller passed an orderMsg extra and payInfo
                // exists; finish runs in every case, so this screen always leaves the back stack.
                if (null != getIntent().getStringExtra("orderMsg") && payInfo != null) {
                    intent = new Intent(BankcardPayActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("id", payInfo.getOrderId());
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.question:
                //判断是否登录Udesk
                if (User.isLoginUdesk) {
                    // Entering chat also sends a PUT that clears the online-message notices, with
                    // what 0 so the handler ignores its reply; when the Udesk login flag is false
                    // the click does nothing.
                    UdeskSDKManager.getInstance().entryChat(BankcardPayActivity.this);
                    //清除聊天消息通知
                    OkHttpUtil.OkHttpPut("", "https://webapi.shop.example/designer_api/notices/online_message/delete", handler, 0, BankcardPayActivity.this);
                }
                break;

            case R.id.footer:
                if (payInfo != null) {
                    intent = new Intent(this, UploadVoucherActivity.class);
                    intent.putExtra("payInfo", payInfo);
                    startActivity(intent);
                    // Finishing right after the start means that going back from the voucher
                    // screen skips this page.
                    finish();
                }
                break;

        }
    }

}
