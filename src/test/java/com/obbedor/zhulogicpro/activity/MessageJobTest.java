/*
 * Exercises the message centre, the per-type notice list, a notice's details and the to-do list
 * under Robolectric. Each test first sets up replies on app.api, then opens a screen and waits for
 * text from those replies to appear. It then clicks through and checks the intent each click
 * started, plus the requests the screens sent. Those requests are read back through sent().
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** The message centre and its details, and the to-do list, as the mine tab opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MessageJobTest {

    /**
     * Each test gets a fresh rule instance, so its replies and its recorded requests do not carry
     * over into the next test.
     */
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @After
    public void tearDown() throws Exception {
        // Runs whatever is still posted to the main looper, so that work happens inside this test
        // instead of being left pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readANoticeFromTheMessageCentre() throws Exception {
        // Only type 4 has a list reply, and clicking the third row requests that list with type=4.
        // Its sum of 3 and its content are what the centre is expected to show. The null body for
        // notice 31 lets the mark-as-read GET complete.
        app.api.reply("GET", "/designer_api/notices/type_sum", "[{\"type\":4,\"sum\":3,\"content\":\"系统维护通知\",\"createTimeDisplay\":\"昨天\"},{\"type\":9,\"sum\":1,\"content\":\"别的\"}]")
                .reply("GET", "/designer_api/notices/v3?pageNum=1&pageSize=20&type=4", "{\"pages\":1,\"list\":[{\"id\":31,\"status\":0,\"content\":\"今晚系统维护\",\"create_time\":0}]}")
                .reply("GET", "/designer_api/notices/31", null);
        Activity centre = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(centre.getWindow().getDecorView()).contains("系统维护通知")));
        assertTrue(AppDriver.texts(centre.getWindow().getDecorView()).contains("3"));
        // The placeholder appears because at least one category in the centre has no data in the
        // summary reply.
        assertTrue(AppDriver.texts(centre.getWindow().getDecorView()).contains("暂无消息提醒"));
        // The third child of the recycler is the notice row, checked by its title before it is
        // clicked.
        View row = ((RecyclerView) centre.findViewById(R.id.recycler)).getChildAt(2);
        assertEquals("通知消息", ((TextView) row.findViewById(R.id.text)).getText().toString());
        AppDriver.click(row.findViewById(R.id.layout));

        // nextStarted hands back the intent the click started, and open launches that intent as a
        // real activity.
        Activity list = AppDriver.open(AppDriver.nextStarted(MessageDetailActivity.class));
        assertEquals("通知消息", ((TextView) list.findViewById(R.id.my_title)).getText().toString());
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("今晚系统维护")));
        // Notice 31 has status 0, so opening it is expected to send the GET asserted at the end of
        // this test.
        AppDriver.click(((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0));
        Activity detail = AppDriver.open(AppDriver.nextStarted(MessageDetailsActivity.class));
        assertEquals("今晚系统维护", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // the list tells the server the notice was read
        assertTrue(AppDriver.waitFor(() -> sent("GET", "/designer_api/notices/31")));
    }

    @Test
    public void anInquiryNoticeWithoutSkipOnlyShowsItsMessage() throws Exception {
        // The notice has status 1 and skip 0, so a tap shows its message field as a toast. It
        // starts no inquiry screen and sends no read request.
        app.api.reply("GET", "/designer_api/notices/v3?pageNum=1&pageSize=20&type=5", "{\"pages\":1,\"list\":[{\"id\":5,\"status\":1,\"skip\":0,\"message\":\"询价已关闭\",\"content\":\"询价单\"}]}");
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("type", 5));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("询价单")));
        AppDriver.click(((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0));
        assertTrue(ShadowToast.showedToast("询价已关闭"));
        // nextStarted yields null here because no InquiryDetailActivity was started.
        assertEquals(null, AppDriver.nextStarted(InquiryDetailActivity.class));
        // a read notice is not marked again
        app.settle();
        // This check runs after app.settle(), so a read request would already have been recorded
        // by this point.
        assertTrue(!sent("GET", "/designer_api/notices/5"));
    }

    @Test
    public void openATodoAndSwitchToDoneItems() throws Exception {
        // Status 1 is the list shown on open; status 2 is requested for the done tab, and its
        // empty reply leaves the empty layout showing.
        String todo = "/designer_api/user_td_item/list/v1?pageNum=1&pageSize=20&status=";
        app.api.reply("GET", todo + "1", "{\"pages\":1,\"list\":[{\"id\":7,\"isRead\":0,\"type\":3,\"resourceId\":70,\"title\":\"确认订单\",\"content\":\"请确认订单\"}]}")
                .reply("GET", todo + "2", "{\"pages\":1,\"list\":[]}")
                .reply("PUT", "/designer_api/user_td_item/7", null);
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), TodoListActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("确认订单")));
        AppDriver.click(((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.layout));
        // The started order screen gets the item's resourceId (70) as "id", while the item's own
        // id (7) goes into the PUT path that marks it read.
        assertEquals(70, AppDriver.nextStarted(OrderDetailsActivity.class).getIntExtra("id", 0));
        assertTrue(AppDriver.waitFor(() -> sent("PUT", "/designer_api/user_td_item/7")));

        AppDriver.clickText(list.getWindow().getDecorView(), "已办事项");
        assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE));
        assertTrue(!AppDriver.texts(list.getWindow().getDecorView()).contains("确认订单"));
    }

    /**
     * Compares only method and path, so a query string plays no part in the match. It returns true
     * on the first matching request and false if none matches.
     */
    private boolean sent(String method, String path) {
        for (ApiStandIn.Request r : app.api.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) return true;
        }
        return false;
    }
}
