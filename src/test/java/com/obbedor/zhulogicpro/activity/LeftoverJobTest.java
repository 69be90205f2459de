/*
 * Drives payment, points, VIP, address, product and certification screens from their intents. Each
 * test registers its replies on app.api before acting and reads app.api.requests() afterwards.
 * Helpers carry the shared steps: orders() and order() build and open a waiting-payment list, and
 * cashier() pays one row through the cashier and forwards its result. addresses() and product()
 * open their screens once the data shows, and sent() finds the first request for a method and
 * path. The tall w400dp-h2400dp screen lets the lists lay out the rows the tests tap.
 * GeneralUtil.LOCATION is static and is cleared around every test.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ApiStandIn;

/**
 * The parts not tested elsewhere: paying an order from the order list
 * (cashier, unpaid Ping++ answer, zero amount, offline transfer to the waiting screen), the points
 * rules, the VIP colour-card and code exchanges, deleting and picking a delivery address, a
 * product's service notes and the identity choice before certification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LeftoverJobTest {

    private static final String ORDERS = "/designer_api/stageOrders/stage/v3";
    private static final String ADDRESSES = "/designer_api/delivery_addresses";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        // LOCATION is a static field, so a value set while one test runs, such as the location
        // tree the colour-card test loads, would otherwise still be present in the next test.
        GeneralUtil.LOCATION = null;
    }

    @After
    public void tearDown() throws Exception {
        // Runs the tasks still queued on the main looper first, so work they post has finished
        // before LOCATION is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        GeneralUtil.LOCATION = null;
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private ApiStandIn.Request sent(String method, String path) {
        // Returns the first matching request or null. Tests assert null to prove a call was never
        // made, and only the first match's body is ever read.
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path)).findFirst().orElse(null);
    }

    /** The waiting-payment orders as the mine tab opens them, with the given orders. */
    private Activity orders(String list) throws Exception {
        app.api.reply("GET", ORDERS, "{\"pages\":1,\"list\":[" + list + "]}");
        Activity orders = AppDriver.open(intent(MyOrderActivity.class).putExtra("position", 1));
        // Waits for the code D7, so every caller must include an order with id 7 or this wait
        // fails.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root(orders)).contains("D7")));
        return orders;
    }

    private static String order(int id, String payInfo) {
        // The code is D followed by the id, so order(7, ...) shows D7. payInfo is inserted raw as
        // the payInfomation object, and it decides how the row's pay button behaves.
        return "{\"id\":" + id + ",\"code\":\"D" + id + "\",\"stateId\":100,\"describeResponseVO\":{\"smallTitle\":\"待付款\"},\"payInfomation\":" + payInfo + "}";
    }

    /** Taps the pay button of the order list's row, then the given method in the cashier and pays. */
    private Activity cashier(Activity orders, int row, String method) throws Exception {
        RecyclerView list = orders.findViewById(R.id.swipe);
        // getChildAt only reaches rows that are laid out, which the tall screen qualifier allows
        // for the second row.
        AppDriver.click(list.getChildAt(row).findViewById(R.id.pay_amount));
        Intent asked = shadowOf(orders).getNextStartedActivityForResult().intent;
        Activity cashier = AppDriver.open(asked);
        // The amount check fixes the fee: every order paid through this helper must carry
        // amountDisplay 300, shown with two decimals as ¥ 300.00.
        assertTrue(AppDriver.texts(root(cashier)).toString(), AppDriver.texts(root(cashier)).containsAll(List.of("¥ 300.00", "支付宝", "微信支付", "线下汇款")));
        AppDriver.clickText(root(cashier), method);
        AppDriver.click(cashier.findViewById(R.id.pay_now));
        // The cashier must finish on pay. Its result code and intent are then forwarded to the
        // list, which started it for a result.
        assertTrue(cashier.isFinishing());
        shadowOf(orders).receiveResult(asked, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        return cashier;
    }

    @Test
    public void payAnOrderByWeChatComesBackUnpaid() throws Exception {
        // The payment reply holds only a charge id and no paid state. The list is expected to
        // report that with the cancelled-payment toast.
        app.api.reply("POST", "/designer_api/stageOrders/payment/v3", "{\"id\":\"ch_7\"}");
        Activity orders = orders(order(7, "{\"orderId\":7,\"orderNo\":\"N7\",\"amountDisplay\":300}"));
        cashier(orders, 0, "微信支付");
        assertTrue(AppDriver.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        String body = sent("POST", "/designer_api/stageOrders/payment/v3").body;
        // The option chosen in the cashier must map to channel wx and carry the row's orderNo N7.
        assertTrue(body, body.contains("\"channel\":\"wx\"") && body.contains("\"orderNo\":\"N7\""));
        // Since the payment never completed, no success screen may start and the list stays open.
        assertNull(AppDriver.nextStarted(PayingSuccessActivity.class));
        assertFalse(orders.isFinishing());
    }

    @Test
    public void offlineTransferFromTheCashierEndsOnTheWaitingScreen() throws Exception {
        // Both the account-name lookup and the receive application answer with an empty body.
        app.api.reply("GET", "/designer_api/stageOrders/7/account_name", null)
                .reply("POST", "/designer_api/stageOrders/7/apply_receive", null);
        Activity orders = orders(order(7, "{\"orderId\":7,\"amountDisplay\":300,\"remitCode\":\"R-7\"}"));
        cashier(orders, 0, "线下汇款");
        Activity offline = AppDriver.open(AppDriver.nextStarted(OfflineTransferActivity.class));
        app.settle();
        // The remitCode R-7 from payInfomation must appear on the transfer screen.
        assertTrue(AppDriver.texts(root(offline)).contains("R-7"));
        ((EditText) offline.findViewById(R.id.edit)).setText("林一");
        AppDriver.click(offline.findViewById(R.id.commit));
        AppDriver.dialog();
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit));
        // Confirming the transfer closes the transfer screen and starts the waiting screen opened
        // next.
        assertTrue(offline.isFinishing());

        Activity waiting = AppDriver.open(AppDriver.nextStarted(WaitingAffirmActivity.class));
        AppDriver.click(waiting.findViewById(R.id.toOrder));
        // The waiting screen's order button carries the paid row's id 7 into OrderDetailsActivity
        // and then finishes the waiting screen.
        assertEquals(7, AppDriver.nextStarted(OrderDetailsActivity.class).getIntExtra("id", 0));
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void payButtonRulesExtraFirstAndZeroAmountPaysAtOnce() throws Exception {
        app.api.reply("POST", "/designer_api/stageOrders/payment_zero", null);
        // Row 0 has originType orderExtra and row 1 has an amount of 0, so the two rows exercise
        // the two pay-button rules.
        Activity orders = orders(order(7, "{\"orderId\":7,\"amountDisplay\":300,\"originType\":\"orderExtra\"}") + ","
                + order(8, "{\"orderId\":8,\"orderNo\":\"N8\",\"amountDisplay\":0}"));
        RecyclerView list = orders.findViewById(R.id.swipe);
        AppDriver.click(list.getChildAt(0).findViewById(R.id.pay_amount));
        assertTrue(ShadowToast.showedToast("请先补差价"));
        // An orderExtra row only shows a toast and starts no cashier.
        assertNull(shadowOf(orders).getNextStartedActivityForResult());

        // With amountDisplay 0 the row pays at once through payment_zero with orderNo N8. It goes
        // straight to the success screen without a cashier.
        AppDriver.click(list.getChildAt(1).findViewById(R.id.pay_amount));
        // A one-slot array is used because the waitFor lambda may only capture effectively final
        // locals, yet it must hand the found intent out.
        Intent[] success = {null};
        assertTrue(AppDriver.waitFor(() -> (success[0] = AppDriver.nextStarted(PayingSuccessActivity.class)) != null));
        assertTrue(sent("POST", "/designer_api/stageOrders/payment_zero").body.contains("\"orderNo\":\"N8\""));
        Activity result = AppDriver.open(success[0]);
        AppDriver.click(result.findViewById(R.id.toOrder));
        // The success screen's order button opens details for the zero-amount order's id 8 and
        // finishes itself.
        assertEquals(8, AppDriver.nextStarted(OrderDetailsActivity.class).getIntExtra("id", 0));
        assertTrue(result.isFinishing());
    }

    @Test
    public void cashierForPointsOffersNoOfflineTransfer() throws Exception {
        // from integral marks a points purchase. With money 30.0 the cashier shows ¥ 30.00 and
        // leaves out the offline option.
        Activity cashier = AppDriver.open(intent(PaymentActivity.class).putExtra("money", 30.0).putExtra("from", "integral"));
        List<String> texts = AppDriver.texts(root(cashier));
        assertTrue(texts.toString(), texts.containsAll(List.of("¥ 30.00", "支付宝", "微信支付")) && !texts.contains("线下汇款"));
    }

    @Test
    public void pointsRulesShowHowToGetUseAndTheDetails() throws Exception {
        // group=1 holds the ways to gain points and group=-1 the ways to spend them. The
        // detailed-explanation text comes from points/desc.
        app.api.reply("GET", "/designer_api/points/rules?group=1", "[{\"changeType\":\"每日签到\",\"changePoints\":5}]")
                .reply("GET", "/designer_api/points/rules?group=-1", "[{\"changeType\":\"兑换会员\",\"changePoints\":-60000}]")
                .reply("GET", "/designer_api/points/desc", "{\"description\":\"恐龙蛋一年内有效\"}");
        Activity points = AppDriver.open(intent(MyIntegralActivity.class));
        AppDriver.click(points.findViewById(R.id.right_text));
        Activity rules = AppDriver.open(AppDriver.nextStarted(IntegralRulesActivity.class));
        // Positive changePoints are shown with a plus sign, so 5 becomes +5, while -60000 keeps
        // its own sign.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root(rules)).containsAll(List.of("每日签到", "+5"))));
        AppDriver.clickText(root(rules), "详细说明");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root(rules)).contains("恐龙蛋一年内有效")));
        assertTrue(AppDriver.texts(root(rules)).containsAll(List.of("兑换会员", "-60000")));
    }

    @Test
    public void vipExchangesTheColourCardsToTheGivenAddress() throws Exception {
        // A member with 80000 points. The location reply is a three-level tree with one entry per
        // level, and the innermost entry has id 111.
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"isVip\":1}")
                .reply("GET", "/designer_api/points/balance", "80000")
                .reply("GET", "/designer_api/location", "[{\"id\":1,\"name\":\"浙江省\",\"cities\":[{\"id\":11,\"name\":\"杭州市\",\"cities\":[{\"id\":111,\"name\":\"西湖区\"}]}]}]")
                .reply("POST", "/designer_api/points/points_exchange_color", null);
        Activity vip = AppDriver.open(intent(VipActivity.class));
        app.settle();
        // The exchange asks for confirmation first. Committing it opens the card dialog whose
        // fields are filled below.
        AppDriver.click(vip.findViewById(R.id.exchange));
        app.settle();
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.waitFor(() -> card.findViewById(R.id.location).isClickable()));
        // Completing before a location is picked must be refused with a toast and keep the card
        // dialog open.
        AppDriver.click(card.findViewById(R.id.complete));
        assertTrue(ShadowToast.showedToast("请选择您的位置"));

        AppDriver.click(card.findViewById(R.id.location));
        // Confirming the picker takes the only entry at each level. The field then reads the three
        // names joined by single spaces, and the dialog stays open.
        AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(card.isShowing());
        assertEquals("浙江省 杭州市 西湖区", ((TextView) card.findViewById(R.id.location)).getText().toString());
        ((EditText) card.findViewById(R.id.address)).setText("文一路2号");
        ((EditText) card.findViewById(R.id.name)).setText("赵六");
        ((EditText) card.findViewById(R.id.phone)).setText("13900000000");
        AppDriver.click(card.findViewById(R.id.complete));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != card && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换面料色卡与家具色板成功")));
        // The body is compared exactly, spacing included, so any change to how this request JSON
        // is built breaks the check. locationId 111 is the picked innermost entry.
        assertEquals("{\"detailAddress\":\"文一路2号\",\"phone\":\"13900000000\",\"receiver\": \"赵六\",\"locationId\":111}",
                sent("POST", "/designer_api/points/points_exchange_color").body);
    }

    @Test
    public void vipByCodeNeedsACodeAndKeepsTheDialogForAWrongOne() throws Exception {
        // BAD gets an HTTP 200 answer whose message is the error text and whose body is false,
        // while VIP1 gets true. The test expects that message as a toast.
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"isVip\":0}")
                .reply("GET", "/designer_api/points/balance", "10")
                .reply("GET", "/designer_api/user_invitations/codes/BAD", 200, "兑换码无效", "false")
                .reply("GET", "/designer_api/user_invitations/codes/VIP1", "true");
        Activity vip = AppDriver.open(intent(VipActivity.class));
        app.settle();
        // the plans and the button below them are on screen
        AppDriver.clickText(root(vip), "兑换码");
        assertTrue(AppDriver.onScreen(root(vip)).containsAll(List.of("兑换码", "兑换色卡", "开通会员")));
        AppDriver.clickText(root(vip), "开通会员");
        Dialog code = ShadowDialog.getLatestDialog();
        AppDriver.click(code.findViewById(R.id.dialog_commit));
        // An empty code is refused with a toast before any request is made.
        assertTrue(ShadowToast.showedToast("请输入验证码"));

        ((EditText) code.findViewById(R.id.code)).setText("BAD");
        AppDriver.click(code.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected code leaves the dialog open, so another code can be typed into the same
        // field.
        assertTrue(code.isShowing());

        ((EditText) code.findViewById(R.id.code)).setText("VIP1");
        // Requests made before the valid code are skipped below, so only the user reload caused by
        // it counts.
        int before = app.api.requests().size();
        AppDriver.click(code.findViewById(R.id.dialog_commit));
        // While the code is checked, the latest dialog may be a ProgressDialog. So the wait
        // requires a showing dialog that is neither the code dialog nor a progress dialog.
        assertTrue(AppDriver.waitFor(() -> !code.isShowing() && ShadowDialog.getLatestDialog() != code
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)));
        app.settle();
        assertTrue(AppDriver.onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您成为住逻辑会员"));
        // the screen reloads the user, now a member
        assertTrue(app.api.requests().stream().skip(before).anyMatch(r -> r.path.equals("/designer_api/user/info")));
    }

    /** The address list; picking opens it without "mine". */
    private Activity addresses(Intent intent) throws Exception {
        // Two rows, ids 8 and 9 with location ids 111 and 222. The wait is on the second row's
        // name, so both rows have loaded.
        app.api.reply("GET", ADDRESSES, "{\"pages\":1,\"list\":[{\"id\":8,\"userName\":\"王五\",\"userMobile\":\"13800000000\",\"locationId\":111},"
                + "{\"id\":9,\"userName\":\"赵六\",\"userMobile\":\"13900000000\",\"locationId\":222}]}");
        Activity list = AppDriver.open(intent);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root(list)).contains("赵六")));
        return list;
    }

    @Test
    public void deleteAnAddressThroughItsSwipeMenuAfterConfirming() throws Exception {
        app.api.reply("DELETE", ADDRESSES + "/8", null);
        // Opened with the mine extra, unlike the picking case below, where it is absent.
        Activity list = addresses(intent(SelectAddressActivity.class).putExtra("mine", ""));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        AppDriver.clickText(recycler.getChildAt(0), "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确定要删除该地址吗？"));
        AppDriver.click(confirm.findViewById(R.id.dialog_cancel));
        // Cancelling the confirmation must send no DELETE.
        assertNull(sent("DELETE", ADDRESSES + "/8"));

        AppDriver.clickText(recycler.getChildAt(0), "删除");
        // The list reply is replaced before confirming, so the reload after the DELETE returns
        // only id 9 and row 8 disappears. The dialog captured earlier is committed again, so the
        // screen must reuse that confirm dialog.
        app.api.reply("GET", ADDRESSES, "{\"pages\":1,\"list\":[{\"id\":9,\"userName\":\"赵六\",\"userMobile\":\"13900000000\"}]}");
        AppDriver.click(confirm.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(root(list)).contains("王五")));
        assertTrue(AppDriver.texts(root(list)).contains("赵六"));
        assertTrue(sent("DELETE", ADDRESSES + "/8") != null);
    }

    @Test
    public void pickAnotherAddressForTheOrder() throws Exception {
        // Gson builds the entities passed as extras: the current address has id 8 and location id
        // 111.
        Address home = GeneralUtil.getGsonInstance().fromJson("{\"id\":8,\"userName\":\"王五\",\"userMobile\":\"13800000000\",\"locationId\":111}", Address.class);
        InquiryList inquiry = GeneralUtil.getGsonInstance().fromJson("{\"id\":3}", InquiryList.class);
        Activity order = AppDriver.open(intent(OrderMessageActivity.class).putExtra("address", home).putExtra("inquiry", inquiry)
                .putExtra("inquiryList", new ArrayList<>()));
        app.settle();
        AppDriver.click(order.findViewById(R.id.user_layout));
        // Tapping the user area starts the address list for a result, without mine, so the list
        // acts as a picker with its own title.
        Intent asked = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity pick = addresses(asked);
        assertEquals("选择收货地址", ((TextView) pick.findViewById(R.id.my_title)).getText().toString());
        AppDriver.clickText(root(pick), "赵六");
        assertTrue(pick.isFinishing());
        int before = app.api.requests().size();
        // Row 9 was picked and its result is forwarded. The order screen then shows name and
        // mobile separated by three spaces, and recalculates with the picked locationId 222.
        shadowOf(order).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("赵六   13900000000", ((TextView) order.findViewById(R.id.username)).getText().toString());
        app.settle();
        assertTrue(app.api.requests().stream().skip(before).anyMatch(r -> r.path.equals("/designer_api/stageOrders/calculate/v4")
                && r.body.contains("\"locationId\":222")));
    }

    private Activity product(String details) throws Exception {
        app.api.reply("GET", "/designer_api/products/6", "{\"id\":6,\"name\":\"云朵沙发\",\"code\":\"SF-06\"" + details + "}")
                .reply("GET", "/designer_api/products/similar?productId=6", "[]");
        // The list extra holds product id 6, matching the replies registered above. The wait on
        // the code SF-06 shows the product has loaded.
        Activity detail = AppDriver.open(intent(ProductDetailActivity.class).putExtra("list", new ArrayList<>(Arrays.asList(6))));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root(detail)).contains("SF-06")));
        return detail;
    }

    @Test
    public void productServiceNotesOpenInTheServiceSheet() throws Exception {
        // details is appended after the code field, so it must start with a comma; the empty
        // string used below leaves no service notes.
        Activity detail = product(",\"detailPageResponseVOS\":[{\"name\":\"七天无理由\",\"content\":\"签收后七天内可退\"}]");
        AppDriver.click(detail.findViewById(R.id.serviceLayout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(AppDriver.texts(sheet.getWindow().getDecorView()).containsAll(List.of("七天无理由", "签收后七天内可退")));
    }

    @Test
    public void productWithoutServiceNotesOpensNoSheet() throws Exception {
        Activity detail = product("");
        Dialog before = ShadowDialog.getLatestDialog();
        AppDriver.click(detail.findViewById(R.id.serviceLayout));
        // assertSame on the latest dialog proves the tap created no new dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** A product list as the lists tab opens it, for a user of the given certification. */
    private Activity shareAsUncertified(int certification) throws Exception {
        // One list item and a user of type 1 whose certification is the given value. Both tests
        // expect the share tap to ask for certification first.
        app.api.reply("GET", "/designer_api/detailed_lists/4", "{\"id\":4,\"name\":\"客厅清单\",\"num\":1,\"list\":[{\"id\":71,\"detailedListItemId\":901,"
                + "\"name\":\"餐桌\",\"count\":2,\"status\":2,\"selectedProductSpecId\":5,\"productClassList\":[{\"id\":5}]}]}")
                .reply("GET", "/designer_api/user/info", "{\"isVip\":0,\"type\":1,\"certification\":" + certification + "}");
        Activity list = AppDriver.open(intent(ProductListActivity.class).putExtra("id", 4));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root(list)).contains("餐桌")));
        app.settle();
        AppDriver.click(list.findViewById(R.id.share));
        Dialog register = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(register.getWindow().getDecorView()).contains("需要先去认证设计师才能使用分享功能"));
        AppDriver.click(register.findViewById(R.id.dialog_commit));
        return list;
    }

    @Test
    public void uncertifiedUserChoosesCompanyCertification() throws Exception {
        // certification 0 brings up the identity choice.
        shareAsUncertified(0);
        Dialog identity = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(identity.getWindow().getDecorView()).containsAll(List.of("设计师认证", "企业认证", "取消")));
        AppDriver.clickText(identity.getWindow().getDecorView(), "企业认证");
        assertFalse(identity.isShowing());
        // The company option closes the choice and starts company certification carrying the
        // certification extra.
        assertTrue(AppDriver.nextStarted(CompanyCertificationActivity.class).hasExtra("certification"));
    }

    @Test
    public void aDesignerApplicantSkipsTheIdentityChoice() throws Exception {
        // certification 1 goes straight to designer certification, with no identity dialog showing
        // and the list still open.
        Activity list = shareAsUncertified(1);
        assertTrue(AppDriver.nextStarted(DesignerCertificationActivity.class).hasExtra("certification"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list.isFinishing());
    }
}
