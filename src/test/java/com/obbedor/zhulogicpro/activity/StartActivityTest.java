/*
 * Runs the app's launch paths against a stubbed API: the first run's consent dialog and its links,
 * then the guide pages, the main screen, login and the four tabs. It also covers closing the app
 * by refusing consent, and a later run that restores a stored session. The consent decision lives
 * in the `privacy` preferences; the saved session lives in the `user` preferences. `shown` reports
 * which tab fragment is visible after each switch.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.fragment.HomeFragment;
import com.obbedor.zhulogicpro.fragment.MallFragment;
import com.obbedor.zhulogicpro.fragment.MaterialBaseFragment;
import com.obbedor.zhulogicpro.fragment.MineFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** The start (consent, guide, main tabs), disagreeing, and a later run. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Test rule that holds the stubbed API used by every test here.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Stubs for the home tab's activity list, quick login returning token `t1`, and the user
        // info lookup.
        app.api.reply("POST", "/designer_api/home_page/app/activity_list", "{\"pages\":1,\"list\":[{\"title\":\"客厅配色\",\"releaseTime\":1735689600000}]}")
                .reply("POST", "/designer_api/account/login_quick", "{\"accessToken\":\"t1\",\"tokenType\":\"Bearer\",\"userId\":7}")
                .reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"phone\":\"13800000000\"}");
    }

    @Test
    public void firstRunAgreesPagesTheGuideAndSwitchesTheFourTabs() throws Exception {
        Activity start = AppDriver.open(AppDriver.launchIntent());
        assertTrue(start instanceof StartActivity);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // the two links of the consent text
        TextView text = consent.findViewById(R.id.privacy_text);
        assertTrue(AppDriver.onScreen(consent.getWindow().getDecorView()).containsAll(java.util.List.of(text.getText().toString().trim(), "不同意", "同意")));
        // Link spans in text order: the first opens the protocol screen, the second the privacy
        // screen.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertNotNull(AppDriver.nextStarted(ProtocolActivity.class));
        links[1].onClick(text);
        assertNotNull(AppDriver.nextStarted(PrivateActivity.class));

        // Agreeing stores the value `privacy` under the key `privacy`, then closes the start
        // screen.
        AppDriver.click(consent.findViewById(R.id.agree));
        assertEquals("privacy", start.getSharedPreferences("privacy", Context.MODE_PRIVATE).getString("privacy", null));
        assertTrue(start.isFinishing());

        Activity loading = AppDriver.open(AppDriver.nextStarted(LoadingActivity.class));
        ViewPager pager = loading.findViewById(R.id.viewPager);
        // Jumps straight to the last guide page, whose clickable view leads on to the main screen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The condition is always true, so the call is made for the pending work it runs, not for
        // the wait.
        AppDriver.waitFor(() -> true);
        AppDriver.click(AppDriver.clickablePage(pager));
        Intent mainIntent = AppDriver.nextStarted(MainActivity.class);
        // The main screen is told it was reached from the start flow.
        assertTrue(mainIntent.getBooleanExtra("start", false));

        FragmentActivity main = (FragmentActivity) AppDriver.open(mainIntent);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("客厅配色")));
        assertTrue(shown(main) instanceof HomeFragment);
        // the upload menu's backdrop and the material tab's guide stay off the home tab
        assertFalse(main.findViewById(R.id.relative).isShown() || main.findViewById(R.id.guide_layout).isShown());

        // nobody is logged in: the login screen opens over the tabs; log in there
        Activity login = AppDriver.open(AppDriver.nextStarted(LoginActivity.class));
        // The agreement box must be ticked before the next step. The phone number is then typed
        // in, and the quick login stub returns token `t1`.
        AppDriver.click(login.findViewById(R.id.agree_select));
        ((EditText) login.findViewById(R.id.phone)).setText("1380000000012345678");
        AppDriver.click(login.findViewById(R.id.next));
        assertTrue(AppDriver.waitFor(login::isFinishing));
        assertEquals("t1", User.accessToken);

        AppDriver.click(main.findViewById(R.id.material_layout));
        assertTrue(AppDriver.waitFor(() -> shown(main) instanceof MaterialBaseFragment));
        AppDriver.click(main.findViewById(R.id.mall_layout));
        assertTrue(AppDriver.waitFor(() -> shown(main) instanceof MallFragment));
        AppDriver.click(main.findViewById(R.id.mine_layout));
        assertTrue(AppDriver.waitFor(() -> shown(main) instanceof MineFragment));
        AppDriver.click(main.findViewById(R.id.home_layout));
        assertTrue(AppDriver.waitFor(() -> shown(main) instanceof HomeFragment));
        // A request for this endpoint must have been made during the run.
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/designer_api/user/im_product")));
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        Activity start = AppDriver.open(AppDriver.launchIntent());
        // An array, so the anonymous security manager can record the exit status; -1 means exit
        // was never called.
        int[] exit = {-1};
        // `checkExit` records the status and throws, so `System.exit` cannot end the JVM.
        // `checkPermission` allows everything else, including the later reset.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.disagree));
        } catch (SecurityException expected) {
            // System.exit(0) stopped here, so the test run goes on
        } finally {
            // Removed in `finally`, so later tests run without the manager even if the click
            // throws something else.
            System.setSecurityManager(null);
        }
        assertEquals(0, exit[0]);
        assertTrue(start.isFinishing());
        // Refusing stores no consent and starts no guide.
        assertNull(start.getSharedPreferences("privacy", Context.MODE_PRIVATE).getString("privacy", null));
        assertNull(AppDriver.nextStarted(LoadingActivity.class));
    }

    @Test
    public void laterRunGoesStraightToTheMainTabs() throws Exception {
        // `commit` writes synchronously, so the start screen sees consent and a session when it
        // launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .edit().putString("privacy", "privacy").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("accessToken", "t9").putInt("userId", 7).commit();
        Activity start = AppDriver.open(AppDriver.launchIntent());
        assertEquals("t9", User.accessToken); // the last login's session is taken up again
        // With consent stored, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());
        Intent main = AppDriver.nextStarted(MainActivity.class);
        assertNotNull(main);
        assertNotNull(AppDriver.open(main).findViewById(R.id.mainFrame));
    }

    @Test
    public void recreatedMainTabsShowOneTabWithoutDuplicates() throws Exception {
        User.accessToken = "t1";
        // `setup` takes the activity through create, start and resume. The recreate after
        // switching to the mine tab checks that restored fragments are not stacked on new ones:
        // exactly one may be visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.click(controller.get().findViewById(R.id.mine_layout));
        FragmentActivity main = controller.recreate().get();
        AppDriver.click(main.findViewById(R.id.home_layout));
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    /** The one tab fragment MainActivity shows. */
    private static Fragment shown(FragmentActivity main) {
        // Returns the first visible fragment, or null when none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
