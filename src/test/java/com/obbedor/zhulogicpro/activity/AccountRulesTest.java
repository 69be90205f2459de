package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules and branches of the account jobs: checks before login, image captcha, countdown, binding, refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AccountTestBase {

    static final String IMAGE = "{\"value\":\"iVBORw0KGgo=\",\"key\":\"k1\"}";

    @Test
    public void loginWantsTheAgreementAndAMobileNumber() throws Exception {
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        tap(login.findViewById(R.id.next));
        tap(login.findViewById(R.id.weChat));
        assertEquals("请勾选并同意《示例用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        tap(login.findViewById(R.id.agree_select));
        ((EditText) login.findViewById(R.id.phone)).setText("23800000000");
        tap(login.findViewById(R.id.next));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(CaptchaActivity.class));
        app.settle();
        assertTrue(app.api.requests().isEmpty());
    }


    @Test
    public void weChatAccountAlreadyBoundLogsStraightIn() throws Exception {
        app.api.reply("POST", API + "account/qr_check", "{\"accessToken\":\"t2\",\"userId\":8}");
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((Handler) field(login, "handler")).obtainMessage(1, "{\"unionid\":\"wx9\"}").sendToTarget();
        assertTrue(AppDriver.waitFor(login::isFinishing));
        assertEquals("t2", User.accessToken);
        assertNull(AppDriver.nextStarted(BinderActivity.class));
        assertEquals("t2", find("GET", "user/info").headers.get("Authorization"));
    }


    @Test
    public void aRefusedCancellationKeepsTheAccount() throws Exception {
        User.accessToken = "t1";
        app.api.reply("DELETE", API + "account", 400, "有未完成的订单", null);
        Activity destroy = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DestroyAccountActivity.class));
        tap(destroy.findViewById(R.id.login_off));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        app.settle();
        assertTrue(app.api.requests().stream().noneMatch(r -> r.method.equals("DELETE")));

        tap(destroy.findViewById(R.id.login_off));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        assertTrue(AppDriver.waitFor(() -> destroy.findViewById(R.id.login_off).isClickable()));
        assertTrue(ShadowToast.showedToast("有未完成的订单"));
        assertFalse(destroy.isFinishing());
        assertEquals("t1", User.accessToken);
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity setName = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class).putExtra("name", "小林"));
        assertEquals("小林", ((EditText) setName.findViewById(R.id.edit)).getHint().toString());
        tap(setName.findViewById(R.id.title_text));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(setName.isFinishing());
    }
}
