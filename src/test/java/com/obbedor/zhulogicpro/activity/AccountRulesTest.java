/*
 * Robolectric tests that drive the login, image-captcha, WeChat binding, account-cancellation and
 * rename screens through AppDriver. Each test registers canned server replies on app.api before
 * opening a screen, then checks toasts, started intents, the exact request bodies and the static
 * User.accessToken. AccountTestBase.setUp supplies default replies, and a test replaces any of
 * them by registering the same method and path again. The WeChat cases skip a real sign-in: they
 * post a message with what 1 and a unionid JSON straight into the login screen's private handler,
 * which they reach by reflection.
 */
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

/** The rules and branches of the account screens: checks before login, image captcha, countdown, binding, refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AccountTestBase {

    /**
     * Reply for the captcha GET, holding the image data and the key "k1". The client must echo
     * that key back, which is why the code_verify bodies below end in "key":"k1".
     */
    static final String IMAGE = "{\"value\":\"iVBORw0KGgo=\",\"key\":\"k1\"}";

    @Test
    public void loginWantsTheAgreementAndAMobileNumber() throws Exception {
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        AppDriver.click(login.findViewById(R.id.next));
        // Both buttons are pressed while the agreement box is still unticked.
        AppDriver.click(login.findViewById(R.id.weChat));
        assertTrue(ShadowToast.showedToast("请勾选并同意《示例用户服务协议》和《隐私政策》"));
        // A count of 2 proves that each of the two buttons showed the agreement toast on its own,
        // rather than one toast covering both.
        assertEquals(2, ShadowToast.shownToastCount());

        AppDriver.click(login.findViewById(R.id.agree_select));
        ((EditText) login.findViewById(R.id.phone)).setText("23800000000");
        AppDriver.click(login.findViewById(R.id.next));
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        assertNull(AppDriver.nextStarted(CaptchaActivity.class));
        // Pending work is settled before the request log is read, so an empty log means no request
        // was made, not that one was still in flight.
        app.settle();
        assertTrue(app.api.requests().isEmpty());
    }

    @Test
    public void imageCaptchaFirstWhereTheServerAsksThenTheCountdown() throws Exception {
        // A "false" from login_quick_code makes the screen ask for an image captcha first; setUp's
        // default "true" would skip it.
        app.api.reply("POST", API + "account/login_quick_code", "false")
                .reply("GET", API + "account/captcha", IMAGE)
                .reply("POST", API + "account/code_verify", "true");
        Activity captcha = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CaptchaActivity.class).putExtra("userPhone", "13800000000"));
        // The dialog is fetched right after opening, so the captcha screen must ask
        // login_quick_code and show the image dialog as it starts.
        Dialog image = AppDriver.dialog();
        ((EditText) image.findViewById(R.id.edit_captcha)).setText("ab12");
        AppDriver.clickText(image.getWindow().getDecorView(), "确定");
        TextView send = captcha.findViewById(R.id.send);
        // The countdown label "重新发送(" appears only after code_verify has answered "true".
        assertTrue(AppDriver.waitFor(() -> send.getText().toString().startsWith("重新发送(")));
        assertFalse(image.isShowing());
        // The string is compared exactly, including the space after each colon that this screen
        // writes. The binding screen's body below has no such spaces.
        assertEquals("{\"code\": \"ab12\",\"phone\": \"13800000000\",\"messageType\":3,\"key\":\"k1\"}", find("POST", "account/code_verify").body);

        // Ninety-one seconds of main-looper time are enough for the countdown to run out, so the
        // button reads plain "重新发送" and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void weChatAccountAlreadyBoundLogsStraightIn() throws Exception {
        // A qr_check reply that carries an accessToken means the WeChat account is already bound.
        app.api.reply("POST", API + "account/qr_check", "{\"accessToken\":\"t2\",\"userId\":8}");
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((Handler) field(login, "handler")).obtainMessage(1, "{\"unionid\":\"wx9\"}").sendToTarget();
        assertTrue(AppDriver.waitFor(login::isFinishing));
        assertEquals("t2", User.accessToken);
        assertNull(AppDriver.nextStarted(BinderActivity.class));
        // The follow-up user/info call sends the raw token as Authorization, with no "Bearer"
        // prefix.
        assertEquals("t2", find("GET", "user/info").headers.get("Authorization"));
    }

    @Test
    public void weChatLoginCanBeTriedAgainAfterACheckThatFindsNoAccount() throws Exception {
        // An empty object has no accessToken, so the check finds no account and the login screen
        // must stay open.
        app.api.reply("POST", API + "account/qr_check", "{}");
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppDriver.click(login.findViewById(R.id.agree_select));
        AppDriver.click(login.findViewById(R.id.weChat));
        ((Handler) field(login, "handler")).obtainMessage(1, "{\"unionid\":\"wx9\"}").sendToTarget();
        app.settle();
        assertFalse(login.isFinishing());

        // Registering qr_check again gives the second attempt a token.
        app.api.reply("POST", API + "account/qr_check", "{\"accessToken\":\"t2\",\"userId\":8}");
        // The WeChat button has to accept a second press after the first check came back empty;
        // that is what this test guards.
        AppDriver.click(login.findViewById(R.id.weChat));
        ((Handler) field(login, "handler")).obtainMessage(1, "{\"unionid\":\"wx9\"}").sendToTarget();
        assertTrue(AppDriver.waitFor(login::isFinishing));
        assertEquals("t2", User.accessToken);
    }

    @Test
    public void bindingAPhoneWithImageCaptchaLeadsADesignerToVerify() throws Exception {
        // This user/info reply overrides the one from setUp with type 1 and isVip 0. The test
        // expects DesignerVerifyActivity to open after binding with that reply.
        app.api.reply("POST", API + "account/login_quick_code", "false")
                .reply("GET", API + "account/captcha", IMAGE)
                .reply("POST", API + "account/code_verify", "true")
                .reply("GET", API + "user/info", "{\"type\":1,\"isVip\":0}");
        Activity binding = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), BindingActivity.class)
                .putExtra("unionid", "wx9").putExtra("main", "mine"));
        // With the phone field still empty, asking for the SMS code must stop at the mobile-number
        // toast.
        binding.findViewById(R.id.receive_captcha).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));

        ((EditText) binding.findViewById(R.id.username)).setText("13900000000");
        binding.findViewById(R.id.receive_captcha).performClick();
        Dialog image = AppDriver.dialog();
        ((EditText) image.findViewById(R.id.edit_captcha)).setText("ab12");
        image.findViewById(R.id.commit).performClick();
        TextView receive = binding.findViewById(R.id.receive_captcha);
        assertTrue(AppDriver.waitFor(() -> receive.getText().toString().startsWith("重新发送(")));
        // Unlike the login captcha screen, the binding screen writes this body with no spaces.
        assertEquals("{\"code\":\"ab12\",\"phone\":\"13900000000\",\"messageType\":3,\"key\":\"k1\"}", find("POST", "account/code_verify").body);

        ((EditText) binding.findViewById(R.id.captcha)).setText("123456");
        binding.findViewById(R.id.login).performClick();
        assertTrue(AppDriver.waitFor(binding::isFinishing));
        // registrationType 3 and the unionid from the intent extra go into the quick-login body.
        assertEquals("{\"code\":\"123456\",\"phone\":\"13900000000\",\"registrationType\":3,\"unionid\":\"wx9\"}", find("POST", "account/login_quick").body);
        // The "main" extra is passed on to the verify screen.
        assertNotNull(AppDriver.nextStarted(DesignerVerifyActivity.class).getStringExtra("main"));
    }

    @Test
    public void aRefusedCancellationKeepsTheAccount() throws Exception {
        // Starts the test as a logged-in user with token t1.
        User.accessToken = "t1";
        // A 400 reply whose message the screen is expected to show verbatim as a toast.
        app.api.reply("DELETE", API + "account", 400, "有未完成的订单", null);
        Activity destroy = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DestroyAccountActivity.class));
        AppDriver.click(destroy.findViewById(R.id.login_off));
        // Cancelling the confirmation dialog must send no DELETE at all.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        app.settle();
        assertTrue(app.api.requests().stream().noneMatch(r -> r.method.equals("DELETE")));

        AppDriver.click(destroy.findViewById(R.id.login_off));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        // The cancel button becomes clickable again once the refused request returns, which marks
        // the end of the attempt.
        assertTrue(AppDriver.waitFor(() -> destroy.findViewById(R.id.login_off).isClickable()));
        assertTrue(ShadowToast.showedToast("有未完成的订单"));
        assertFalse(destroy.isFinishing());
        // A refusal must leave the stored token untouched.
        assertEquals("t1", User.accessToken);
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity setName = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class).putExtra("name", "小林"));
        // The current name is shown as the hint, not as text, so the field is empty.
        assertEquals("小林", ((EditText) setName.findViewById(R.id.edit)).getHint().toString());
        // Pressing title_text with the field empty must give the empty-name toast and keep the
        // screen open.
        AppDriver.click(setName.findViewById(R.id.title_text));
        assertTrue(ShadowToast.showedToast("名称不能为空"));
        assertFalse(setName.isFinishing());
    }
}
