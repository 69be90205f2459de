/*
 * Drives the order confirmation screen for order 7 through its material list, answering the list
 * request from a JSON template whose colour flag each test picks. Each test starts with open,
 * which registers the list answer, starts ConfirmDataActivity with the order and waits for all
 * nine rows. row and texts then read what a row shows, and sent counts the confirmation POSTs the
 * screen made. The tests check three things: an unconfirmed colour row posts after its dialog and
 * the list reloads; image taps keep a row's data; confirmed rows and failed footer posts leave the
 * list as it is.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.NewOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Production material confirmation of an order (colour boards, fabrics, drawings). */
@RunWith(RobolectricTestRunner.class)
public class MaterialConfirmJobTest {

    /**
     * List endpoint of order 7; the tests count requests to this path to tell whether the screen
     * reloaded.
     */
    private static final String LIST = "/designer_api/stageOrders/7/production_material";
    /**
     * One product with spec id 12, the id the colour confirmation posts under. The %b takes the
     * colour flag, so open(false) serves false, and a later answer formatted with true gives the
     * state after confirming.
     */
    private static final String DATA = "{\"drawingStatus\":1,\"orderDataList\":[{\"productSpecId\":12,\"name\":\"餐椅\","
            + "\"code\":\"C-1\",\"color\":\"胡桃\",\"material\":\"实木\",\"size\":\"45\",\"colorDiskAllConfirmed\":%b}]}";

    @Rule
    public final AppDriver app = new AppDriver("t1");
    private Activity screen;
    private ListView list;

    /**
     * The list answer is registered before the activity starts, because the screen asks for it
     * while opening; the order carries id 7, matching the 7 in LIST.
     */
    private void open(boolean colourConfirmed) throws Exception {
        app.api.reply("GET", LIST, String.format(DATA, colourConfirmed));
        NewOrder order = new NewOrder();
        order.setId(7);
        screen = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmDataActivity.class).putExtra("order", order));
        list = screen.findViewById(R.id.listView);
        // colour: header, product, footer; fabric: the same; drawings: header, hint, footer
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9));
    }

    /** The row the list shows at position, bound as the ListView binds it. */
    private View row(int position) {
        // No view is passed for reuse, so each call builds and binds a fresh view; clicks land on
        // that copy, and a call made after a reload shows the new data.
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of the visible TextViews of a row. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE adds no text of its own.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition also checks visibility, so no child of a hidden group is walked: a
        // GONE layout holding a visible TextView contributes nothing. Children are read in order,
        // depth first.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private long sent(String query) {
        // Only POSTs are counted, matched on path, "?" and query as one string.
        // "/designer_api/diarys/7/material_confirmed/12?type=6" matches a POST to that path with
        // query type=6, but not one with another type or a GET.
        return app.api.requests().stream().filter(r -> r.method.equals("POST") && query.equals(r.path + "?" + r.query)).count();
    }

    @Test
    public void confirmingAColourBoardPostsItAndReloads() throws Exception {
        open(false);
        List<String> texts = texts(row(1));
        // Row 1 is the colour product: its name, then colour, material and size joined by spaces,
        // then the action text it shows while unconfirmed.
        assertTrue(texts.toString(), texts.contains("餐椅") && texts.contains("胡桃 实木 45") && texts.contains("确认"));
        // Row 3 is the fabric header, three rows after the colour header at 0.
        assertEquals("[面料确认]", texts(row(3)).get(0));
        // Answered before the click so that the POST made on commit finds a reply.
        app.api.reply("POST", "/designer_api/diarys/7/material_confirmed/12", null);
        row(1).findViewById(R.id.confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("是否确认按照当前色板进入生产"));
        // Swapped before the commit so that the reload after a successful confirmation receives
        // the confirmed data.
        app.api.reply("GET", LIST, String.format(DATA, true));
        dialog.findViewById(R.id.dialog_commit).performClick();
        assertTrue(AppDriver.waitFor(() -> texts(row(1)).contains("已确认")));
        assertEquals(1, sent("/designer_api/diarys/7/material_confirmed/12?type=6"));
        // Two list requests: the first load and the reload that follows success.
        assertEquals(2, app.api.requests().stream().filter(r -> r.path.equals(LIST)).count());
    }

    @Test
    public void tappingTheImageOfANeverRevisedProductKeepsItsOwnData() throws Exception {
        open(false);
        // Rows 1 and 4 are the colour and fabric entries of the same product 12.
        AppDriver.click(row(1).findViewById(R.id.iv));
        AppDriver.click(row(4).findViewById(R.id.iv));
        assertTrue(texts(row(1)).toString(), texts(row(1)).contains("餐椅") && texts(row(1)).contains("胡桃 实木 45"));
        assertTrue(texts(row(4)).toString(), texts(row(4)).contains("餐椅"));
    }

    @Test
    public void confirmedRowsSendNothingAndFootersConfirmAll() throws Exception {
        open(true);
        row(1).findViewById(R.id.confirm).performClick();
        // With colorDiskAllConfirmed true the confirm button opens no dialog, so nothing can be
        // posted for the row.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // fabric footer: all fabrics; drawings footer with drawingStatus 1: the drawings
        app.api.reply("POST", "/designer_api/diarys/7/material_confirmed", 500, "fail", null);
        // Rows 5 and 8 are the fabric and drawings footers; each opens a dialog whose commit sends
        // one POST, and both get the failing answer.
        for (int footer : new int[]{5, 8}) {
            row(footer).findViewById(R.id.confirm_all).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        }
        // Both footers post to the same path, told apart only by their type.
        assertTrue(AppDriver.waitFor(() -> sent("/designer_api/diarys/7/material_confirmed?type=5") == 1));
        assertEquals(1, sent("/designer_api/diarys/7/material_confirmed?type=7"));
        app.settle();
        // a failed confirmation leaves the list as it is
        assertEquals(1, app.api.requests().stream().filter(r -> r.path.equals(LIST)).count());
        // The dialog of the last footer has closed even though its post failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
