/*
 * Robolectric tests for the inquiry and order screens, run on a tall w400dp-h2400dp screen so most
 * rows are laid out. Each test scripts JSON replies on the rule's API, opens a screen, and uses
 * the helpers body, shows and clickRow to read sent bodies, check visible text and click inside a
 * row. projectInquiries sets up project 5 and leaves its inquiry tab open for the two project
 * tests.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My inquiries by tab, inquiry details and reminder, a project's inquiries, coupons, change lists and batch quote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InquiryMoreJobTest {

    /**
     * A new rule for each test, built with the token "t1".
     */
    @Rule
    public final AppDriver app = new AppDriver("t1");

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Returns the body of the first request matching method and path. If there is none it throws
     * an AssertionError that lists every request, so calling it alone also asserts the request was
     * sent.
     */
    private String body(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path))
                .map(r -> r.body).findFirst().orElseThrow(() -> new AssertionError(method + " " + path + " not in " + app.api.requests()));
    }

    /**
     * Uses onScreen rather than texts, so text that is laid out off screen does not count as
     * shown.
     */
    private static boolean shows(Activity a, String text) {
        return AppDriver.onScreen(a.getWindow().getDecorView()).contains(text);
    }

    /** Clicks the view with that id in the list row that shows text. */
    private static void clickRow(Activity a, String text, int id) {
        // Climbs from the view showing the text to its nearest ancestor that contains the id, so
        // among several rows the one holding that text is used. The id must exist in some
        // ancestor.
        View row = AppDriver.withText(a.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        AppDriver.click(row.findViewById(id));
    }

    /** The latest dialog the app showed itself (the request's ProgressDialog comes first). */
    @Test
    public void myInquiriesSwitchByStatusTab() throws Exception {
        // The default tab asks for the page with no status filter. The "已报价" tab appends
        // status=2&quoteStatus=2&valid=1, and each query gets its own reply.
        String page = "/designer_api/inquiry?pageNum=1&pageSize=20";
        app.api.reply("GET", page, "{\"pages\":1,\"list\":[{\"id\":30,\"name\":\"书房\",\"code\":\"Q-30\",\"num\":1,\"status\":1,\"valid\":1}]}");
        app.api.reply("GET", page + "&status=2&quoteStatus=2&valid=1", "{\"pages\":1,\"list\":[{\"id\":31,\"name\":\"滨江样板间\",\"code\":\"Q-31\","
                + "\"num\":3,\"status\":2,\"valid\":1,\"totalPrice\":5000}]}");
        Activity list = AppDriver.open(intent(MyInquiryListActivity.class)); // the mine tab's "all quotes" entry
        assertTrue(AppDriver.waitFor(() -> shows(list, "书房")));
        AppDriver.clickText(list.findViewById(R.id.top_indicator), "已报价");
        assertTrue(AppDriver.waitFor(() -> shows(list, "滨江样板间")));
        // After the switch the first tab's row must no longer be visible.
        assertTrue(!shows(list, "书房"));
        // Requests without a query have a null query, so it is checked before endsWith.
        assertTrue(app.api.requests().toString(), app.api.requests().stream().anyMatch(r -> r.query != null && r.query.endsWith("status=2&quoteStatus=2&valid=1")));
        clickRow(list, "滨江样板间", R.id.layout);
        // Clicking the row must start InquiryDetailActivity with that inquiry's id, 31.
        assertEquals(31, AppDriver.nextStarted(InquiryDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void inquiryDetailsShowTheQuoteItsProductsAndTheFabricChoice() throws Exception {
        // totalPrice 5000 is shown as "¥5,000.00". The single area item, with status 3 and a
        // reject reason, yields "共1款", "被驳回" and the reason line.
        app.api.reply("GET", "/designer_api/inquiry/31", "{\"id\":31,\"name\":\"滨江样板间\",\"code\":\"Q-31\",\"status\":2,\"valid\":1,"
                + "\"totalPrice\":5000,\"productPrice\":4500,\"serviceCost\":500,\"quotedNum\":2,\"showFabricButton\":true}");
        app.api.reply("POST", "/designer_api/inquiry/item/v1", "[{\"area\":\"客厅\",\"itemAreaList\":[{\"num\":1,\"status\":3,\"rejectReason\":\"尺寸不明\",\"product\":{\"name\":\"沙发\"}}]}]");
        app.api.reply("PUT", "/designer_api/inquiry/has_fabric", "true");
        Activity detail = AppDriver.open(intent(InquiryDetailActivity.class).putExtra("id", 31));
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root) + " " + app.api.requests(), AppDriver.waitFor(() -> shows(detail, "被驳回")));
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).containsAll(List.of("滨江样板间", "Q-31", "报价完成", "¥5,000.00", "沙发", "共1款", "驳回原因：尺寸不明")));

        // The spec layout in the product's row opens a product dialog. The latest dialog is
        // dismissed so the next dialog() call finds the quote dialog.
        clickRow(detail, "沙发", R.id.spec_layout);
        View product = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(product).toString(), AppDriver.texts(product).containsAll(List.of("沙发", "被驳回", "尺寸不明", "暂无")));
        ShadowDialog.getLatestDialog().dismiss();

        // The product total is formatted with the app's own FormatMoney2, so the test follows that
        // format and does not fix it itself.
        AppDriver.click(detail.findViewById(R.id.detail));
        Dialog quote = AppDriver.dialog();
        assertTrue(AppDriver.texts(quote.getWindow().getDecorView()).toString(), AppDriver.texts(quote.getWindow().getDecorView())
                .containsAll(List.of("已报价数量：2", "产品总价：¥" + GeneralUtil.FormatMoney2(4500))));
        // hasFabric sends the PUT, then reloads the inquiry, which makes two GETs of inquiry 31.
        // The body must match exactly.
        AppDriver.click(quote.findViewById(R.id.hasFabric));
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().filter(r -> r.path.equals("/designer_api/inquiry/31")).count() == 2));
        assertEquals("{\"hasFabric\": true,\"id\": 31}", body("PUT", "/designer_api/inquiry/has_fabric"));

        AppDriver.click(root.findViewById(R.id.info));
        Activity reminder = AppDriver.open(AppDriver.nextStarted(InquiryReminderActivity.class));
        assertTrue(shows(reminder, "询价单注意事项"));
    }

    /** Opens project 5's details on its inquiry tab, which lists one inquiry. */
    private Activity projectInquiries() throws Exception {
        // The inquiry list for a project is a POST whose body carries projectId. Its row title
        // joins name and num as "滨江样板间(3件)".
        app.api.reply("GET", "/designer_api/projects/5", "{\"id\":5,\"name\":\"西湖别墅\",\"code\":\"P-005\",\"type\":1}")
                .reply("POST", "/designer_api/projects/item/v1", "[]")
                .reply("POST", "/designer_api/inquiry", "[{\"id\":31,\"name\":\"滨江样板间\",\"code\":\"Q-31\",\"num\":3,\"status\":2,\"valid\":1,\"totalPrice\":5000}]");
        Activity project = AppDriver.open(intent(ProjectDetailActivity.class).putExtra("id", 5));
        assertTrue(AppDriver.waitFor(() -> shows(project, "查看报价")));
        AppDriver.clickText(project.getWindow().getDecorView(), "查看报价");
        assertTrue(AppDriver.waitFor(() -> shows(project, "滨江样板间(3件)")));
        return project;
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default screen: the project's lists must show on it
    public void projectInquiriesAndOrdersListAndOpenTheDetails() throws Exception {
        // The orders tab loads page 1 of project 5's orders.
        app.api.reply("GET", "/designer_api/projects/5/orders?pageNum=1&pageSize=20", "{\"pages\":1,\"list\":[{\"id\":81,\"code\":\"D-81\",\"describeResponseVO\":{\"smallTitle\":\"待付款\"}}]}");
        Activity project = projectInquiries();
        assertEquals("{\"projectId\":5}", body("POST", "/designer_api/inquiry"));
        clickRow(project, "滨江样板间(3件)", R.id.layout);
        assertEquals(31, AppDriver.nextStarted(InquiryDetailActivity.class).getIntExtra("id", 0));

        // Switching to the orders tab must show order code D-81 on screen.
        AppDriver.clickText(project.getWindow().getDecorView(), "项目订单");
        assertTrue(AppDriver.texts(project.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> AppDriver.onScreen(project.getWindow().getDecorView()).contains("D-81")));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aProjectsInquiriesReloadEmptyOnceTheLastIsGone() throws Exception {
        Activity project = projectInquiries();
        // The same path is scripted again, so the next load returns an empty array.
        app.api.reply("POST", "/designer_api/inquiry", "[]");
        org.greenrobot.eventbus.EventBus.getDefault().post("project"); // as the app posts after a project change
        // A second POST of the inquiry list shows that the event caused a reload.
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().filter(r -> r.path.equals("/designer_api/inquiry")).count() == 2));
        app.settle();
        // With the empty reply, the old row must be gone from the screen.
        assertTrue(AppDriver.texts(project.getWindow().getDecorView()).toString(), !shows(project, "滨江样板间(3件)"));
    }

    @Test
    public void aCouponIsChosenForTheOrderOrNone() throws Exception {
        // Coupon 7 has access false and coupon 8 has access true, so only 8 can be picked.
        app.api.reply("POST", "/designer_api/promotion_code/list/v2", "{\"proCodeList\":[{\"id\":7,\"access\":false,\"promotionCodeName\":\"新人券\"},"
                + "{\"id\":8,\"access\":true,\"promotionCodeName\":\"满减券A\",\"discountAmount\":100}]}");
        // The inquiry extra is parsed with the app's Gson, so only its id, 31, is set.
        InquiryList inquiry = GeneralUtil.getGsonInstance().fromJson("{\"id\":31}", InquiryList.class);
        // as OrderMessageActivity asks for a coupon
        Intent ask = intent(SelectCouponActivity.class).putExtra("cycleId", 2).putExtra("id", 0).putExtra("inquiry", inquiry).putExtra("locationId", 11);
        Activity select = AppDriver.open(ask);
        assertTrue(AppDriver.waitFor(() -> shows(select, "满减券A")));
        // The body maps cycleId 2 to dimCycle and adds locationId 11 and the inquiry's id 31. The
        // "id" extra of 0 does not appear.
        assertEquals("{\"dimCycle\":2,\"locationId\":11,\"inquiryId\":31}", body("POST", "/designer_api/promotion_code/list/v2"));
        clickRow(select, "新人券", R.id.mainLayout); // not usable: nothing happens
        assertTrue(!select.isFinishing());
        clickRow(select, "满减券A", R.id.mainLayout);
        assertTrue(select.isFinishing());
        // The chosen coupon's id, 8, comes back in the result intent.
        assertEquals(8, org.robolectric.Shadows.shadowOf(select).getResultIntent().getIntExtra("id", 0));

        Activity again = AppDriver.open(ask);
        // not_use returns id 0. The default of -1 proves the extra was really set.
        AppDriver.click(again.findViewById(R.id.not_use));
        assertEquals(0, org.robolectric.Shadows.shadowOf(again).getResultIntent().getIntExtra("id", -1));
    }

    @Test
    public void aChangeListIsCancelled() throws Exception {
        // confirmed 0 shows as pending ("待确认"). After the cancel, the reloaded stage order has
        // confirmed 2, which shows as cancelled.
        OrderVO order = GeneralUtil.getGsonInstance().fromJson("{\"id\":81,\"orderModifyList\":[{\"id\":3,\"confirmed\":0,\"name\":\"改尺寸\",\"code\":\"M-3\",\"qty\":1}]}", OrderVO.class);
        app.api.reply("PUT", "/designer_api/order_modify/3/cancel", "true");
        app.api.reply("GET", "/designer_api/stageOrders/stage/81/v3", "{\"id\":81,\"orderModifyList\":[{\"id\":3,\"confirmed\":2,\"name\":\"改尺寸\",\"code\":\"M-3\",\"qty\":1}]}");
        Activity change = AppDriver.open(intent(ChangeListActivity.class).putExtra("orderVO", order));
        assertTrue(AppDriver.texts(change.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> shows(change, "待确认")));
        AppDriver.clickText(change.getWindow().getDecorView(), "取消修改");
        Dialog confirm = AppDriver.dialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("是否确定取消此修改单？"));
        AppDriver.clickText(confirm.getWindow().getDecorView(), "确定");
        assertTrue(AppDriver.waitFor(() -> shows(change, "已取消")));
        // Called only for its check that the cancel PUT was sent.
        body("PUT", "/designer_api/order_modify/3/cancel");
    }

    @Test
    public void anOrderWithoutChangeListsReloadsOnARefresh() throws Exception {
        // An empty modify list shows the empty layout. The "orderRefresh" broadcast must then
        // reload stage order 81.
        OrderVO order = GeneralUtil.getGsonInstance().fromJson("{\"id\":81,\"orderModifyList\":[]}", OrderVO.class);
        app.api.reply("GET", "/designer_api/stageOrders/stage/81/v3", "{\"id\":81,\"orderModifyList\":[{\"id\":3,\"confirmed\":0,\"name\":\"改尺寸\",\"code\":\"M-3\",\"qty\":1}]}");
        Activity change = AppDriver.open(intent(ChangeListActivity.class).putExtra("orderVO", order));
        assertTrue(change.findViewById(R.id.empty_layout).isShown());
        change.sendBroadcast(new Intent("orderRefresh")); // e.g. a payment of the order went through
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/designer_api/stageOrders/stage/81/v3"))));
        app.settle();
        // The reload must keep the screen open.
        assertTrue(!change.isFinishing());
    }

    @Test
    public void selectedListProductsAreQuotedTogether() throws Exception {
        // Template for an item: %d fills detailedListItemId and %s the name. It builds items 901
        // and 902, both on spec 5.
        String item = "{\"id\":71,\"detailedListItemId\":%d,\"name\":\"%s\",\"count\":1,\"status\":0,\"type\":0,\"selectedProductSpecId\":5,\"productClassList\":[{\"id\":5,\"visible\":1}]}";
        app.api.reply("GET", "/designer_api/detailed_lists/4", "{\"id\":4,\"name\":\"客厅清单\",\"list\":["
                + String.format(item, 901, "餐桌") + "," + String.format(item, 902, "餐椅") + "]}");
        // The cost is -5 per product and both items get checked, so the dialog asks for 10 points.
        app.api.reply("GET", "/designer_api/points/increase_consume_points?type=quote", "-5");
        app.api.reply("GET", "/designer_api/user/info", "{\"type\":2,\"isVip\":1}");
        app.api.reply("GET", "/designer_api/points/balance", "100");
        app.api.reply("POST", "/designer_api/detailed_lists/apply_quoted_deduct", "true");
        Activity list = AppDriver.open(intent(ProductListActivity.class).putExtra("id", 4));
        assertTrue(AppDriver.waitFor(() -> shows(list, "餐椅")));
        app.settle();
        AppDriver.click(list.findViewById(R.id.apply));
        // Applying with nothing checked shows a toast, and no deduct request is sent.
        assertTrue(ShadowToast.showedToast("请勾选需要报价的产品"));
        AppDriver.click(list.findViewById(R.id.select_all_layout));
        AppDriver.click(list.findViewById(R.id.apply));
        // Seeing the balance request means the apply flow moved past its checks.
        assertTrue(app.api.requests().toString(), AppDriver.waitFor(() -> app.api.requests().toString().contains("balance")));
        Dialog apply = AppDriver.dialog();
        assertTrue(AppDriver.texts(apply.getWindow().getDecorView()).toString(), AppDriver.texts(apply.getWindow().getDecorView()).contains("此次报价需要10个恐龙蛋\n（此报价有效期限为3个月）"));
        AppDriver.click(apply.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("申请成功")));
        // The body lists the checked item ids in list order, 901 then 902.
        assertEquals("{\"detailedListId\":4,\"detailedListItemIds\":[901,902]}", body("POST", "/designer_api/detailed_lists/apply_quoted_deduct"));
    }
}
