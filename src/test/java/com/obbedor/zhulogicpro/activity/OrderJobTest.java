/*
 * Follows a single path from the main activity's mine tab into the waiting-payment order list,
 * then to an order's details, its more menu and its cancel dialog. Replies set up on app.api feed
 * every screen. The test then reads back the requests the screens sent to check the status filter
 * and the reload after cancelling.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My orders by status, from the mine tab, and an order's cancel action. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    /**
     * Requests are matched against this path alone, and their query strings are checked
     * separately.
     */
    private static final String LIST = "/designer_api/stageOrders/stage/v3";

    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Test
    public void waitingPaymentOrdersListAndCancelOne() throws Exception {
        // The order has a cancel button and one confirm item, and deliveryStatus is 1. Its track
        // list holds one entry, which puts 订单跟踪 in the more menu rather than the button row.
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\"}")
                .reply("GET", LIST, "{\"pages\":1,\"list\":[{\"id\":7,\"code\":\"D7\",\"projectName\":\"样板间\","
                        + "\"describeResponseVO\":{\"smallTitle\":\"待付款\"},\"showCancelButton\":true,\"stateId\":50,\"deliveryStatus\":1,"
                        + "\"existConfirmItems\":1,\"orderTrackList\":[{}]}]}")
                .reply("PUT", "/designer_api/stageOrders/cancel/7", null);
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mine_layout).performClick();
        // Waiting for the login name confirms the mine tab has loaded before its waiting-payment
        // entry is clicked.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("小林")));
        main.findViewById(R.id.my_waiting_pay).performClick();
        Activity orders = AppDriver.open(AppDriver.nextStarted(MyOrderActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(orders.getWindow().getDecorView()).contains("D7")));
        View row = ((ViewGroup) orders.findViewById(R.id.swipe)).getChildAt(0);
        assertTrue(AppDriver.onScreen(row).containsAll(List.of("D7", "样板间", "确认合同", "确认收货", "取消订单")));
        // a tap on the order opens its details; past three buttons the rest go into the more menu
        AppDriver.clickText(orders.getWindow().getDecorView(), "样板间");
        assertEquals(7, AppDriver.nextStarted(OrderDetailsActivity.class).getIntExtra("id", 0));
        AppDriver.click(orders.findViewById(R.id.order_option));
        AppDriver.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "订单跟踪");
        assertEquals(7, AppDriver.nextStarted(OrderTraceActivity.class).getIntExtra("orderId", 0));
        // The waiting-payment entry asks for the list with status=100 in the query.
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals(LIST) && r.query.contains("status=100")));

        orders.findViewById(R.id.cancel_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("取消订单"));
        dialog.findViewById(R.id.dialog_commit).performClick();
        // Two list requests mean one for the first load and one reload after the cancel PUT.
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().filter(r -> r.path.equals(LIST)).count() == 2));
        assertEquals(1, app.api.requests().stream().filter(r -> r.method.equals("PUT")).count());
    }
}
