/*
 * Links a phone number to the account named by the "unionid" extra, using a code-based quick
 * login. Tapping receive_captcha posts the phone number (what 1). If the reply's data flag is
 * true, a countdown starts; if false, an image captcha is fetched (what 4) and shown in a dialog.
 * Its commit button posts a verify request that returns through what 1 again. Login posts the
 * code, phone and unionid (what 2). On success it saves the user and broadcasts "login", then
 * either finishes or fetches user info (what 3) to pick the next screen.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CaptchaBean;
import com.obbedor.zhulogicpro.entity.CaptchaTime;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.TimeCountLogin;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.LoadingDialog;
import com.obbedor.zhulogicpro.view.dialog.MainDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import android.util.Base64;

public class BindingActivity extends Activity implements View.OnClickListener {
    private EditText username;
    private EditText captcha;
    private TextView receive_captcha;
    private TextView login;
    private ImageView back;
    private MainDialog mainDialog;
    private LoadingDialog loadingDialog;
    private EditText edit_captcha;
    private ImageView image_captcha;
    private TextView commit;
    /**
     * Holds the latest image captcha; commit sends its key, so commit only works after a case 4
     * response has filled it.
     */
    private CaptchaBean captchaBean;
    private Toast toast;
    private String unionid;
    private int id;
    /**
     * Countdown bound to the receive_captcha view, created on each successful send and cancelled
     * in onDestroy.
     */
    private TimeCountLogin timeCountLogin;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());

                        if (status.getStatus_code() == 200) {
                            // A true data flag leads to the countdown; a false one leads to
                            // fetching an image captcha instead of starting the timer.
                            if (status.isData()) {
                                // The shared start time is reset to 90000 ms (90 s) on every
                                // successful send, before the countdown is built and started.
                                CaptchaTime.startTime = 90000L;
                                timeCountLogin = TimeCountLogin.init(receive_captcha);
                                timeCountLogin.start();
                            } else {
                                OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/account/captcha", handler, 4, BindingActivity.this, false);
                            }
                        }
                    }
                    break;
                case 2:
                    // The loading dialog and the login button, both set in onClick, are restored
                    // whatever the outcome, so a failed login can be retried.
                    loadingDialog.dismiss();
                    if (msg.obj != null && ResponseUtil.readLogin(msg.obj.toString()).getStatus_code() == 200) {
                        GeneralUtil.saveUserMessage(BindingActivity.this);
                        sendBroadcast(new Intent("login"));
                        // A nonzero "id" extra means the caller only needed a login, so the screen
                        // closes; otherwise the user info decides where to go next.
                        if (id != 0) {
                            finish();
                        } else {
                            OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/user/info", handler, 3, BindingActivity.this, false);
                        }
                    }
                    login.setClickable(true);
                    break;
                case 3:
                    if (msg.obj != null) {
                        UserInfo userInfo = ResponseUtil.readUserMessage(msg.obj.toString());

                        if (userInfo != null && userInfo.getStatus_code() == 200) {
                            // isVip 0 with type 1 routes to DesignerVerifyActivity and carries the
                            // "main" marker forward. Otherwise, without "main" the screen just
                            // closes, and with "main" MainActivity is opened with login 4.
                            if (userInfo.getIsVip() == 0 && userInfo.getType() == 1) {
                                Intent intent = new Intent(BindingActivity.this, DesignerVerifyActivity.class);
                                if (getIntent().getStringExtra("main") != null) {
                                    intent.putExtra("main", "");
                                }
                                startActivity(intent);
                                finish();
                            } else if (getIntent().getStringExtra("main") == null) {
                                finish();
                            } else {
                                Intent intent = new Intent(BindingActivity.this, MainActivity.class);
                                intent.putExtra("login", 4);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        captchaBean = ResponseUtil.readImageCaptcha(msg.obj.toString());

                        if (captchaBean.getStatus_code() == 200) {
                            mainDialog.show();
                            // The dialog views are looked up after show() on every captcha fetch,
                            // and the commit listener is attached again each time.
                            Window window = mainDialog.getWindow();
                            edit_captcha = (EditText) window.findViewById(R.id.edit_captcha);
                            image_captcha = (ImageView) window.findViewById(R.id.image_captcha);
                            commit = (TextView) window.findViewById(R.id.commit);
                            commit.setOnClickListener(BindingActivity.this);
                            try {
                                // The captcha value is Base64 image bytes that Glide loads into
                                // the dialog. Base64.decode throws IllegalArgumentException on bad
                                // input; that is caught, so the dialog stays open without an
                                // image.
                                Glide.with(BindingActivity.this).load(Base64.decode(captchaBean.getValue(), Base64.DEFAULT))
                                        .apply(new RequestOptions().fitCenter()).into(image_captcha);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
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
        setContentView(R.layout.bind);
        init();
    }

    private void init() {
        username = (EditText) findViewById(R.id.username);
        captcha = (EditText) findViewById(R.id.captcha);
        receive_captcha = (TextView) findViewById(R.id.receive_captcha);
        login = (TextView) findViewById(R.id.login);
        back = (ImageView) findViewById(R.id.back);
        unionid = getIntent().getStringExtra("unionid");
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在登录中");
        mainDialog = new MainDialog(this, R.layout.captcha, true);
        TimeCountLogin.init(receive_captcha);
        login.setOnClickListener(this);
        back.setOnClickListener(this);
        receive_captcha.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定手机号");
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定手机号");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown exists only if a code was sent; cancelling it stops ticks that would
        // update the view after destroy.
        if (timeCountLogin != null) {
            timeCountLogin.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.receive_captcha:
                // A code is requested only for a non-empty number that passes
                // CheckUtil.isMobileNO; the reply is handled as case 1.
                if (username.getText().length() != 0 && CheckUtil.isMobileNO(username.getText().toString())) {
                    JsonObject codeBody = new JsonObject();
                    codeBody.addProperty("phone", username.getText().toString());
                    OkHttpUtil.OkHttpPostJson(codeBody.toString(), "http://webapi.shop.example/designer_api/account/login_quick_code", handler, 1, this, true);
                } else {
                    // One Toast is created and then reused with new text, so repeated taps update
                    // a single toast instead of stacking new ones.
                    if (toast == null) {
                        toast = Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("请输入正确的手机号");
                    }
                    toast.show();
                }
                break;
            case R.id.login:
                // Both fields must be non-empty. Login is disabled and the loading dialog shown
                // until case 2 restores them.
                if (username.getText().length() != 0 && captcha.getText().length() != 0) {
                    JsonObject loginBody = new JsonObject();
                    loginBody.addProperty("code", captcha.getText().toString());
                    loginBody.addProperty("phone", username.getText().toString());
                    loginBody.addProperty("registrationType", 3);
                    loginBody.addProperty("unionid", String.valueOf(unionid));
                    OkHttpUtil.OkHttpPostJson(loginBody.toString(), "http://webapi.shop.example/designer_api/account/login_quick", handler, 2, this, true);
                    login.setClickable(false);
                    loadingDialog.show();
                } else {
                    if (toast == null) {
                        toast = Toast.makeText(this, "账号或密码为空", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("账号或密码为空");
                    }
                    toast.show();
                }
                break;
            case R.id.commit:
                commit.setClickable(false);
                // The verify body holds the typed image code, the phone number, messageType 3 and
                // the captcha key. Its reply goes to case 1, so success starts the countdown and a
                // false flag fetches a fresh captcha.
                JsonObject verifyBody = new JsonObject();
                verifyBody.addProperty("code", edit_captcha.getText().toString());
                verifyBody.addProperty("phone", username.getText().toString());
                verifyBody.addProperty("messageType", 3);
                verifyBody.addProperty("key", String.valueOf(captchaBean.getKey()));
                OkHttpUtil.OkHttpPostJson(verifyBody.toString(), "http://webapi.shop.example/designer_api/account/code_verify", handler, 1, this, true);
                mainDialog.dismiss();
                break;
        }
    }
}
