/*
 * Tests order screens: the tabbed and searched order list, an order's details, and the form that
 * creates an order. The detail tests build the order from ORDER with a chosen role, status, title
 * and extra fields. They then check which buttons, toasts and dialogs appear and which PUT or
 * DELETE requests follow. The form tests fill in the invoice, address and contract party, submit,
 * and inspect the create request body and the contract and payment intents that follow.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ConfirmProduct;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My orders by tab and search, an order's details and actions, and creating an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderMoreJobTest {

    private static final String LIST = "/designer_api/stageOrders/stage/v3";
    private static final String DETAIL = "/designer_api/stageOrders/stage/7/v3";
    /**
     * Takes one %s, the order code. A single row on a single page leaves no further page to load.
     */
    private static final String ROW = "{\"pages\":1,\"list\":[{\"id\":7,\"code\":\"%s\",\"describeResponseVO\":{\"smallTitle\":\"待收货\"}}]}";
    /**
     * The last %s is spliced in after describeResponseVO, so it must be empty or begin with a
     * comma. For example, format(ORDER, 1, 800, "待收货", "") yields an order with roleId 1,
     * detailStatus 800 and title 待收货.
     */
    private static final String ORDER = "{\"id\":7,\"code\":\"D7\",\"roleId\":%d,\"detailStatus\":%d,\"stateId\":300,"
            + "\"describeResponseVO\":{\"title\":\"%s\"}%s}";

    @Rule
    public final AppDriver app = new AppDriver("t1");

    private static boolean shows(Activity a, String text) {
        return AppDriver.texts(a.getWindow().getDecorView()).contains(text);
    }

    /**
     * Returns a count rather than a boolean, so a test can tell whether an action was sent once,
     * never, or more than once.
     */
    private long sent(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path)).count();
    }

    private String lastList() {
        // reduce keeps the last element, giving the query of the newest list request. get() throws
        // if no list request was made yet.
        return app.api.requests().stream().filter(r -> r.path.equals(LIST)).reduce((a, b) -> b).get().query;
    }

    @Test
    public void ordersByTabThenSearchAndSearchAgain() throws Exception {
        app.api.reply("GET", LIST, String.format(ROW, "D7"));
        Activity orders = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(orders, "D7")));
        // Setting a new reply for the same method and path replaces the earlier one, so the tab
        // switch now receives D8.
        app.api.reply("GET", LIST, String.format(ROW, "D8"));
        AppDriver.clickText(orders.findViewById(R.id.tab_recycler), "待收货");
        assertTrue(AppDriver.waitFor(() -> shows(orders, "D8")));
        assertFalse(shows(orders, "D7"));
        // The 待收货 tab asks for status=300 as the last query parameter.
        assertTrue(lastList().endsWith("&status=300"));

        AppDriver.click(orders.findViewById(R.id.search_layout));
        Activity search = AppDriver.open(AppDriver.nextStarted(OrderSearchActivity.class));
        EditText edit = search.findViewById(R.id.edit);
        edit.setText("餐椅");
        app.api.reply("GET", LIST, String.format(ROW, "D9"));
        // The search action finishes the search screen and opens a new order list. That list sends
        // the keyword as the last query parameter and also shows it on screen.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        Activity found = AppDriver.open(AppDriver.nextStarted(MyOrderActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(found, "D9")));
        assertTrue(shows(found, "餐椅"));
        assertTrue(lastList().endsWith("&keyword=餐椅"));

        // a new keyword typed from the results comes back to them; none found shows the empty hint
        AppDriver.click(found.findViewById(R.id.text));
        Intent again = AppDriver.nextStarted(OrderSearchActivity.class);
        Activity box = AppDriver.open(again);
        ((EditText) box.findViewById(R.id.edit)).setText("沙发");
        ((EditText) box.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty reply is set after the search action but before the result is delivered, so
        // only the reload it triggers receives the empty list.
        app.api.reply("GET", LIST, "{\"pages\":1,\"list\":[]}");
        // receiveResult passes box's result intent to found, just as onActivityResult would
        // receive it.
        shadowOf(found).receiveResult(again, Activity.RESULT_OK, shadowOf(box).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> shows(found, "暂无此订单，换个关键词试试")));
        assertFalse(shows(found, "D9"));
        assertTrue(shows(found, "沙发"));
    }

    @Test
    public void aFailedOrderPageIsAskedForAgain() throws Exception {
        // The reply is keyed on the full URL with its query, so only the second page fails with
        // status 500. Other list requests still get the single-row reply with pages set to 2.
        String page2 = LIST + "?platform=zhulogic&pageNum=2&pageSize=20&status=0";
        app.api.reply("GET", LIST, String.format(ROW, "D7").replace("\"pages\":1", "\"pages\":2"))
                .reply("GET", page2, 500, "error", null);
        Activity orders = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(orders, "D7")));
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = orders.findViewById(R.id.refreshLayout);
        // waitFor retries until autoLoadMore reports that it started a load of the next page.
        assertTrue(AppDriver.waitFor(more::autoLoadMore));
        app.settle();
        app.api.reply("GET", page2, String.format(ROW, "D8"));
        assertTrue(AppDriver.waitFor(more::autoLoadMore));
        app.settle();
        // After the failed load, the retry still asks for pageNum=2, so the failed page is not
        // skipped. lastList() doubles as the failure message.
        assertTrue(lastList(), lastList().contains("&pageNum=2&"));
    }

    @Test
    public void cancellingFromSearchResultsReloadsTheSearch() throws Exception {
        app.api.reply("GET", LIST, "{\"pages\":1,\"list\":[{\"id\":7,\"code\":\"D9\",\"describeResponseVO\":{\"smallTitle\":\"待付款\"},\"showCancelButton\":true}]}")
                .reply("PUT", "/designer_api/stageOrders/cancel/7", null);
        // Passing a keyword makes the screen a search result, and a cancel there reloads the list
        // with that same keyword.
        Activity found = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("keyword", "餐椅"));
        assertTrue(AppDriver.waitFor(() -> shows(found, "D9")));
        AppDriver.click(found.findViewById(R.id.cancel_order));
        commit("取消订单");
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().filter(r -> r.path.equals(LIST)).count() == 2));
        assertTrue(lastList(), lastList().endsWith("&keyword=餐椅"));
    }

    /**
     * Opens the screen with id 7, matching the 7 in DETAIL, and returns only once the title from
     * the reply is shown.
     */
    private Activity openDetail(int roleId, int status, String title, String more) throws Exception {
        app.api.reply("GET", DETAIL, String.format(ORDER, roleId, status, title, more));
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", 7));
        assertTrue(AppDriver.waitFor(() -> shows(detail, title)));
        return detail;
    }

    private static void commit(String title) {
        // The latest dialog must carry the given title before its commit button is pressed. If no
        // dialog was shown, the call on dialog fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains(title));
        AppDriver.click(dialog.findViewById(R.id.dialog_commit));
    }

    @Test
    public void detailsCopyTheCodeAndConfirmReceipt() throws Exception {
        Activity detail = openDetail(1, 800, "待收货", ",\"itemList\":[{\"num\":1,\"product\":{\"name\":\"云朵沙发\"}}]");
        assertTrue(AppDriver.onScreen(detail.getWindow().getDecorView()).containsAll(List.of("订单编号：D7", "云朵沙发")));
        AppDriver.click(detail.findViewById(R.id.copy));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("D7", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("订单编号复制成功"));

        // After the confirm PUT, the details reload and get status 900 with the title 已收货, which
        // hides the confirm-receipt button.
        app.api.reply("PUT", "/designer_api/stageOrders/confirm/7", null)
                .reply("GET", DETAIL, String.format(ORDER, 1, 900, "已收货", ""));
        AppDriver.click(detail.findViewById(R.id.confirm_receiving));
        commit("确认收货");
        assertTrue(AppDriver.waitFor(() -> shows(detail, "已收货")));
        assertEquals(1, sent("PUT", "/designer_api/stageOrders/confirm/7"));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_receiving).getVisibility());
    }

    @Test
    public void aStandardProductOpensBesideAnItemWithoutProduct() throws Exception {
        // The first item has no product. Clicking the second one passes a list holding only
        // product id 5, at position 0, so items without a product are left out of the list.
        Activity detail = openDetail(1, 800, "待收货", ",\"itemList\":[{\"num\":1},{\"num\":1,\"product\":{\"id\":5,\"name\":\"云朵沙发\",\"status\":1}}]");
        AppDriver.clickText(detail.getWindow().getDecorView(), "云朵沙发");
        Intent product = AppDriver.nextStarted(ProductDetailActivity.class);
        assertEquals(List.of(5), product.getSerializableExtra("list"));
        assertEquals(0, product.getIntExtra("position", -1));
    }

    @Test
    public void detailsCancelThenDeleteTheClosedOrder() throws Exception {
        Activity detail = openDetail(1, 100, "待付款", "");
        // After the cancel, the reload returns status 600 with the title 已关闭, which brings up the
        // delete button. Deleting then closes the screen.
        app.api.reply("PUT", "/designer_api/stageOrders/cancel/7", null)
                .reply("GET", DETAIL, String.format(ORDER, 1, 600, "已关闭", ""))
                .reply("DELETE", "/designer_api/stageOrders/7", null);
        AppDriver.click(detail.findViewById(R.id.cancel_order));
        commit("取消订单");
        assertTrue(AppDriver.waitFor(() -> shows(detail, "删除订单")));
        assertEquals(1, sent("PUT", "/designer_api/stageOrders/cancel/7"));
        AppDriver.click(detail.findViewById(R.id.order_delete));
        commit("删除订单");
        assertTrue(AppDriver.waitFor(detail::isFinishing));
        assertEquals(1, sent("DELETE", "/designer_api/stageOrders/7"));
    }

    @Test
    public void receiptIsRefusedToAViewerAndBeforeTheExtraIsPaid() throws Exception {
        // With role id 2, both confirm-receipt and confirm-contract end in a permission toast and
        // open no dialog.
        Activity detail = openDetail(2, 800, "待收货", "");
        AppDriver.click(detail.findViewById(R.id.confirm_receiving));
        assertTrue(ShadowToast.showedToast("无确认收货权限"));
        AppDriver.click(detail.findViewById(R.id.confirm_contract));
        assertTrue(ShadowToast.showedToast("无确认合同权限"));
        app.api.reply("GET", DETAIL, String.format(ORDER, 1, 800, "待补差价", ",\"payInfomation\":{\"originType\":\"orderExtra\"}"));
        // The orderRefresh broadcast makes the screen fetch DETAIL again and pick up the reply
        // that carries originType orderExtra.
        detail.sendBroadcast(new Intent("orderRefresh"));
        assertTrue(AppDriver.waitFor(() -> shows(detail, "待补差价")));
        AppDriver.click(detail.findViewById(R.id.confirm_receiving));
        assertTrue(ShadowToast.showedToast("请先补差价"));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, sent("PUT", "/designer_api/stageOrders/confirm/7"));
    }

    /** The order form as a quote's "place order" opens it. */
    private Activity openForm(Address address) throws Exception {
        // Passes priced as true, so the form waits until it shows the calculated total.
        return openForm(address, true);
    }

    /** The order form; unpriced, its price calculation fails. */
    private Activity openForm(Address address, boolean priced) throws Exception {
        // The calculate reply has status 200 when priced and 500 otherwise. Either way it carries
        // a body with a total of 110.
        app.api.reply("POST", "/designer_api/stageOrders/calculate/v4", priced ? 200 : 500, "", "{\"productPrice\":100,\"serviceCost\":10,\"totalPrice\":110,\"payablePrice\":110}")
                .reply("GET", "/designer_api/stageOrders/order_cycle", "[{\"id\":2,\"name\":\"标准\",\"isDefault\":1}]")
                .reply("GET", "/designer_api/stageOrders/invoice_info", "{}")
                .reply("GET", "/designer_api/user/auth_identity", "[{\"id\":3,\"authName\":\"林一\"},{\"id\":4,\"authName\":\"木作公司\"}]")
                .reply("POST", "/designer_api/stageOrders/address_validity", "true")
                .reply("POST", "/designer_api/promotion_code/list/v2", "{\"proCodeAccessAmount\":1}");
        // Gson fills only the fields in the JSON. The inquiry id 5 becomes the 5 in the create
        // path, and num 2 shows up as the item count in 产品总价（2件）.
        InquiryList inquiry = new Gson().fromJson("{\"id\":5}", InquiryList.class);
        ConfirmProduct product = new Gson().fromJson("{\"num\":2,\"name\":\"云朵沙发\"}", ConfirmProduct.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMessageActivity.class)
                .putExtra("address", address).putExtra("inquiry", inquiry)
                .putExtra("inquiryList", new ArrayList<>(Collections.singletonList(product)));
        Activity form = AppDriver.open(intent);
        // The form counts as ready once it shows the first contract party and one usable promotion
        // code (from proCodeAccessAmount 1). When priced, it must also show ¥ 110.00.
        assertTrue(AppDriver.waitFor(() -> shows(form, "林一") && shows(form, "1个可用") && (!priced || shows(form, "¥ 110.00"))));
        return form;
    }

    /**
     * The id 8 and the name 王五 reappear in the create body as addressId and receiverName.
     */
    private static Address address() {
        Address address = new Address();
        address.setId(8);
        address.setLocationId(111);
        address.setUserName("王五");
        address.setUserMobile("13800000000");
        address.setDetailAddress("文三路1号");
        return address;
    }

    @Test
    public void createAnOrderWithAnInvoiceThenGoToPay() throws Exception {
        Activity form = openForm(address());
        assertTrue(AppDriver.onScreen(form.getWindow().getDecorView()).containsAll(List.of("产品总价（2件）", "云朵沙发", "提交订单")));
        AppDriver.click(form.findViewById(R.id.invoice_switchView));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal));
        Dialog receipt = ShadowDialog.getLatestDialog();
        AppDriver.click(receipt.findViewById(R.id.complete));
        // Pressing complete with no invoice title gives a toast and leaves the receipt dialog
        // open.
        assertTrue(ShadowToast.showedToast("请输入发票抬头"));
        ((EditText) receipt.findViewById(R.id.receiverName)).setText("林一工作室");
        AppDriver.click(receipt.findViewById(R.id.select_address));
        Intent pick = AppDriver.nextStarted(SelectAddressActivity.class);
        // Picking an address returns it through receiveResult to the form, which fills it into the
        // open receipt dialog.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address()));
        AppDriver.click(receipt.findViewById(R.id.complete));
        assertFalse(receipt.isShowing());
        AppDriver.click(form.findViewById(R.id.select_identity)); // the contract party picked goes into the order
        // Choosing 木作公司 (id 4) over the default 林一 is what puts userBestSignId 4 into the body.
        AppDriver.clickText(AppDriver.dialog().getWindow().getDecorView(), "木作公司");

        app.api.reply("POST", "/designer_api/stageOrders/create/5/auth", "{\"orderId\":70}")
                .reply("GET", "/designer_api/stageOrders/payment_info/v2/70", "{\"orderId\":70,\"amountDisplay\":110}");
        AppDriver.click(form.findViewById(R.id.commit));
        // The create call runs in the background, so the test waits until a started activity is
        // queued before reading it.
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent contract = AppDriver.nextStarted(ConfirmContractActivity.class);
        String body = app.api.requests().stream().filter(r -> r.path.endsWith("/create/5/auth")).findFirst().get().body;
        // plannedCompletionId 2 comes from the order cycle marked isDefault, and the title comes
        // from the invoice dialog.
        assertTrue(body, body.contains("\"addressId\":8") && body.contains("\"plannedCompletionId\":2")
                && body.contains("\"userBestSignId\":4") && body.contains("\"title\":\"林一工作室\"") && body.contains("\"receiverName\":\"王五\""));
        assertEquals(70, contract.getIntExtra("id", 0));

        // the signed contract leads on to the payment screen with the amount due
        shadowOf(form).receiveResult(contract, Activity.RESULT_OK, new Intent());
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent pay = AppDriver.nextStarted(PaymentActivity.class);
        // The calculated payable price and amountDisplay are both 110, so this check cannot tell
        // which of the two feeds the money extra.
        assertEquals(110d, pay.getDoubleExtra("money", 0), 0);
        assertEquals(View.GONE, form.findViewById(R.id.service_reminder).getVisibility());
    }

    @Test
    public void anInvoiceOrderWaitsForItsPrice() throws Exception {
        Activity form = openForm(address(), false);
        AppDriver.click(form.findViewById(R.id.invoice_switchView));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal));
        Dialog receipt = ShadowDialog.getLatestDialog();
        ((EditText) receipt.findViewById(R.id.receiverName)).setText("林一工作室");
        AppDriver.click(receipt.findViewById(R.id.select_address));
        shadowOf(form).receiveResult(AppDriver.nextStarted(SelectAddressActivity.class), Activity.RESULT_OK, new Intent().putExtra("address", address()));
        AppDriver.click(receipt.findViewById(R.id.complete));
        AppDriver.click(form.findViewById(R.id.commit));
        // When the price calculation has failed, submitting with an invoice shows this toast and
        // sends no create request.
        assertTrue(ShadowToast.showedToast("逻辑君提醒您刷新页面后重试"));
        assertEquals(0, sent("POST", "/designer_api/stageOrders/create/5/auth"));
    }

    @Test
    public void companyMatchesArrivingAfterTheReceiptClosesShowNoList() throws Exception {
        Activity form = openForm(address());
        app.api.reply("GET", "/designer_api/enterprise_ticket/name", "[{\"id\":\"1\",\"entname\":\"木作家居有限公司\"}]");
        AppDriver.click(form.findViewById(R.id.invoice_switchView));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.normal));
        Dialog receipt = ShadowDialog.getLatestDialog();
        AppDriver.click(receipt.findViewById(R.id.business));
        ((EditText) receipt.findViewById(R.id.companyName)).setText("木作");
        // The dialog is dismissed after the name is typed and before the company lookup reply is
        // handled. The list of matches must then not appear as a popup.
        receipt.dismiss();
        assertTrue(AppDriver.waitFor(() -> sent("GET", "/designer_api/enterprise_ticket/name") == 1));
        app.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theVatInvoiceFormOpensAndAsksForTheCompany() throws Exception {
        Activity form = openForm(address());
        AppDriver.click(form.findViewById(R.id.invoice_switchView));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.vat));
        Dialog vat = ShadowDialog.getLatestDialog();
        assertTrue(vat.isShowing() && AppDriver.onScreen(vat.getWindow().getDecorView()).contains("选择收件地址"));
        AppDriver.clickText(vat.getWindow().getDecorView(), "完成");
        // The VAT form checks the company name first and refuses to complete without it.
        assertTrue(ShadowToast.showedToast("请输入单位名称"));
    }

    @Test
    public void anOrderNeedsAnAddress() throws Exception {
        Activity form = openForm(null);
        AppDriver.click(form.findViewById(R.id.commit));
        // Without an address, the form shows a toast, and the check comes after app.settle(), so
        // the absence of a create request is not a matter of timing.
        assertTrue(ShadowToast.showedToast("请选择收货地址"));
        app.settle();
        assertEquals(0, sent("POST", "/designer_api/stageOrders/create/5/auth"));
    }

    @Test
    public void aFifthButtonGoesIntoTheMoreMenu() throws Exception {
        // This order differs from the next test's only by one track entry, and that entry moves
        // 订单跟踪 into the more menu.
        Activity detail = openDetail(1, 50, "待签合同", ",\"orderTrackList\":[{}],\"existConfirmItems\":1");
        assertEquals(View.GONE, detail.findViewById(R.id.order_diary).getVisibility());
        AppDriver.click(detail.findViewById(R.id.order_option));
        AppDriver.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "订单跟踪");
        assertNotNull(AppDriver.nextStarted(OrderTraceActivity.class));
    }

    @Test
    public void fourButtonsStayInTheBar() throws Exception {
        Activity detail = openDetail(1, 50, "待签合同", ",\"existConfirmItems\":1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirm_sth).getVisibility());
        // Without a track entry there is no more menu, and confirm_sth stays visible in the bar.
        assertEquals(View.GONE, detail.findViewById(R.id.order_option).getVisibility());
    }
}
