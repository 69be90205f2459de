package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.ApiStandIn;

/** What the account tests share: the API stand-in with a logged-in user's replies, and ways to click and look. */
public abstract class AccountTestBase {

    static final String API = "/designer_api/";
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        User.accessToken = null;
        // ButterKnife takes one click per main-looper turn; a turn of an earlier test may have been cut off
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        app = new AppDriver().start();
        app.api.reply("GET", API + "user/info", "{\"loginName\":\"小林\",\"sex\":\"女\",\"phone\":\"13800000000\",\"uuid\":\"u7\"}")
                .reply("POST", API + "account/login_quick_code", "true")
                .reply("POST", API + "account/login_quick", "{\"accessToken\":\"t1\",\"tokenType\":\"Bearer\",\"userId\":7}");
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
        User.accessToken = null;
    }

    /** Clicks as a user does: one click per turn of the main looper. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main tabs with the mine tab shown and its user loaded. */
    FragmentActivity mineTab() throws Exception {
        FragmentActivity main = (FragmentActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.mine_layout));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("用户ID：u7")));
        return main;
    }

    static MineFragment fragment(FragmentActivity main) {
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /** Types the SMS code into the PhoneCode boxes, as the keyboard would. */
    static void typeCode(Activity captcha, String code) {
        firstOf(captcha.findViewById(R.id.phone_code), EditText.class).setText(code);
    }

    ApiStandIn.Request find(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(API + path)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + method + " " + path + " in " + app.api.requests()));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
