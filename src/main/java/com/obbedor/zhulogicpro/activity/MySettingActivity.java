/*
 * Runs the settings screen: it shows the title and the app version, copies a fixed account name to
 * the clipboard, opens the share and protocol screens, and logs out after a confirmation dialog.
 * onCreate binds the views and then calls init, which builds the logout dialog and registers this
 * activity as its listener. onViewClicked dispatches taps by view id. Logging out happens only in
 * onReminderCommit, which clears the login, reopens MainActivity and tells other components over
 * two channels.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;

import org.greenrobot.eventbus.EventBus;

public class MySettingActivity extends BaseActivity implements RemindDialog.OnReminderClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.weChat)
    RelativeLayout weChat;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.update)
    RelativeLayout update;
    @BindView(R.id.shareLayout)
    RelativeLayout shareLayout;
    @BindView(R.id.login_off)
    TextView loginOff;
    /**
     * Reused for each navigation, so it only ever holds the last Intent started.
     */
    private Intent intent;
    private RemindDialog remindDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // Binding must follow setContentView because it searches the window's views, and init must
        // follow binding because it writes to the bound fields.
        ButterKnife.bind(this);
        init();

    }

    private void init() {

        myTitle.setText("设置");
        // One dialog is built here and reused for every logout tap.
        remindDialog = new RemindDialog(this, true, "确定退出登录?", "提示", "取消", "确定");
        remindDialog.setOnReminderClickListener(this);
        // The label is "v" followed by the version name, so a version name of 1.2.0 shows as
        // v1.2.0.
        versionCode.setText("v" + GeneralUtil.getAppVersionName(this));
    }

    /**
     * R.id.protocol has no field in this class and is reachable only through this click handler.
     */
    @OnClick({R.id.back, R.id.weChat, R.id.shareLayout, R.id.login_off, R.id.protocol})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.weChat:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The fixed text replaces whatever primary clip the clipboard held before.
                ClipData mClipData = ClipData.newPlainText("Label", "ExampleAccount");
                cm.setPrimaryClip(mClipData);
                GeneralUtil.showToast(this, "拷贝成功");
                break;
            case R.id.shareLayout:
                intent = new Intent(this, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.login_off:
                // Logging out waits for the dialog's confirm callback and does not happen on this
                // tap.
                remindDialog.show();
                break;
            case R.id.protocol:
                intent = new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            default:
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
        // The login state is cleared before MainActivity starts, so MainActivity already sees the
        // logged-out state along with the extra login set to 0.
        GeneralUtil.loginOff(this);
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("login", 0);
        startActivity(intent);
        // The logout is announced both as a system broadcast with action "loginOff" and as the
        // EventBus string "loginOff", reaching listeners on either channel, and then this screen
        // closes.
        sendBroadcast(new Intent("loginOff"));
        EventBus.getDefault().post("loginOff");
        finish();
    }
}
