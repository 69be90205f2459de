/*
 * Runs the offline bank-transfer screen for one order described by the PayInfo extra. It shows the
 * remittance code, fetches the receiving bank details (what 1) and a previously saved payer
 * account name (what 3), and lets the user copy all the details or submit the payer name (what 2).
 * Responses come back on handler and are dispatched by msg.what in initData, which ignores them
 * once the activity is destroyed. A single OfflineDialog, chosen in onCreate from isLimitCommit,
 * shows either a failure or a success message, and its confirm either closes it or moves on to
 * WaitingAffirmActivity.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ApplyReceive;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ReceiverMsg;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.OfflineDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OfflineTransferActivity extends BaseActivity implements BaseDialog.OnDialogClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.code_remark)
    TextView codeRemark;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.bankUserName)
    TextView bankUserName;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.commit)
    TextView commit;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Created only when payInfo is present, so it stays null if the extra was missing.
     */
    private OfflineDialog offlineDialog;
    private PayInfo payInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offine_transfer);
        ButterKnife.bind(this);
        // The image is set even though the view is hidden, so it only appears if something later
        // makes the view visible.
        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.mipmap.online_custom);
        // If the extra is absent, payInfo is null and onCreate sends no requests and builds no
        // dialog.
        payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");
        myTitle.setText("线下汇款");
        List<String> strings = new ArrayList<>();
        strings.add("汇款用途");
        strings.add("附言");
        strings.add("备注");

        // The three phrases are passed with color_e56a69 to tvChangeColor, and its result replaces
        // the text already in the layout.
        codeRemark.setText(GeneralUtil.tvChangeColor(this, codeRemark.getText().toString(),
                R.color.color_e56a69, strings));
        if (payInfo != null) {
            code.setText(payInfo.getRemitCode());
            // The bank details come back as what 1 and the saved payer name as what 3, and the two
            // requests differ only in their final flag.
            OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/pay/bank_info/" + payInfo.getOrderId(),
                    handler, 1, this, true);
            OkHttpUtil.OkHttpGet(PrimaryBean.ORDER_LAST_NAME(payInfo.getOrderId()), handler, 3, this, false);
            // Which message the dialog shows is fixed here and never changes while the screen is
            // open.
            if (payInfo.isLimitCommit()) {
                offlineDialog = new OfflineDialog(this, false, "提交失败", "提交收款请求一天内超过10次，" +
                        "请在24小时后重试喔～", R.mipmap.offine_fail, null, "好的");
            } else {
                offlineDialog = new OfflineDialog(this, false, "提交收款请求成功！", "亲，请在7天内付清款项，逾期系统将驳回收款请求。", R.mipmap.offline_success, null, "好的");
            }
            offlineDialog.setOnDialogClickListener(this);
        }
    }

    /**
     * Built during construction on the main thread, so messages are handled on that thread and
     * initData can update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // A reply that arrives after the activity is destroyed is dropped, since its views may no
        // longer be valid.
        if (!isDestroyed()) {
            switch (msg.what) {
                case 1:
                    // A null body means there is nothing to parse, and returning here simply ends
                    // handling for that message.
                    if (msg.obj == null) {
                        return;
                    }
                    Type type = new TypeToken<ApiResult<ReceiverMsg>>() {
                    }.getType();
                    ApiResult<ReceiverMsg> receiverMsgApiResult = gson.fromJson(msg.obj.toString(), type);
                    ReceiverMsg receiverMsg = receiverMsgApiResult.getData();
                    // The bank fields stay unchanged if the payload carries no data, which also
                    // leaves the copied text without those values.
                    if (receiverMsg != null) {
                        bankAccount.setText(receiverMsg.getBankAccount());
                        bankName.setText(receiverMsg.getBankName());
                        bankUserName.setText(receiverMsg.getBankUserName());
                    }
                    break;
                case 2:
                    if (msg.obj == null) {
                        return;
                    }
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // Only status code 200 counts as success. After it, an "orderRefresh"
                    // broadcast tells other screens to reload before the dialog opens.
                    if (status != null && status.getStatus_code() == 200) {
                        sendBroadcast(new Intent("orderRefresh"));
                        // Reaching this point means the request was posted, and commit posts only
                        // when isLimitCommit is false, so this is the success dialog.
                        offlineDialog.show();
                    }
                    break;
                case 3:
                    if (msg.obj == null) {
                        return;
                    }
                    Type type1 = new TypeToken<ApiResult<String>>() {
                    }.getType();
                    ApiResult<String> data = gson.fromJson(msg.obj.toString(), type1);
                    if (data != null) {
                        String s = data.getData();
                        // A non-null saved name overwrites whatever the user has typed, even if
                        // the reply arrives after they started typing.
                        if (s != null) {
                            edit.setText(s);
                        }
                    }
                    break;
                default:
            }
        }
    }

    @OnClick({R.id.back, R.id.right_img, R.id.copy, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // An empty payer name is rejected with a toast, and no request is sent.
                if (edit.getText().length() == 0) {
                    GeneralUtil.showToast(this, "请填写甲方付款账号户名");
                    return;
                }
                // At the daily limit the failure dialog is shown in place of sending the request.
                if (payInfo != null && payInfo.isLimitCommit()) {
                    if (offlineDialog != null) {
                        offlineDialog.show();
                        return;
                    }
                }
                // The body is ApplyReceive as JSON carrying the order id and the typed name, and
                // the reply returns as what 2.
                ApplyReceive applyReceive = new ApplyReceive();
                applyReceive.setOrderId(payInfo.getOrderId());
                applyReceive.setAccountName(edit.getText().toString());
                OkHttpUtil.OkHttpPostJson(GeneralUtil.getGsonInstance().toJson(applyReceive),
                        PrimaryBean.OFFLINE_TRANSFER_URL(payInfo.getOrderId()), handler, 2, this, true);
                break;
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Every value is read from the views at the time of the tap, so fields whose data
                // has not loaded yet are copied as empty text.
                ClipData mClipData = ClipData.newPlainText("Label", "示例收款信息：\n户名：" +
                        bankUserName.getText().toString() + "\n" + "账户：" + bankAccount.getText().toString()
                        + "\n" + "开户行名称：" + bankName.getText().toString() + "\n" + "汇款识别码：" +
                        code.getText().toString() + "\n" + "甲方付款账号：" + edit.getText().toString());
                cm.setPrimaryClip(mClipData);
                GeneralUtil.showToast(this, "复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // On the failure dialog, confirm only closes it and the user stays on this screen.
        if (payInfo.isLimitCommit()) {
            offlineDialog.dismiss();
        } else {
            // On the success dialog, confirm opens WaitingAffirmActivity with the order id as "id"
            // and closes both OrderLogActivity and this screen, so going back returns to neither.
            Intent intent = new Intent(this, WaitingAffirmActivity.class);
            intent.putExtra("id", payInfo.getOrderId());
            startActivity(intent);
            AppManager.getAppManager().finishActivity(OrderLogActivity.class);
            finish();
        }
    }
}
