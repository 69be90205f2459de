/*
 * Covers the points screen: its balance and monthly details, exchanging a scanned code, and buying
 * points through the cashier. setUp registers the balance, detail and expiring-points replies that
 * each test relies on. Each test adds its exchange or recharge replies before opening the screen.
 * scan() is the shared path: it opens the screen, expects the scanner to be started for a result,
 * and hands back the given text, so callers only choose the text and the exchange reply. Results
 * of screens started for a result are passed back with receiveResult, and app.api.requests() is
 * then searched for what was sent.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My points (balance, details, exchanging an egg card by its QR code). */
@RunWith(RobolectricTestRunner.class)
public class IntegralJobTest {

    private static final String EXCHANGE = "/designer_api/dinosaur_card/exchange";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        // The detail reply's total of 2 becomes the record-count text asserted later, and the 30
        // expiring points feed the expiry message.
        app.api.reply("GET", "/designer_api/points/balance", "120")
                .reply("GET", "/designer_api/points/detail/v2", "{\"pages\":1,\"total\":2,\"list\":[{\"createTimeDisplay\":\"2026年12月\","
                        + "\"recordList\":[{\"changeTypeDisplay\":\"每日签到\",\"changePoint\":5},{\"changeTypeDisplay\":\"兑换\",\"changePoint\":-20}]}]}")
                .reply("GET", "/designer_api/points/valid/points", "{\"pointNum\":30,\"validDate\":1798675200000}");
    }

    /** Opens my points as the mine tab does, then the exchange scan, and hands back the scanned text. */
    private Activity scan(String text) throws Exception {
        Activity points = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        app.settle();
        // The camera permission is granted before the tap. The tap must then start QRCodeActivity
        // for a result with the egg flag set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        points.findViewById(R.id.exchange_layout).performClick();
        Intent scan = shadowOf(points).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("egg", false));
        // Delivers the scanner's answer as result_type 1 with the given text. The settle that
        // follows lets the exchange request and its dialog complete.
        shadowOf(points).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", text));
        app.settle();
        return points;
    }

    @Test
    public void balanceDetailsAndExchangeOfAnEggCard() throws Exception {
        app.api.reply("POST", EXCHANGE + "?exchangeCode=AB12", "{\"success\":true,\"egg\":10}");
        // The code is read from the ZLGExchangeCode query parameter: AB12 there becomes the
        // exchangeCode=AB12 query of the POST checked at the end.
        Activity points = scan("https://z/?ZLGExchangeCode=AB12");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(points.getWindow().getDecorView()).contains("120")));
        List<String> texts = AppDriver.texts(points.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("我的恐龙蛋", "2条", "2026年12月", "每日签到", "兑换")));
        assertTrue(texts.toString(), texts.contains("您有30恐龙蛋 到2026.12.31就过期了"));

        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("10", ((TextView) success.findViewById(R.id.egg_count)).getText().toString());
        // Exactly two balance requests are expected across opening the screen and a successful
        // exchange, so the balance is fetched again after the exchange.
        assertEquals(2, app.api.requests().stream().filter(r -> r.path.equals("/designer_api/points/balance")).count());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals(EXCHANGE) && "exchangeCode=AB12".equals(r.query)));
    }

    @Test
    public void aRefusedCardShowsWhyScansAgainAndAnotherCodeIsNotSent() throws Exception {
        app.api.reply("POST", EXCHANGE + "?exchangeCode=USED", "{\"success\":false,\"msg\":\"该卡已兑换\"}");
        Activity points = scan("https://z/?ZLGExchangeCode=USED");
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        assertTrue(AppDriver.texts(fail.getWindow().getDecorView()).contains("该卡已兑换"));
        AppDriver.clickText(fail.getWindow().getDecorView(), "重新扫码");
        assertTrue(shadowOf(points).getNextStartedActivityForResult().intent.getBooleanExtra("egg", false));

        // Requests recorded before the second scan are skipped below, so only what that scan
        // caused is checked.
        int sent = app.api.requests().size();
        // A text carrying ZLGOrderId instead of ZLGExchangeCode must be refused with a toast and
        // must send no exchange request.
        scan("https://z/?ZLGOrderId=5");
        assertTrue(ShadowToast.showedToast("请扫描正确的恐龙蛋二维码"));
        assertTrue(app.api.requests().stream().skip(sent).noneMatch(r -> r.path.equals(EXCHANGE)));
    }

    @Test
    public void buyingPointsGoesToTheCashierAndComesBackUnpaid() throws Exception {
        app.api.reply("GET", "/designer_api/points/recharge_info", "[{\"money\":6,\"points\":60},{\"money\":30,\"points\":300}]")
                .reply("POST", "/designer_api/points/points_member_recharge", "{\"orderId\":9,\"orderNo\":\"R9\",\"amount\":30,\"amountDisplay\":30}")
                .reply("POST", "/designer_api/stageOrders/payment/v3", "{\"id\":\"ch_1\"}");
        Activity points = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        points.findViewById(R.id.buy).performClick();
        Activity buy = AppDriver.open(shadowOf(points).getNextStartedActivityForResult().intent);
        app.settle();
        assertTrue(AppDriver.texts(buy.getWindow().getDecorView()).containsAll(List.of("60", "300")));

        // No tier is tapped, yet the cashier must receive 30.0 and the recharge body must carry
        // amount 30.0. So the purchase is expected to go ahead with the 30 tier.
        buy.findViewById(R.id.buy).performClick();
        Intent cashier = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(30.0, cashier.getDoubleExtra("money", 0), 0);
        // Answering the cashier with type alipay must post the payment with orderNo R9 and channel
        // alipay. That reply holds only an id, and the test expects the cancelled-payment toast
        // while the purchase screen stays open.
        shadowOf(buy).receiveResult(cashier, Activity.RESULT_OK, new Intent().putExtra("type", "alipay"));
        assertTrue(AppDriver.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!buy.isFinishing());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.body.equals("{\"amount\": 30.0,\"rechargeType\": \"points\"}")));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.endsWith("/payment/v3") && r.body.contains("\"orderNo\":\"R9\"") && r.body.contains("\"channel\":\"alipay\"")));
    }
}
