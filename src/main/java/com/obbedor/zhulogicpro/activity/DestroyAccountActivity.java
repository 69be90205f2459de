/*
 * Deletes the signed-in account after a confirmation dialog, then signs the app out. onViewClicked
 * shows the RemindDialog. Its commit callback disables the button and sends an OkHttp DELETE whose
 * reply reaches the handler as code 1. On status 200 the handler clears the login, returns to
 * MainActivity, announces the logout and closes the screen. Any other status shows the server's
 * message. Every code-1 reply re-enables the button.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Cancels the account: after confirmation the account is deleted on the server, and on success the
 * app logs off the same way the settings screen does.
 */
public class DestroyAccountActivity extends BaseActivity implements RemindDialog.OnReminderClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_off)
    TextView loginOff;

    /**
     * One dialog is built in onCreate and reused for every tap.
     */
    private RemindDialog remindDialog;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 1 is handled, and nothing is done after the screen is destroyed.
            if (msg.what == 1 && !isDestroyed()) {
                // A missing body gives a null status, which shows no message but still re-enables
                // the button below.
                Status status = msg.obj == null ? null : ResponseUtil.responseStatus(msg.obj.toString());
                if (status != null && status.getStatus_code() == 200) {
                    GeneralUtil.showToast(DestroyAccountActivity.this, "账号已注销");
                    GeneralUtil.loginOff(DestroyAccountActivity.this);
                    Intent intent = new Intent(DestroyAccountActivity.this, MainActivity.class);
                    intent.putExtra("login", 0);
                    startActivity(intent);
                    // The logout is announced two ways, a system broadcast with action "loginOff"
                    // and the same string posted on the default EventBus, so listeners of either
                    // kind hear it.
                    sendBroadcast(new Intent("loginOff"));
                    EventBus.getDefault().post("loginOff");
                    finish();
                } else if (status != null) {
                    GeneralUtil.showToast(DestroyAccountActivity.this, status.getMessage());
                }
                // Runs for every handled reply, so the button can be pressed again after a
                // failure.
                loginOff.setClickable(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destroy_account);
        ButterKnife.bind(this);
        title.setText("注销账号");
        remindDialog = new RemindDialog(this, true, "注销后账号信息将被清除且无法恢复，确定注销吗?", "提示", "取消", "确定");
        remindDialog.setOnReminderClickListener(this);
    }

    @OnClick({R.id.back, R.id.login_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_off:
                remindDialog.show();
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // Disabled before the request so a second tap cannot send another delete while one is
        // pending; the handler turns it back on.
        loginOff.setClickable(false);
        // The request body is an empty string, and the result comes back to the handler as code 1.
        OkHttpUtil.OkHttpDelete("", "https://webapi.app.example/designer_api/account", handler, 1, this);
    }
}
