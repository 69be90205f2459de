/*
 * Robolectric tests for the inquiry list and inquiry creation, scripted through JSON replies on
 * the rule's API. The openProject helper sets up the replies the creation screen loads, opens it,
 * and presses the quote button. Its balance argument picks the branch: a quote dialog when points
 * suffice, a buy dialog when they do not.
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My inquiries by status with cancelling a quote, and creating an inquiry (points check). */
@RunWith(RobolectricTestRunner.class)
public class InquiryJobTest {

    @Rule
    public final AppDriver app = new AppDriver("t1");

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Compares the whole rendering of each request, which has the form "METHOD path body", against
     * the given line.
     */
    private boolean sent(String line) {
        return app.api.requests().stream().anyMatch(r -> r.toString().equals(line));
    }

    @Test
    public void waitingInquiriesListAndAQuoteIsCancelled() throws Exception {
        // As the mine tab's "my_wait_quote" entry starts it.
        app.api.reply("GET", "/designer_api/inquiry?pageNum=1&pageSize=20&status=1&quoteStatus=1&valid=1",
                "{\"pages\":1,\"list\":[{\"id\":31,\"projectId\":9,\"name\":\"滨江样板间\",\"code\":\"Q-31\",\"num\":3,"
                        + "\"status\":1,\"valid\":1,\"cancel\":true,\"locationName\":\"杭州\"}]}");
        app.api.reply("PUT", "/designer_api/projects/9/cancel", "true");
        // Position 1 opens the waiting tab, whose request adds status=1&quoteStatus=1&valid=1 to
        // the page query.
        Activity list = AppDriver.open(intent(MyInquiryListActivity.class).putExtra("position", 1));
        View root = list.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("滨江样板间")));
        assertTrue(AppDriver.texts(root).toString(), AppDriver.onScreen(root).containsAll(List.of("待报价", "询价单编号：Q-31", "共3件", "杭州")));

        // Revoke appears because the reply has cancel true. Confirming sends PUT to the project id
        // 9, not the inquiry id 31. After the row shows the cancelled state, revoke is hidden.
        AppDriver.click(root.findViewById(R.id.revoke));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.click(confirm.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("已取消")));
        assertTrue(app.api.requests().toString(), app.api.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/designer_api/projects/9/cancel")));
        assertEquals(View.GONE, root.findViewById(R.id.revoke).getVisibility());
    }

    /**
     * The cost reply is -5 per product and the project area has two items. The quote therefore
     * needs 10 points, and a balance of 100 or 3 falls on either side of that.
     */
    private Activity openProject(int balance) throws Exception {
        app.api.reply("GET", "/designer_api/points/increase_consume_points?type=quote", "-5");
        app.api.reply("GET", "/designer_api/projects/select/project", "[{\"id\":9,\"name\":\"滨江样板间\"}]");
        app.api.reply("GET", "/designer_api/projects/9", "{\"id\":9,\"name\":\"滨江样板间\",\"hasQuoteInquiry\":false}");
        app.api.reply("POST", "/designer_api/projects/item/v1", "[{\"area\":\"客厅\",\"itemAreaList\":[{\"id\":1},{\"id\":2}]}]");
        app.api.reply("GET", "/designer_api/points/balance", String.valueOf(balance));
        Activity create = AppDriver.open(intent(MyInquiryActivity.class));
        View root = create.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(root).containsAll(List.of("客厅", "智能询价"))));
        // settle lets the remaining loads, such as the balance, finish before bt is pressed.
        // dialog() then returns once a dialog is shown.
        app.settle();
        AppDriver.click(create.findViewById(R.id.bt));
        AppDriver.dialog();
        return create;
    }

    @Test
    public void inquiryIsCreatedForTheSelectedProjectWhenPointsSuffice() throws Exception {
        app.api.reply("POST", "/designer_api/projects/9/inquiry", "true");
        Activity create = openProject(100);
        Dialog quote = ShadowDialog.getLatestDialog();
        // The expected text holds the worked cost: 2 products at 5 points each gives 10.
        assertTrue(AppDriver.texts(quote.getWindow().getDecorView()).toString(), AppDriver.texts(quote.getWindow().getDecorView()).contains("此次报价共2款产品，需要10个恐龙蛋"));
        AppDriver.click(quote.findViewById(R.id.dialog_commit));
        // The inquiry body must be exactly origin 3 plus projectId 9.
        assertTrue(AppDriver.waitFor(() -> sent("POST /designer_api/projects/9/inquiry {\"origin\": 3,\"projectId\": 9}")));
        app.settle();
        AppDriver.click(create.findViewById(R.id.bt)); // now quoting: a second inquiry is refused
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("项目正在询价中不可编辑"));
    }

    @Test
    public void shortOfPointsOffersToBuyThem() throws Exception {
        // With 3 points, less than the 10 needed, the buy dialog appears. Confirming it starts
        // BuyIntegralActivity and sends no inquiry.
        Activity create = openProject(3);
        Dialog buy = ShadowDialog.getLatestDialog();
        AppDriver.click(buy.findViewById(R.id.dialog_commit));
        assertNotNull(AppDriver.nextStarted(BuyIntegralActivity.class));
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals("/designer_api/projects/9/inquiry")));
    }
}
