/*
 * Base class for the account tests. It installs the AppDriver rule, registers default replies
 * before each test, and adds helpers. The default replies are: user info with uuid u7, quick-code
 * "true" (so no image captcha is asked), and quick login returning token t1. The helpers open the
 * mine tab, reach fragments, views and private fields, and look up recorded requests. Subclasses
 * override a default by registering the same method and path again after setUp has run.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.fragment.MineFragment;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.ApiStandIn;

/** What the account tests share: the API stand-in with a logged-in user's replies, and ways to click and look. */
public abstract class AccountTestBase {

    /**
     * Prefix joined to the relative paths that the tests pass to reply and find.
     */
    static final String API = "/designer_api/";
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Runs before every test method, so each test starts from these defaults.
        app.api.reply("GET", API + "user/info", "{\"loginName\":\"小林\",\"sex\":\"女\",\"phone\":\"13800000000\",\"uuid\":\"u7\"}")
                .reply("POST", API + "account/login_quick_code", "true")
                .reply("POST", API + "account/login_quick", "{\"accessToken\":\"t1\",\"tokenType\":\"Bearer\",\"userId\":7}");
    }

    /** The main tabs with the mine tab shown and its user loaded. */
    FragmentActivity mineTab() throws Exception {
        FragmentActivity main = (FragmentActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.click(main.findViewById(R.id.mine_layout));
        // Waits for "用户ID：u7", which is built from the uuid in setUp's user/info reply. That text
        // only appears once the user has loaded.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("用户ID：u7")));
        return main;
    }

    static MineFragment fragment(FragmentActivity main) {
        // get() throws NoSuchElementException if no MineFragment is attached yet.
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /** Types the SMS code into the PhoneCode boxes, as the keyboard would. */
    static void typeCode(Activity captcha, String code) {
        // Sets the whole code into the first EditText found depth-first under the phone_code view.
        firstOf(captcha.findViewById(R.id.phone_code), EditText.class).setText(code);
    }

    ApiStandIn.Request find(String method, String path) {
        // Returns the first matching request. If there is none, it throws an AssertionError that
        // lists every recorded request.
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(API + path)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + method + " " + path + " in " + app.api.requests()));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, not its superclasses, and
        // throws NoSuchFieldException otherwise.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException at the caller.
        return (T) field.get(owner);
    }

    static <T extends View> T firstOf(View view, Class<T> type) {
        // Pre-order depth-first search: the view itself is tested before its children, and the
        // first match wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Returns null if no match exists in the whole subtree.
        return null;
    }
}
