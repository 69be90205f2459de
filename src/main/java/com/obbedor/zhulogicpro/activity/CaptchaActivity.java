/*
 * Runs the quick login by SMS code for the phone number passed in the intent. On start it asks the
 * server to send a code. Reply 1 then either starts the resend countdown or, when the server
 * answers false, fetches an image captcha (reply 4) that MainDialog shows. The typed captcha is
 * verified by a request whose reply is handled again as reply 1. When PhoneCode reports the code,
 * input posts the login (reply 2); a 200 status saves the user and loads user info (reply 3), and
 * a 200 there announces the login and closes this screen and LoginActivity.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ImageCaptcha;
import com.obbedor.zhulogicpro.entity.LoginRequestVO;
import com.obbedor.zhulogicpro.entity.TimeCountLogin;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.PhoneCode;
import com.obbedor.zhulogicpro.view.dialog.MainDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class CaptchaActivity extends Activity implements PhoneCode.OnCaptchaInputListener, MainDialog.OnCaptchaCommitListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_code)
    PhoneCode phoneCode;
    @BindView(R.id.send)
    TextView send;
    /**
     * Phone number from the intent extra, concatenated unescaped into every request body, so a
     * missing extra is sent as the text null.
     */
    private String userPhone;
    /**
     * Set by reply 4 and read by onCommit to send the key of the captcha being answered.
     */
    private ImageCaptcha imageCaptcha;
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so replies delivered through it run on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };
    /**
     * Countdown bound to the send view; it runs only once the server confirms a code went out, and
     * onDestroy cancels it.
     */
    private TimeCountLogin timeCountLogin;

    /**
     * When present, the login body is built by hand so it can carry this extra field; otherwise
     * LoginRequestVO is serialized.
     */
    private String unionid;

    private MainDialog mainDialog;
    /**
     * Optional intent value posted on EventBus after a successful login; nothing is posted when it
     * is absent.
     */
    private String main;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_captcha);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        userPhone = getIntent().getStringExtra("userPhone");
        phone.setText("当前手机号 +86" + userPhone);
        phoneCode.setOnCaptchaInputListener(this);
        main = getIntent().getStringExtra("main");
        unionid = getIntent().getStringExtra("unionid");
        String json = "{" + "\"phone\": " + "\"" + userPhone + "\""
                + "}";
        // The reply arrives as what 1; the send button and onCommit reuse that same branch.
        OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/account/login_quick_code", handler, 1, this, true);

        mainDialog = new MainDialog(this, R.style.remind_dialog);
        mainDialog.setOnCaptchaCommitListener(this);
        timeCountLogin = new TimeCountLogin(90000L, 1000L, send);
    }

    public void initData(Message msg) {
        // Replies can arrive after the activity is gone; returning here keeps them from touching
        // destroyed views or showing the dialog.
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (null != msg.obj) {
                    Type type = new TypeToken<ApiResult<Boolean>>() {
                    }.getType();
                    ApiResult<Boolean> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null && null != apiResult.getData()) {
                        Boolean data = apiResult.getData();
                        // True means the code was sent, so the countdown starts and the keyboard
                        // opens on the code field.
                        if (data) {
                            timeCountLogin.start();
                            phoneCode.showSoftInput();
                        } else {
                            // Code not sent directly: ask for an image captcha first
                            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/account/captcha", handler, 4, this, true);
                        }
                    }
                }
                break;
            case 2:
                if (null != msg.obj) {
                    // Only a 200 status continues; any other status leaves the user on this screen
                    // with no message.
                    if (ResponseUtil.readLogin(msg.obj.toString()).getStatus_code() == 200) {
                        GeneralUtil.saveUserMessage(this);
                        // User info is requested only after the login data is saved, and its reply
                        // is handled as what 3.
                        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/user/info", handler, 3, this, false);
                    }
                }
                break;
            case 3:
                if (null != msg.obj) {
                    UserInfo userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                    if (userInfo != null && userInfo.getStatus_code() == 200) {
                        // Order of the final steps: notify listeners, call initUdesk with the
                        // returned phone, broadcast login, then close the login screen and this
                        // one.
                        if (main != null) {
                            EventBus.getDefault().post(main);
                        }
                        GeneralUtil.initUdesk(userInfo.getPhone(), this);
                        sendBroadcast(new Intent("login"));
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 4:
                if (null != msg.obj) {
                    Type type = new TypeToken<ApiResult<ImageCaptcha>>() {
                    }.getType();
                    ApiResult<ImageCaptcha> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null) {
                        ImageCaptcha data = apiResult.getData();
                        if (null != data) {
                            // Stored before the dialog opens so onCommit sends the key that
                            // matches the shown image.
                            imageCaptcha = data;
                            mainDialog.show();
                            mainDialog.setImage(data.getValue());
                        }
                    }
                }
                break;

        }

    }

    @OnClick({R.id.back, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                String json = "{" + "\"phone\": " + "\"" + userPhone + "\""
                        + "}";
                // Same request as in onCreate; a false reply again leads to an image captcha.
                OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/account/login_quick_code", handler, 1, this, true);
                phoneCode.showSoftInput();
                break;
        }
    }

    @Override
    public void input() {
        if (unionid != null) {
            String json = "{" + "\"code\": " + "\"" + phoneCode.getPhoneCode() + "\"," + "\"phone\": " + "\"" + userPhone + "\"" + "," + "\"registrationType\":3" + "," + "\"unionid\":\"" + unionid + "\"" + "}";
            OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/account/login_quick", handler, 2, this, true);
        } else {
            LoginRequestVO loginRequestVO = new LoginRequestVO();
            loginRequestVO.setCode(phoneCode.getPhoneCode());
            loginRequestVO.setPhone(userPhone);
            loginRequestVO.setRegistrationType(3);
            OkHttpUtil.OkHttpPostJson(gson.toJson(loginRequestVO), "http://webapi.app.example/designer_api/account/login_quick", handler, 2, this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountLogin != null) {
            timeCountLogin.cancel();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onCommit(String captcha) {
        mainDialog.dismiss();
        String json = "{" + "\"code\": " + "\"" + captcha + "\"" + ","
                + "\"phone\": " + "\"" + userPhone + "\"" + "," + "\"messageType\":3"
                + "," + "\"key\":\"" + imageCaptcha.getKey() + "\"" + "}";
        OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/account/code_verify", handler, 1, this, true);
    }
}
