/*
 * Checks the daily sign-in from the mine tab. A stubbed user reply and sign-in reply are
 * registered, the mine tab is opened and sign is clicked. The test then expects the success toast,
 * the sign-in POST, and a GET of the sign-in records for the current calendar year.
 */
package com.obbedor.zhulogicpro.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The daily sign-in from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class IntegralSignInJobTest {

    /**
     * Built with "t1", the same value HomeTabJobTest assigns to User.accessToken by hand.
     */
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Test
    public void signInFromTheMineTabIsSentAndConfirmed() throws Exception {
        // The user reply has hasSignined set to 0. The sign-in POST is answered with a null body,
        // and only the toast and the recorded requests are checked.
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"hasSignined\":0}")
                .reply("POST", "/designer_api/user/signin", null);
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mine_layout).performClick();
        app.settle();
        main.findViewById(R.id.sign).performClick();
        // Waits, and does not check once, because the toast appears only after the POST is
        // answered.
        assertTrue(AppDriver.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/designer_api/user/signin")));
        // The year is read the same way at test time, so the expected query spans the first to the
        // last day of the current year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(app.api.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals("/designer_api/user/signin")
                && (("beginTime=" + year + "-01-01&endTime=" + year + "-12-31").equals(r.query))));
    }
}
