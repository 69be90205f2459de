/*
 * Drives two screens through AppDriver against canned API replies and checks what they render. The
 * coupon test registers replies for the unused page, the used page and the usage notes before
 * opening the list. It then follows the header's right-hand button to the notes screen. The share
 * test opens settings, follows the share entry to the card screen, and checks that the copy action
 * in the share dialog fills the clipboard and closes the dialog. Each screen is settled after
 * opening and before its texts are read, so the replies have been applied.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My coupons by state and their usage notes; the daily share from the settings. */
@RunWith(RobolectricTestRunner.class)
public class IntegralCouponJobTest {

    /**
     * Callers append the page size and filters; with 20 and status=0 this gives the unused page
     * that the list asks for first.
     */
    private static final String COUPONS = "/designer_api/promotion_code?pageNum=1&pageSize=";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Test
    public void couponsShowByStateAndTheNotesOpen() throws Exception {
        // Only the unused page holds a coupon, so every coupon text asserted below must come from
        // the status=0 reply.
        app.api.reply("GET", COUPONS + "20&status=0&type=1", "{\"pages\":1,\"list\":[{\"type\":1,\"promotionCodeName\":\"新人券\",\"effectiveTimeDone\":\"2027-01-01\",\"discountAmount\":20,\"promotionCodeDesc\":\"满100可用\"}]}")
                .reply("GET", COUPONS + "20&status=1&type=1", "{\"pages\":1,\"list\":[]}")
                .reply("GET", "/designer_api/promotion_code/desc", "[{\"name\":\"如何使用\",\"content\":\"下单时选择\"}]");
        Activity coupons = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        app.settle();
        List<String> texts = AppDriver.onScreen(coupons.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("我的优惠券", "未使用", "新人券", "有效期至：2027-01-01", "满100可用")));

        coupons.findViewById(R.id.right_text).performClick();
        Activity notes = AppDriver.open(AppDriver.nextStarted(InstructionsActivity.class));
        app.settle();
        assertTrue(AppDriver.texts(notes.getWindow().getDecorView()).containsAll(List.of("使用说明", "如何使用", "下单时选择")));
    }

    @Test
    public void dailyShareShowsTodaysCardAndCopiesItsImage() throws Exception {
        // The share reply gives the card a separate share cover key. The copied address checked
        // below is built from that key, s1.png, and not from the coverFile key, c1.png.
        app.api.reply("GET", "/designer_api/daily_share/info", "{\"coverFile\":\"c1.png\",\"content\":\"好设计从光开始\"}")
                .reply("GET", "/designer_api/daily_share?share=true", "{\"coverFile\":{\"key\":\"c1.png\"},\"shareCoverFile\":{\"key\":\"s1.png\"}}");
        Activity settings = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class));
        settings.findViewById(R.id.shareLayout).performClick();
        Activity share = AppDriver.open(AppDriver.nextStarted(ShareActivity.class));
        app.settle();
        assertTrue(AppDriver.texts(share.getWindow().getDecorView()).contains("好设计从光开始"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.share).getVisibility());

        share.findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://oss.example/s1.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!dialog.isShowing());
    }
}
