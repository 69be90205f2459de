/*
 * Shows the membership page. It reads a passed-in user or fetches one, shows membership status and
 * the points balance, and offers three options: a paid purchase, redeeming points, or entering a
 * code. Every network reply arrives in one Handler and is told apart by the integer code passed to
 * OkHttpUtil, so each request's code must match its case in handleMessage. The paid path runs
 * PaymentActivity, then a recharge order (1), then a payment request (2), then Pingpp, whose
 * result returns in onActivityResult. The points paths check the balance (8) and then go through
 * RemindDialog callbacks, which identify the dialog by whichever one is currently showing.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.ExchangeCardDialog;
import com.obbedor.zhulogicpro.view.dialog.ExchangeCodeDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.VipDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

public class VipActivity extends BaseActivity implements View.OnClickListener, ExchangeCardDialog.OnCompleteListener, RemindDialog.OnReminderClickListener {
    private RelativeLayout vip1;
    private RelativeLayout vip2;
    private RelativeLayout vip3;
    private ImageView vip1_select;
    private ImageView vip2_select;
    private ImageView vip3_select;
    private ImageView isVip;
    private TextView vip1_text;
    private TextView vip2_text;
    private TextView nickname;
    private ImageView avatar;
    private TextView date;
    private TextView integral;
    private VipDialog vipDialog;
    private ExchangeCardDialog exchangeCardDialog;
    private ImageView live_card;
    private LinearLayout recharge;
    private TextView exchange;
    private ImageView back;
    private ImageView share;
    private RemindDialog buyIntegralDialog;
    private RemindDialog confirmDialog;
    private RemindDialog exchangeVipDialog;
    private ExchangeCodeDialog exchangeCodeDialog;
    private ScrollView scrollView;
    /**
     * Payment channel returned by PaymentActivity in onActivityResult; case 1 posts the payment
     * only when it is non-null.
     */
    private String type;
    /**
     * Holds the selected option rather than only an amount: "2499", "points" or "code", set by the
     * option rows in onClick and read when recharge is tapped.
     */
    private String money = "2499";
    private String json;
    private TextView become_vip;
    private TextView to_become_vip;
    /**
     * Comes from the "user" extra and is replaced by the replies handled in cases 4 and 7; the
     * member-only click branches read getIsVip from it.
     */
    private UserInfo userInfo;
    private RemindDialog successDialog;
    private int exchangeType;//1-兑换面料色板大礼包 2-恐龙蛋兑换会员
    private Toast toast;
    private Gson gson = GeneralUtil.getGsonInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip);
        scrollView = findViewById(R.id.scrollView);
        back = findViewById(R.id.back);
        share = findViewById(R.id.share);
        isVip = findViewById(R.id.isVip);
        vip1 = findViewById(R.id.vip1);
        vip2 = findViewById(R.id.vip2);
        vip3 = findViewById(R.id.vip3);
        vip1_select = findViewById(R.id.vip1_select);
        vip2_select = findViewById(R.id.vip2_select);
        vip3_select = findViewById(R.id.vip3_select);
        vip1_text = findViewById(R.id.vip1_text);
        vip2_text = findViewById(R.id.vip2_text);
        live_card = findViewById(R.id.live_card);
        // The live card's height is 24% of the screen width, with 15dp margins on all sides; on a
        // 1080 px wide screen that is (int) 259.2 = 259 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenSize(this).x * 0.24));
        params.setMargins(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15));
        live_card.setLayoutParams(params);
        nickname = findViewById(R.id.nickname);
        avatar = findViewById(R.id.avatar);
        date = findViewById(R.id.date);
        recharge = findViewById(R.id.recharge);
        exchange = findViewById(R.id.exchange);
        integral = findViewById(R.id.integral);
        become_vip = findViewById(R.id.become_vip);
        to_become_vip = findViewById(R.id.to_become_vip);
        vipDialog = new VipDialog(this, R.style.remind_dialog);
        exchangeCardDialog = new ExchangeCardDialog(this, R.style.remind_dialog);
        exchangeCardDialog.setOnCompleteListener(this);
        // All RemindDialogs and the code dialog report to this activity. onReminderCancel and
        // onReminderCommit identify the dialog only by which one is showing.
        buyIntegralDialog = new RemindDialog(this, true, "立即兑换“面料色板大礼包”，需要70000个恐龙蛋，您的恐龙蛋不足", "兑换“面料色板大礼包”", "取消", "去购买");
        buyIntegralDialog.setOnReminderClickListener(this);
        confirmDialog = new RemindDialog(this, true, "是否立即兑换“面料色板大礼包，将会扣掉您账户中的70000个恐龙蛋”", "兑换“面料色板大礼包”", "取消", "确定");
        confirmDialog.setOnReminderClickListener(this);
        successDialog = new RemindDialog(this, true, "我们会将面料色卡与家具色板在两周内邮寄至您填写的兑换地址，请注意查收。感谢您对住逻辑的信任！", "兑换面料色卡与家具色板成功", "我知道了", null);
        successDialog.setOnReminderClickListener(this);
        exchangeVipDialog = new RemindDialog(this, true, "恐龙蛋兑换“12个月住逻辑会员”将会扣掉您账户中的60000个恐龙蛋，是否立即兑换？", "恐龙蛋兑换“住逻辑会员”", "取消", "确定");
        exchangeVipDialog.setOnReminderClickListener(this);
        exchangeCodeDialog = new ExchangeCodeDialog(this, R.style.remind_dialog);
        exchangeCodeDialog.setOnReminderClickListener(this);
        // Recolors fixed character ranges of the layout's own text, so the indexes must change if
        // those strings change.
        vip1_text.setText(GeneralUtil.tvChangeColor(this, vip1_text.getText().toString(), R.color.orange, 4, 8));
        vip2_text.setText(GeneralUtil.tvChangeColor(this, vip2_text.getText().toString(), R.color.orange, 4, 9));
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        vip1.setOnClickListener(this);
        vip2.setOnClickListener(this);
        vip3.setOnClickListener(this);
        recharge.setOnClickListener(this);
        exchange.setOnClickListener(this);
        live_card.setOnClickListener(this);
        // The banner height is half the screen width, e.g. 540 px on a 1080 px wide screen.
        isVip.setLayoutParams(new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DensityUtil.getScreenSize(this).x / 2))));
        // With a passed user the page renders at once. Without one, the same rendering runs in
        // case 7 when the user info reply arrives, and the two copies must be kept in step.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        if (userInfo != null) {
            if (userInfo.getIsVip() == 1) {
                isVip.setImageResource(R.mipmap.is_vip_detail);
                nickname.setText(userInfo.getLoginName());
                date.setText(GeneralUtil.FormatTime(userInfo.getVipEndTime()) + "到期");
                integral.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://oss.app.example/" + userInfo.getKey()).apply(new RequestOptions().error(GeneralUtil.randomColor())).into(avatar);
                nickname.setVisibility(View.VISIBLE);
                date.setVisibility(View.VISIBLE);
                integral.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.VISIBLE);
                become_vip.setText("续费会员");
                to_become_vip.setText("立即续费住逻辑VIP");
                isVip.setClickable(false);
            } else {
                isVip.setImageResource(R.mipmap.not_vip_detail);
                nickname.setVisibility(View.GONE);
                date.setVisibility(View.GONE);
                integral.setVisibility(View.GONE);
                avatar.setVisibility(View.GONE);
                become_vip.setText("开通会员");
                to_become_vip.setText("立即开通住逻辑VIP");
                // Only the non-member banner is made clickable.
                isVip.setClickable(true);
            }
        } else {
            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/user/info", handler, 7, this, false);
        }
        // The balance is requested on every open; case 3 writes it into integral, which is visible
        // only in the member layout.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 3, this, false);
    }

    @Override
    public void onClick(View v) {
        // The option rows only swap the check images and set money; nothing is sent until recharge
        // is tapped.
        switch (v.getId()) {
            case R.id.vip1:
                vip1_select.setImageResource(R.mipmap.selected);
                vip2_select.setImageResource(R.mipmap.unselect);
                vip3_select.setImageResource(R.mipmap.unselect);
                money = "2499";
                break;
            case R.id.vip2:
                vip1_select.setImageResource(R.mipmap.unselect);
                vip2_select.setImageResource(R.mipmap.selected);
                vip3_select.setImageResource(R.mipmap.unselect);
                money = "points";
                break;
            case R.id.vip3:
                vip1_select.setImageResource(R.mipmap.unselect);
                vip2_select.setImageResource(R.mipmap.unselect);
                vip3_select.setImageResource(R.mipmap.selected);
                money = "code";
                break;
            case R.id.recharge:
                if ("2499".equals(money)) {
                    Intent intent = new Intent(this, PaymentActivity.class);
                    intent.putExtra("money", 2499.00);
                    intent.putExtra("from", "vip");
                    // Request code 1 comes back to onActivityResult, which builds the recharge
                    // order from money.
                    startActivityForResult(intent, 1);
                } else if ("points".equals(money)) {
                    //判断当前点数
                    OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 8, this, false);
                    exchangeType = 2;
                } else if ("code".equals(money)) {
                    exchangeCodeDialog.show();
                }
                break;
            case R.id.exchange:
                // The gift pack exchange is limited to members; exchangeType 1 makes case 8 use
                // the 70000 threshold.
                if (userInfo.getIsVip() == 1) {
                    OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 8, this, false);
                    exchangeType = 1;
                } else {
                    GeneralUtil.showToast(this, "会员专享,请先成为住逻辑会员");
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.live_card:
                if (userInfo.getIsVip() == 1) {
                    // The card page address reply is handled in case 6, which opens it in
                    // WebViewActivity.
                    OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/cards/card_page_url", handler, 6, this, false);
                } else {
                    GeneralUtil.showToast(this, "会员专享,请先成为住逻辑会员");
                }
                break;
        }
    }

    /**
     * One handler serves every request. msg.what is the request code, msg.obj is the response body
     * read as text, and each case ignores a null body.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // Reply to the recharge order. The channel chosen in PaymentActivity is
                        // attached before the order is posted for payment under code 2.
                        PayInfo payInfo = ResponseUtil.readPayInfo(msg.obj.toString());
                        if (payInfo != null && type != null) {
                            payInfo.setChannel(type);
                            OkHttpUtil.OkHttpPostJson(gson.toJson(payInfo), "http://webapi.app.example/designer_api/stageOrders/payment/v3", handler, 2, VipActivity.this, true);
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        // Extracts the platform data and hands it to Pingpp, which reports back
                        // through onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
                        String platform_data = ResponseUtil.paymentData(msg.obj.toString());
                        Pingpp.createPayment(VipActivity.this, platform_data);
                    }
                    break;
                case 3:
                    if (msg.obj != null) {
                        // Plain display refresh, used after opening, payments, exchanges and the
                        // gift pack completion.
                        int balance = ResponseUtil.responseData(msg.obj.toString());
                        integral.setText("我的恐龙蛋：" + balance);
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                        // This code is requested only after a purchase or exchange has succeeded.
                        // It therefore switches straight to the member layout without checking
                        // getIsVip, but only when the status code is 200.
                        if (userInfo != null && userInfo.getStatus_code() == 200) {
                            isVip.setImageResource(R.mipmap.is_vip_detail);
                            nickname.setText(userInfo.getLoginName());
                            date.setText(GeneralUtil.FormatTime(userInfo.getVipEndTime()) + "到期");
                            integral.setVisibility(View.VISIBLE);
                            become_vip.setText("续费会员");
                            to_become_vip.setText("立即续费住逻辑VIP");
                            Glide.with(VipActivity.this).load("http://oss.app.example/" + userInfo.getKey()).apply(new RequestOptions().error(GeneralUtil.randomColor())).into(avatar);
                            isVip.setClickable(false);
                            nickname.setVisibility(View.VISIBLE);
                            date.setVisibility(View.VISIBLE);
                            integral.setVisibility(View.VISIBLE);
                            avatar.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 5:
                    if (msg.obj != null) {
                        // Result of spending points on membership. On status 200 it shows
                        // vipDialog, reloads the balance and user info, and broadcasts
                        // "refreshVip"; any other status does nothing visible.
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            // Skips the dialog if the activity was destroyed while the request was
                            // pending, since a dialog cannot be shown on a destroyed activity's
                            // window.
                            if (!isDestroyed()) {
                                vipDialog.show();
                            }
                            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 3, VipActivity.this, false);
                            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/user/info", handler, 4, VipActivity.this, false);
                            sendBroadcast(new Intent("refreshVip"));
                        }
                    }
                    break;
                case 6:
                    if (msg.obj != null) {
                        String url = ResponseUtil.responseSignUp(msg.obj.toString());
                        // A null or empty address opens nothing.
                        if (url != null && !"".equals(url)) {
                            Intent intent = new Intent(VipActivity.this, WebViewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("card", "");
                            startActivity(intent);
                        }
                    }
                    break;
                case 7:
                    if (msg.obj != null) {
                        userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                        if (userInfo != null) {
                            // Same member and non-member rendering as in onCreate, applied once
                            // the fetched user arrives.
                            if (userInfo.getIsVip() == 1) {
                                isVip.setImageResource(R.mipmap.is_vip_detail);
                                nickname.setText(userInfo.getLoginName());
                                date.setText(GeneralUtil.FormatTime(userInfo.getVipEndTime()) + "到期");
                                integral.setVisibility(View.VISIBLE);
                                Glide.with(VipActivity.this).load("http://oss.app.example/" + userInfo.getKey()).apply(new RequestOptions().error(GeneralUtil.randomColor())).into(avatar);
                                nickname.setVisibility(View.VISIBLE);
                                date.setVisibility(View.VISIBLE);
                                integral.setVisibility(View.VISIBLE);
                                avatar.setVisibility(View.VISIBLE);
                                become_vip.setText("续费会员");
                                to_become_vip.setText("立即续费住逻辑VIP");
                                isVip.setClickable(false);
                            } else {
                                isVip.setImageResource(R.mipmap.not_vip_detail);
                                nickname.setVisibility(View.GONE);
                                date.setVisibility(View.GONE);
                                integral.setVisibility(View.GONE);
                                avatar.setVisibility(View.GONE);
                                become_vip.setText("开通会员");
                                to_become_vip.setText("立即开通住逻辑VIP");
                                isVip.setClickable(true);
                            }
                        }
                    }
                    break;
                case 8:
                    if (msg.obj != null) {
                        int balance = ResponseUtil.responseData(msg.obj.toString());
                        // Both branches show dialogs, so the whole case is skipped once the
                        // activity is destroyed.
                        if (!isDestroyed()) {
                            // Example: a balance of 65000 with exchangeType 1 is below 70000 and
                            // opens buyIntegralDialog. With exchangeType 2 it meets 60000 and
                            // opens exchangeVipDialog.
                            if (exchangeType == 1) {
                                if (balance >= 70000) {
                                    confirmDialog.show();
                                    // Highlights a fixed character range of the dialog text, so
                                    // the indexes must follow any change to that text.
                                    confirmDialog.setContentColor(R.color.orange, 24, 29);
                                } else {
                                    buyIntegralDialog.show();
                                    // buyIntegralDialog is shared by both exchanges, so its title,
                                    // text and highlight are reset every time it is shown.
                                    buyIntegralDialog.setTitleContent("兑换“面料色板大礼包”");
                                    buyIntegralDialog.setContent("立即兑换“面料色板大礼包”，需要70000个恐龙蛋，您的恐龙蛋不足");
                                    buyIntegralDialog.setContentColor(R.color.orange, "70000", "个恐龙蛋");
                                }
                            } else {
                                if (balance >= 60000) {
                                    exchangeVipDialog.show();
                                    exchangeVipDialog.setContentColor(R.color.orange, 25, 30);
                                } else {
                                    buyIntegralDialog.show();
                                    buyIntegralDialog.setTitleContent("恐龙蛋兑换“住逻辑会员”");
                                    buyIntegralDialog.setContent("恐龙蛋兑换“12个月住逻辑会员”将会扣掉您账户中的60000个恐龙蛋，您的恐龙蛋不足");
                                    buyIntegralDialog.setContentColor(R.color.orange, "60000", "个恐龙蛋");
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (resultCode == Activity.RESULT_OK) {
            // Handles the Pingpp result that case 2 started; only RESULT_OK results are inspected
            // at all.
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = data.getExtras().getString("pay_result");
                //错误信息
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // The "invalid" result with this error code means the payment client app is
                // missing, and gets its own message.
                if ("invalid".equals(result) && "wx_app_not_installed".equals(errorMsg)) {
                    GeneralUtil.showToast(this, "没有安装微信客户端");
                } else if ("success".equals(result)) {
                    // A successful payment refreshes the balance and user info, broadcasts
                    // "refreshVip" and shows vipDialog, as case 5 does after a points exchange.
                    OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 3, VipActivity.this, false);
                    OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/user/info", handler, 4, VipActivity.this, false);
                    sendBroadcast(new Intent("refreshVip"));
                    vipDialog.show();
                } else if ("fail".equals(result)) {
                    // Joins the error text and the extra text with no separator; for example "a"
                    // and "b" give "ab". Either one may be absent or empty.
                    String msg = "";
                    if (errorMsg != null && errorMsg.length() != 0) {
                        msg = msg + errorMsg;
                    }
                    if (extraMsg != null && extraMsg.length() != 0) {
                        msg = msg + extraMsg;
                    }
                    GeneralUtil.showToast(this, msg);
                } else if ("cancel".equals(result)) {
                    GeneralUtil.showToast(this, "取消支付");
                }
            } else if (requestCode == 1) {
                // Return from PaymentActivity. The channel is kept for case 1. The amount is taken
                // from money, which is "2499" because only that branch starts request 1, giving
                // {"amount": 2499,"rechargeType": "member"}.
                type = data.getStringExtra("type");
                json = "{\"amount\": " + money + "," + "\"rechargeType\": \"member\"}";
                OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/points/points_member_recharge", handler, 1, VipActivity.this, true);
            }
        }
    }

    @Override
    public void complete() {
        // Called by ExchangeCardDialog when the gift pack exchange completes. It shows the success
        // notice with a fixed highlighted range and reloads the balance the exchange spent.
        successDialog.show();
        successDialog.setContentColor(R.color.orange, 14, 17);
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 3, VipActivity.this, false);
    }

    @Override
    public void onReminderCancel() {
        // Checks the dialogs in a fixed order and dismisses only the first one found showing.
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        } else if (successDialog.isShowing()) {
            successDialog.dismiss();
        } else if (exchangeVipDialog.isShowing()) {
            exchangeVipDialog.dismiss();
        } else if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // The confirm step for the gift pack leads to ExchangeCardDialog, whose completion comes
        // back through complete().
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            exchangeCardDialog.show();
        } else if (exchangeVipDialog.isShowing()) {
            exchangeVipDialog.dismiss();
            // Spends points on membership with an empty PUT body; the outcome is handled in case
            // 5.
            OkHttpUtil.OkHttpPut("", "http://webapi.app.example/designer_api/points/consume_points_vip", handler, 5, VipActivity.this, true);
        } else if (exchangeCodeDialog.isShowing()) {
            exchangeCodeDialog.dismiss();
            // Once the code dialog is confirmed, this refreshes user info (case 4) and balance
            // (case 3), broadcasts "refreshVip" and shows vipDialog without waiting for any reply.
            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/user/info", handler, 4, VipActivity.this, false);
            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 3, VipActivity.this, false);
            sendBroadcast(new Intent("refreshVip"));
            vipDialog.show();
        } else if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
            // The "go buy" button of the insufficient-points dialog leads to BuyIntegralActivity.
            startActivity(new Intent(this, BuyIntegralActivity.class));
        }
    }
}
