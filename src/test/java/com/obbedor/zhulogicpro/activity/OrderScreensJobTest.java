/*
 * Drives each screen that an order's details page opens under Robolectric, with the server
 * answered by the AppDriver rule's fake api. Most tests call follow: it stubs the order 7 details
 * reply with extra JSON fields, clicks one entry on the details page and opens the activity that
 * click started. The test then checks what that screen shows and counts the requests it sent. LOG
 * and RECORDS are JSON arrays reused as diary, track and payment lists. The tall w400dp-h2400dp
 * qualifier lets more list rows lay out at once.
 */
package com.obbedor.zhulogicpro.activity;

import java.io.File;
import android.widget.ListView;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The screens an order's details open (products, log, trace, production data, contract, invoice, pay records, stages). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderScreensJobTest {

    /**
     * One unconfirmed diary entry with id 31 and its button shown. The log test confirms it
     * through the /diarys/31/confirm path, so the id here and that path must change together.
     */
    private static final String LOG = "[{\"id\":31,\"content\":\"上门测量\",\"confirmed\":0,\"showButton\":true}]";
    /**
     * One payment record. The stage and pay-record tests look for its title and its channel as
     * on-screen text.
     */
    private static final String RECORDS = "[{\"type\":1,\"title\":\"首款\",\"paymentChannelDisplay\":\"微信\",\"status\":1,\"actualAmount\":300}]";

    /**
     * Created with token "t1". Its api field is the fake server behind every reply stub and
     * request check in this class.
     */
    @Rule
    public final AppDriver app = new AppDriver("t1");

    /** Opens order 7's details with the given fields, clicks the view id and opens the screen that click starts. */
    private Activity follow(String fields, int id, Class<? extends Activity> type) throws Exception {
        // fields is spliced in just before the closing brace, so it must be empty or begin with a
        // comma. It may repeat a default key such as detailStatus or add roleId.
        app.api.reply("GET", "/designer_api/stageOrders/stage/7/v3", "{\"id\":7,\"code\":\"D7\",\"detailStatus\":300,\"stateId\":500" + fields + "}");
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", 7));
        // The cover must be GONE before the click. Until then the details page has not applied the
        // stubbed order, and the entry may not respond.
        assertTrue(AppDriver.waitFor(() -> details.findViewById(R.id.cover).getVisibility() == View.GONE));
        AppDriver.click(details.findViewById(id));
        Intent intent = AppDriver.nextStarted(type);
        // Gives null when the click started no activity of the requested type. The role-2
        // pay-record test relies on this to assert that nothing opened.
        return intent == null ? null : AppDriver.open(intent);
    }

    private static List<String> texts(Activity screen) {
        return AppDriver.texts(screen.getWindow().getDecorView());
    }

    /**
     * Matches method and exact path and returns a count, so callers can require exactly one
     * confirm request rather than at least one.
     */
    private long sent(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path)).count();
    }

    @Test
    public void productsListsTheOrdersAreasAndMarksAChange() throws Exception {
        // One area holding one item with modifyStatus 1. The screen must show the area name and a
        // count of 1, and make hasChange visible.
        Activity products = follow(",\"itemAreaList\":[{\"area\":\"客厅\",\"itemAreaList\":[{\"id\":3,\"num\":1,\"modifyStatus\":1}]}]",
                R.id.product_layout, OrderProductActivity.class);
        assertTrue(AppDriver.waitFor(() -> texts(products).contains("客厅")));
        assertTrue(texts(products).contains("共1款"));
        assertEquals(View.VISIBLE, products.findViewById(R.id.hasChange).getVisibility());
    }

    @Test
    public void productsShowAnAreaWithNoItems() throws Exception {
        // The area has no itemAreaList key at all. It must still be listed, with the count at 0.
        Activity products = follow(",\"itemAreaList\":[{\"area\":\"卧室\"}]", R.id.product_layout, OrderProductActivity.class);
        assertTrue(AppDriver.waitFor(() -> texts(products).contains("卧室")));
        assertTrue(texts(products).contains("共0款"));
    }

    @Test
    public void logEntryIsConfirmedOnTheServer() throws Exception {
        // The confirm stub has no body. The test only checks that the POST was sent, not what came
        // back.
        app.api.reply("POST", "/designer_api/diarys/31/confirm/v3", null);
        Activity log = follow(",\"otherMatterList\":" + LOG, R.id.diary_layout, OrderLogActivity.class);
        RecyclerView recycler = log.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> texts(log).contains("上门测量")));
        // Clicking the row's confirm text does not send anything by itself. It opens a question
        // dialog, and only dialog_commit sends the POST counted below.
        AppDriver.clickText(recycler, "确认");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("是否确认该日志内容？"));
        AppDriver.click(dialog.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> sent("POST", "/designer_api/diarys/31/confirm/v3") == 1));
    }

    @Test
    public void traceShowsTheCodeAndTheTrackAndRole2MayNotConfirm() throws Exception {
        // roleId 2 makes the track's confirm produce a permission toast instead of a request, so
        // no confirm stub is registered here.
        Activity trace = follow(",\"roleId\":2,\"orderTrackList\":" + LOG, R.id.order_record, OrderTraceActivity.class);
        assertTrue(AppDriver.waitFor(() -> texts(trace).contains("上门测量")));
        assertTrue(texts(trace).contains("D7"));
        AppDriver.clickText(trace.findViewById(R.id.log_recycler), "确认");
        assertTrue(ShadowToast.showedToast("无修改凭证权限"));
    }

    @Test
    public void productionDataShowsDrawingsOnTheirTabAndConfirmsThemAll() throws Exception {
        // The single drawing has id 5, and drawConfirmed is false, so the confirm-all action is
        // offered.
        app.api.reply("GET", "/designer_api/stageOrders/7/production_material/v1",
                "{\"drawConfirmed\":false,\"drawings\":[{\"id\":5,\"name\":\"立面图\",\"area\":\"卧室\"}]}");
        app.api.reply("POST", "/designer_api/diarys/7/material_confirmed/v1", null);
        Activity data = follow("", R.id.produce_data, OrderProduceDataActivity.class);
        ViewPager pager = data.findViewById(R.id.viewPager);
        // Drawings sit on the pager's page at index 1, so the pager is moved there before the
        // drawing name is looked for.
        pager.setCurrentItem(1);
        assertTrue(AppDriver.waitFor(() -> texts(data).contains("立面图")));
        AppDriver.clickText(pager, "确认全部图纸");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("是否确认全部图纸"));
        AppDriver.click(dialog.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> sent("POST", "/designer_api/diarys/7/material_confirmed/v1") == 1));
        // Confirm-all must send the ids of the drawings, here only 5, in the types array of the
        // body.
        assertTrue(app.api.requests().stream().anyMatch(r -> r.body.contains("\"types\":[5]")));
    }

    @Test
    public void productionDataLooksUpAColour() throws Exception {
        // A single item with colorOpened true and one colour. The look-up dialog must show that
        // colour's name, its code in the plate-number label and the confirm button.
        app.api.reply("GET", "/designer_api/stageOrders/7/production_material/v1",
                "{\"items\":[{\"colorOpened\":true,\"colors\":[{\"id\":12,\"name\":\"胡桃\",\"code\":\"C1\"}]}]}");
        Activity data = follow("", R.id.produce_data, OrderProduceDataActivity.class);
        // The search view is only looked up once the production data has arrived and it exists.
        assertTrue(AppDriver.waitFor(() -> data.findViewById(R.id.search) != null));
        AppDriver.click(data.findViewById(R.id.search));
        Dialog look = AppDriver.dialog();
        assertTrue(AppDriver.onScreen(look.getWindow().getDecorView()).containsAll(List.of("胡桃", "色板编号：C1", "确认色板")));
    }

    @Test
    public void contractIsConfirmedAndTheScreenCloses() throws Exception {
        app.api.reply("PUT", "/designer_api/stageOrders/confirm_contract/7", null);
        // detailStatus 50 replaces the default 300 for the contract entry.
        Activity contract = follow(",\"detailStatus\":50", R.id.confirm_contract, ConfirmContractActivity.class);
        AppDriver.click(contract.findViewById(R.id.confirm));
        assertTrue(AppDriver.waitFor(contract::isFinishing));
        assertEquals(1, sent("PUT", "/designer_api/stageOrders/confirm_contract/7"));
        // On success the screen closes with RESULT_OK, and exactly one PUT was sent.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(contract).getResultCode());
    }

    @Test
    public void contractTheServerRejectsLeavesTheScreenOpen() throws Exception {
        // A 400 reply carrying a message. The screen must toast that message, stay open and leave
        // confirm clickable.
        app.api.reply("PUT", "/designer_api/stageOrders/confirm_contract/7", 400, "合同已失效", null);
        Activity contract = follow(",\"detailStatus\":50", R.id.confirm_contract, ConfirmContractActivity.class);
        AppDriver.click(contract.findViewById(R.id.confirm));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("合同已失效")));
        // Lets any pending work finish, so a late finish() would be caught by the next assertion.
        app.settle();
        assertFalse(contract.isFinishing());
        assertTrue(contract.findViewById(R.id.confirm).isClickable());
    }

    @Test
    public void productChangeSheetIsConfirmed() throws Exception {
        app.api.reply("GET", "/designer_api/order_modify/9", "{\"name\":\"改单一\",\"code\":\"M9\",\"qty\":1,\"confirmed\":0}");
        app.api.reply("PUT", "/designer_api/order_modify/9/confirmed", null);
        Activity list = follow(",\"orderModifyList\":[{\"id\":9,\"name\":\"改单一\",\"code\":\"M9\",\"confirmed\":0}]",
                R.id.change_layout, ChangeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        rows.scrollToPosition(1); // the header fills the screen
        assertTrue(AppDriver.waitFor(() -> AppDriver.withText(rows, "改单一") != null));
        AppDriver.clickText(rows, "改单一");
        // The row click opens the change sheet, which loads its own details from the
        // order_modify/9 stub rather than from the list row.
        Activity change = AppDriver.open(AppDriver.nextStarted(OrderProductChangeActivity.class));
        assertTrue(AppDriver.waitFor(() -> texts(change).contains("M9")));
        AppDriver.click(change.findViewById(R.id.commit));
        // Committing asks for confirmation, and the PUT is only expected after dialog_commit.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> sent("PUT", "/designer_api/order_modify/9/confirmed") == 1));
    }

    @Test
    public void invoiceShowsTheOrdersInvoice() throws Exception {
        Activity invoice = follow(",\"orderInvoice\":{\"type\":0,\"title\":\"王五\",\"receiverName\":\"王五\"}",
                R.id.invoice_layout, InvoiceActivity.class);
        // Passing the text list as the message prints everything on screen if an expected line is
        // missing.
        assertTrue(texts(invoice).toString(), texts(invoice).containsAll(List.of("发票抬头：王五", "收票人：王五")));
    }

    @Test
    public void stagesOpenThePayRecords() throws Exception {
        Activity stages = follow(",\"orderStageList\":[{\"stgNo\":1,\"stgTitle\":\"首款\",\"paymentAmount\":300}],\"orderReceiveList\":" + RECORDS,
                R.id.stage_layout, OrderStageActivity.class);
        // The stage row reads its title with a suffix added. Clicking it opens the pay records for
        // the order's orderReceiveList.
        AppDriver.clickText(stages.findViewById(R.id.recycler), "首款（含增减项）");
        Activity records = AppDriver.open(AppDriver.nextStarted(PayRecordActivity.class));
        assertTrue(texts(records).toString(), texts(records).containsAll(List.of("支付内容（首款）", "付款方式（微信）")));
    }

    @Test
    public void role2SeesNoPayRecordsAndNoRecordsShowTheEmptyPage() throws Exception {
        // For roleId 2 the pay entry starts no PayRecordActivity, so follow returns null, and a
        // no-permission toast is shown instead.
        assertNull(follow(",\"roleId\":2,\"orderReceiveList\":" + RECORDS, R.id.pay_layout, PayRecordActivity.class));
        assertTrue(ShadowToast.showedToast("无查看权限"));
        // Opened with no extras, the pay record screen has no records and must show empty_layout.
        Activity records = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PayRecordActivity.class));
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void attachmentIsDownloadedAndOpened() throws Exception {
        // The empty temp file is served at /f/1. The attachment's key "f/1" is expected to be
        // fetched under that path.
        File pdf = File.createTempFile("contract", ".pdf");
        app.api.replyFile("/f/1", pdf);
        Activity files = follow(",\"attachmentFileList\":[{\"name\":\"合同.pdf\",\"key\":\"f/1\"}]", R.id.file, EnclosureActivity.class);
        assertTrue(texts(files).contains("合同.pdf"));
        ListView list = files.findViewById(R.id.list);
        // Clicking the first row downloads the file, then starts an ACTION_VIEW intent. Its URI
        // must use the app's fileprovider authority and end with the attachment name.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(AppDriver.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null));
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.obbedor.zhulogicpro.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("合同.pdf"));
    }

    @Test
    public void attachmentTheServerDoesNotHaveIsNotOpened() throws Exception {
        // Key f/2 has no file stub, so the download gets no file. After settling, no viewer intent
        // may have been started.
        Activity files = follow(",\"attachmentFileList\":[{\"name\":\"缺失.pdf\",\"key\":\"f/2\"}]", R.id.file, EnclosureActivity.class);
        ListView list = files.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.settle();
        assertNull(shadowOf(files).peekNextStartedActivity());
    }
}
