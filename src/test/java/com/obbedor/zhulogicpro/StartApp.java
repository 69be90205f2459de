/*
 * Runs the app's first-run path in one Robolectric test, each step opening the activity the
 * previous one asked for through AppDriver.nextStarted and AppDriver.open. NATIVE graphics mode
 * and the fixed qualifiers give the saved drawings real pixels at a fixed screen size. The driver
 * is stopped in finally, so a failing step still prints the requests sent and shuts the server
 * down.
 */
package com.obbedor.zhulogicpro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.activity.LoadingActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command (mvn -q test -Dtest=StartApp): starts the API stand-in with the replies in
 * stubs/replies, starts the launcher as Android would, agrees to the consent, pages through the
 * guide, logs in on the login screen that opens over the main tabs, then shows the four tabs.
 * Each screen's visible texts are printed and its drawing saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started by hand instead of as a rule, so start() runs without before() and
        // User.accessToken keeps whatever value it already has.
        AppDriver app = new AppDriver().start();
        // Replies are loaded before any screen opens, so the app's first requests are already
        // answered.
        app.api.loadReplies(new File("stubs/replies"));
        try {
            AppDriver.open(AppDriver.launchIntent());
            // Opening the launcher is expected to leave the consent dialog as the latest dialog.
            Dialog consent = ShadowDialog.getLatestDialog();
            AppDriver.show("1-consent", consent.getWindow().getDecorView());
            AppDriver.click(consent.findViewById(R.id.agree));

            Activity loading = AppDriver.open(AppDriver.nextStarted(LoadingActivity.class));
            ViewPager pager = loading.findViewById(R.id.viewPager);
            // Each page is selected without animation and then drawn; the loop ends on the last
            // page, the one clickablePage looks for.
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i, false);
                // A condition that is already true runs the main looper for one 100 ms step and
                // one idle, so the new page is laid out before it is drawn.
                AppDriver.waitFor(() -> true);
                AppDriver.show("2-guide-" + (i + 1), loading.getWindow().getDecorView());
            }
            AppDriver.click(AppDriver.clickablePage(pager));

            Activity main = AppDriver.open(AppDriver.nextStarted(MainActivity.class));
            // Waits until the home screen's requests stop, so the drawing shows their replies.
            app.settle();
            AppDriver.show("3-home", main.getWindow().getDecorView());

            // With no session, the main screen starts the login screen over itself.
            Intent loginIntent = AppDriver.nextStarted(LoginActivity.class);
            assertNotNull("no login screen over the main tabs", loginIntent);
            Activity login = AppDriver.open(loginIntent);
            AppDriver.click(login.findViewById(R.id.agree_select));
            ((EditText) login.findViewById(R.id.phone)).setText("13800000000" + "12345678");
            AppDriver.show("4-login", login.getWindow().getDecorView());
            AppDriver.click(login.findViewById(R.id.next));
            // waitFor returns false after about 10 s, so a login that never finishes fails here
            // and not on a later tab.
            assertTrue("login did not finish", AppDriver.waitFor(login::isFinishing));

            // Home comes last, so the loop switches tab every time and ends on the screen it
            // started from.
            int[] tabs = {R.id.material_layout, R.id.mall_layout, R.id.mine_layout, R.id.home_layout};
            String[] names = {"5-material", "6-mall", "7-mine", "8-home"};
            for (int i = 0; i < tabs.length; i++) {
                AppDriver.click(main.findViewById(tabs[i]));
                app.settle();
                AppDriver.show(names[i], main.getWindow().getDecorView());
            }
        } finally {
            System.out.println("== requests the app sent ==");
            app.api.requests().forEach(System.out::println);
            app.stop();
        }
    }
}
