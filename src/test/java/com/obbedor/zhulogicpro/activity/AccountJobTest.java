/*
 * Checks the account flows through the app's real activities and HTTP calls. Each test opens a
 * screen, clicks as a user would, runs the main looper until replies arrive, then checks the
 * session token, the next activity started, toasts and the exact request bodies the server
 * received. Tests add replies with api.reply before the screen that needs them opens; find,
 * typeCode, field, fragment, mineTab and firstOf come from AccountTestBase.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Account: SMS login, WeChat login with phone binding, 401, log out, profile, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest extends AccountTestBase {

    @Test
    public void logsInWithPhoneAndSmsCodeFromTheMineTab() throws Exception {
        // Opening MainActivity directly skips the consent dialog and the guide that the launcher
        // shows.
        FragmentActivity main = (FragmentActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Signed out, tapping the mine tab starts the login screen.
        AppDriver.click(main.findViewById(R.id.mine_layout));
        Activity login = AppDriver.open(AppDriver.nextStarted(LoginActivity.class));
        AppDriver.click(login.findViewById(R.id.agree_select));
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        AppDriver.click(login.findViewById(R.id.next));

        Activity captcha = AppDriver.open(AppDriver.nextStarted(CaptchaActivity.class));
        TextView send = captcha.findViewById(R.id.send);
        // The send button's text changes after a code was sent, and the button must then no longer
        // take clicks.
        assertTrue(AppDriver.waitFor(() -> send.getText().toString().startsWith("重新发送(")));
        assertFalse(send.isClickable());
        typeCode(captcha, "123456");
        assertTrue(AppDriver.waitFor(captcha::isFinishing));
        // A successful code login finishes the captcha screen and the login screen beneath it.
        assertTrue(login.isFinishing());
        assertEquals("t1", User.accessToken);
        // Bodies are compared as exact strings, so spacing and key order count: the code request
        // has a space after its colon, the login request none.
        assertEquals("{\"phone\": \"13800000000\"}", find("POST", "account/login_quick_code").body);
        assertEquals("{\"phone\":\"13800000000\",\"registrationType\":3,\"code\":\"123456\"}", find("POST", "account/login_quick").body);

        // the "mine" tag brings up the mine tab, which shows the user
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("用户ID：u7")));
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("小林"));
        // The user info request carries the session token as its Authorization header.
        assertEquals("t1", find("GET", "user/info").headers.get("Authorization"));
    }

    @Test
    public void weChatLoginBindsAPhone() throws Exception {
        // Registered before the login screen opens, so the check that follows the WeChat data
        // finds this reply.
        app.api.reply("POST", API + "account/qr_check", "{\"unionid\":\"wx9\"}");
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("main", "mine"));
        AppDriver.click(login.findViewById(R.id.agree_select));
        AppDriver.click(login.findViewById(R.id.weChat));
        // the sign-in service can't be reached here: hand on the user data it would give
        ((Handler) field(login, "handler")).obtainMessage(1, "{\"unionid\":\"wx9\",\"nickname\":\"林\"}").sendToTarget();
        // With a unionid in the check's reply, the login screen finishes and asks for the binding
        // screen.
        assertTrue(AppDriver.waitFor(login::isFinishing));
        assertEquals("{\"unionid\":\"wx9\",\"nickname\":\"林\"}", find("POST", "account/qr_check").body);

        Activity binder = AppDriver.open(AppDriver.nextStarted(BinderActivity.class));
        ((EditText) binder.findViewById(R.id.phone)).setText("13900000000");
        AppDriver.click(binder.findViewById(R.id.next));
        Intent toCaptcha = AppDriver.nextStarted(CaptchaActivity.class);
        // The unionid reaches the captcha screen as an intent extra.
        assertEquals("wx9", toCaptcha.getStringExtra("unionid"));
        Activity captcha = AppDriver.open(toCaptcha);
        // Lets the captcha screen's own requests finish before the code is typed.
        app.settle();
        typeCode(captcha, "654321");
        assertTrue(AppDriver.waitFor(captcha::isFinishing));
        // Key order and spacing differ from the SMS login body, and the exact string is compared.
        assertEquals("{\"code\": \"654321\",\"phone\": \"13900000000\",\"registrationType\":3,\"unionid\":\"wx9\"}",
                find("POST", "account/login_quick").body);
        assertEquals("t1", User.accessToken);
    }

    @Test
    public void anExpiredSessionLogsOffAndOpensLogin() throws Exception {
        User.accessToken = "old";
        // A 401 to the user info request is the expired-session case.
        app.api.reply("GET", API + "user/info", 401, "unauthorized", null);
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.click(main.findViewById(R.id.mine_layout));
        // The 401 handling clears the token, opens login and shows a toast.
        assertTrue(AppDriver.waitFor(() -> User.accessToken == null));
        assertNotNull(AppDriver.nextStarted(LoginActivity.class));
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
    }

    @Test
    public void logsOutFromTheSettings() throws Exception {
        User.accessToken = "t1";
        Activity setting = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class));
        AppDriver.click(setting.findViewById(R.id.login_off));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确定退出登录?"));
        // performClick without running the looper, so logging out must take effect at once for the
        // asserts that follow.
        confirm.findViewById(R.id.dialog_commit).performClick();
        assertNull(User.accessToken);
        // -1 is the fallback when the extra is missing, so this checks that login is present and
        // 0.
        assertEquals(0, AppDriver.nextStarted(MainActivity.class).getIntExtra("login", -1));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void editsNameAndSexFromTheMineTab() throws Exception {
        User.accessToken = "t1";
        // A null body is the reply the save request gets.
        app.api.reply("POST", API + "user/info", null);
        FragmentActivity main = mineTab();
        AppDriver.click(main.findViewById(R.id.user_msg));
        Intent toPersonal = AppDriver.nextStarted(PersonalMessageActivity.class);
        Activity personal = AppDriver.open(toPersonal);
        assertTrue(AppDriver.texts(personal.getWindow().getDecorView()).contains("小林"));

        AppDriver.click(personal.findViewById(R.id.user_layout));
        Intent toSetName = AppDriver.nextStarted(SetNameActivity.class);
        Activity setName = AppDriver.open(toSetName);
        ((EditText) setName.findViewById(R.id.edit)).setText("阿林");
        // Tapping the title saves the name, and the screen finishes at once.
        AppDriver.click(setName.findViewById(R.id.title_text));
        assertTrue(setName.isFinishing());
        // Screens opened separately get no results from one another, so setName's result is passed
        // to personal by hand.
        shadowOf(personal).receiveResult(toSetName, shadowOf(setName).getResultCode(), shadowOf(setName).getResultIntent());

        AppDriver.click(personal.findViewById(R.id.sex_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView sexes = firstOf(picker.getWindow().getDecorView(), ListView.class);
        // Selects the first row, which the following assert expects to set the sex shown.
        sexes.performItemClick(sexes.getChildAt(0), 0, 0);
        AppDriver.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("男", ((TextView) personal.findViewById(R.id.sex)).getText().toString());

        AppDriver.click(personal.findViewById(R.id.right_text));
        assertTrue(AppDriver.waitFor(personal::isFinishing));
        // One save request carries both edits.
        assertEquals("{\"sex\":\"男\",\"loginName\":\"阿林\"}", find("POST", "user/info").body);
        assertTrue(ShadowToast.showedToast("编辑成功"));

        // The new reply comes before main gets personal's result, so the mine tab's reload shows
        // the new name.
        app.api.reply("GET", API + "user/info", "{\"loginName\":\"阿林\",\"uuid\":\"u7\"}");
        shadowOf(main).receiveResult(toPersonal, shadowOf(personal).getResultCode(), shadowOf(personal).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("阿林")));
    }

    @Test
    public void changesTheAvatarFromTheAlbum() throws Exception {
        User.accessToken = "t1";
        // A 40 x 40 PNG in the cache serves as the picture chosen from the album.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album list holds just this one file.
        EasyPhotos.ALBUM_FILES.clear();
        EasyPhotos.ALBUM_FILES.add(picture.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // reply returns the api, so the upload and save replies chain.
        app.api.reply("POST", API + "files/upload", "[{\"id\":55,\"key\":\"a/face.jpg\"}]")
                .reply("POST", API + "user/info", null);
        FragmentActivity main = mineTab();

        // Clicked without running the looper; the popup is then read from the fragment's field.
        main.findViewById(R.id.avatar).performClick();
        PopupWindow pick = field(fragment(main), "pickPhotoPopupWindow");
        assertTrue(pick.isShowing());
        pick.getContentView().findViewById(R.id.takePhoto).performClick();
        // the upload, the new avatar saved, the user read again
        assertTrue(AppDriver.waitFor(() -> app.api.requests().toString().endsWith("{\"avatarFile\":{\"id\":55}}, GET " + API + "user/info]")));
        assertTrue(find("POST", "files/upload").body.contains("face.png"));
    }

    @Test
    public void cancelsTheAccount() throws Exception {
        User.accessToken = "t1";
        app.api.reply("DELETE", API + "account", null);
        Activity destroy = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DestroyAccountActivity.class));
        AppDriver.click(destroy.findViewById(R.id.login_off));
        // The confirm button is clicked directly on the latest dialog, which is the one the cancel
        // button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        assertTrue(AppDriver.waitFor(destroy::isFinishing));
        assertTrue(ShadowToast.showedToast("账号已注销"));
        assertNull(User.accessToken);
        assertNotNull(AppDriver.nextStarted(MainActivity.class));
        // The delete request carries the session token as it was before cancelling.
        assertEquals("t1", find("DELETE", "account").headers.get("Authorization"));
    }
}
