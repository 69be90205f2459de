/*
 * Checks buying VIP with points from VipActivity, once with a balance above the plan's price and
 * once below it. setUp registers a non-member user and an empty reply to the points-spending PUT.
 * choosePointsPlan then adds the balance reply, opens the screen with an empty UserInfo, taps vip2
 * and then recharge. It settles so that the resulting dialog is showing. The two tests differ only
 * in the balance passed in and the dialog they expect.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** VIP bought with points, and the shortfall branch. */
@RunWith(RobolectricTestRunner.class)
public class IntegralVipJobTest {

    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"isVip\":0}")
                .reply("PUT", "/designer_api/points/consume_points_vip", null);
    }

    /** Opens VIP as the mine tab does, picks the points plan and asks for it. */
    private Activity choosePointsPlan(int balance) throws Exception {
        // Registered on each call before the screen opens, because the balance decides which
        // dialog the recharge tap shows.
        app.api.reply("GET", "/designer_api/points/balance", String.valueOf(balance));
        Activity vip = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class).putExtra("user", new UserInfo()));
        app.settle();
        vip.findViewById(R.id.vip2).performClick();
        vip.findViewById(R.id.recharge).performClick();
        app.settle();
        return vip;
    }

    @Test
    public void enoughPointsBuyTheVipAfterConfirming() throws Exception {
        // 65000 is above the 60000 that the confirm dialog is expected to name, so the confirm
        // dialog appears rather than the shortfall one.
        Activity vip = choosePointsPlan(65000);
        assertTrue(((TextView) vip.findViewById(R.id.integral)).getText().toString(), ((TextView) vip.findViewById(R.id.integral)).getText().toString().contains("65000"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString().contains("60000"));
        confirm.findViewById(R.id.dialog_commit).performClick();
        app.settle();
        assertTrue(app.api.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/designer_api/points/consume_points_vip")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After committing, a new dialog must be showing, not the confirm dialog left open.
        assertTrue(ShadowDialog.getLatestDialog() != confirm);
    }

    @Test
    public void tooFewPointsOfferBuyingPointsInstead() throws Exception {
        // 1000 is below the plan price, so the shortfall dialog appears and no PUT may be sent.
        Activity vip = choosePointsPlan(1000);
        Dialog shortfall = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) shortfall.findViewById(R.id.dialog_content)).getText().toString().endsWith("您的恐龙蛋不足"));
        shortfall.findViewById(R.id.dialog_commit).performClick();
        assertEquals(BuyIntegralActivity.class.getName(), AppDriver.nextStarted(BuyIntegralActivity.class).getComponent().getClassName());
        assertTrue(app.api.requests().stream().noneMatch(r -> r.method.equals("PUT")));
    }
}
