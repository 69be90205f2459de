/*
 * Drives a project's details screen on its products page through a stubbed API. `products` loads
 * one area with two rows: a local product (item 30) and a cloud product (item 31). Each test then
 * edits, picks, changes quantities, deletes or asks for a quote, and checks the request bodies
 * sent. The tests that open a second screen hand its result back with `result`. They then count
 * list loads with `loads` to prove the details screen fetched its products again.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Project products: the products page of a project's details, editing, picking, adding and removing products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProjectProductJobTest extends AccountTestBase {

    /**
     * Project reply whose `%s` takes the `inquiring` flag, so `hasQuoteInquiry` is either `true`
     * or `false` in the JSON.
     */
    private static final String PROJECT = "{\"id\":5,\"name\":\"西湖别墅\",\"code\":\"P-005\",\"type\":1,\"hasQuoteInquiry\":%s}";
    /**
     * One area holding two rows. Item 30 is product 70, quantity 2, with a remark and a spec
     * carrying a shape parameter. Item 31 is product 71, status 1, with a code and spec 15. These
     * values are what the later label and body assertions expect.
     */
    private static final String PRODUCTS = "[{\"area\":\"客厅\",\"itemAreaList\":["
            + "{\"id\":30,\"num\":2,\"remark\":\"加宽\",\"product\":{\"id\":70,\"name\":\"餐桌\",\"remark\":\"加宽\",\"status\":0,\"partFiles\":[{\"id\":9,\"key\":\"k9\"}],"
            + "\"specs\":[{\"material\":\"橡木\",\"size\":\"1.2米\",\"visible\":true,"
            + "\"shapeParamSizeList\":[[{\"shapeId\":2,\"shapeParamId\":7,\"label\":\"长\",\"value\":120}]]}]}},"
            + "{\"id\":31,\"num\":1,\"status\":1,\"product\":{\"id\":71,\"name\":\"沙发\",\"status\":1,\"code\":\"S-71\","
            + "\"specs\":[{\"id\":15,\"color\":\"灰\",\"size\":\"三人\",\"material\":\"布\",\"visible\":true}]}}]}]";

    /**
     * The decor view covers the whole window, so text searches also reach views outside the
     * content layout.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) {
        return AppDriver.texts(root).contains(text);
    }

    /**
     * Counts every POST to the product list endpoint so far. A rise after a taken snapshot shows
     * the list was loaded again.
     */
    private long loads() {
        return app.api.requests().stream().filter(r -> r.path.equals(API + "projects/item/v1")).count();
    }

    /** A project's details on its products page, with its rows shown. */
    private Activity products(boolean inquiring) throws Exception {
        // A token is set so the details screen treats the user as logged in before it calls the
        // API.
        User.accessToken = "t1";
        // The points stub answers the cost lookup the quote flow makes.
        app.api.reply("GET", API + "projects/5", String.format(PROJECT, inquiring)).reply("POST", API + "projects/item/v1", PRODUCTS)
                .reply("GET", API + "points/increase_consume_points?type=quote", "4");
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", 5));
        assertTrue(AppDriver.waitFor(() -> shows(root(detail), "餐桌") && shows(root(detail), "沙发")));
        // Lets pending work finish before the summary labels are read. The area, the count of two
        // products, the quantity of row 30, the code of row 31 and the remark of row 30 must all
        // be present.
        app.settle();
        assertTrue(AppDriver.texts(root(detail)).toString(), AppDriver.texts(root(detail)).containsAll(java.util.List.of("客厅", "共2款", "x2", "S-71", "定制需求：加宽")));
        return detail;
    }

    /** Hands the result of the screen last started for one back to the details, as Android would. */
    private static void result(Activity detail, Intent started) {
        // The data intent is null; only `RESULT_OK` is passed back to the details screen.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
    }

    @Test
    public void editsALocalProductAndReloadsTheList() throws Exception {
        // The shape list is empty; the local update returns true.
        app.api.reply("GET", API + "shape/select", "[]").reply("PUT", API + "projects/item/30/local", "true");
        Activity detail = products(false);
        AppDriver.clickText(root(detail), "餐桌");
        Intent started = AppDriver.nextStarted(EditProductActivity.class);
        Activity edit = AppDriver.open(started);
        EditText name = edit.findViewById(R.id.productName);
        assertEquals("餐桌", name.getText().toString());
        // An empty name is rejected with a toast, and the edit screen stays open.
        name.setText("");
        AppDriver.click(edit.findViewById(R.id.right_text));
        assertTrue(ShadowToast.showedToast("请填写产品名称"));
        name.setText("长餐桌");
        AppDriver.click(edit.findViewById(R.id.right_text));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        assertTrue(ShadowToast.showedToast("修改成功"));
        String body = find("PUT", "projects/item/30/local").body;
        // Only the name was changed. The material, remark, quantity 2, shape parameter and both
        // ids must come through from row 30 unchanged.
        assertTrue(body, body.contains("\"name\":\"长餐桌\"") && body.contains("\"material\":\"橡木\"") && body.contains("\"projectItemId\":30")
                && body.contains("\"projectId\":5") && body.contains("\"remark\":\"加宽\"") && body.contains("\"num\":2") && body.contains("{\"shapeId\":2,\"shapeParamSizeList\""));
        // Snapshot of list loads, so a reload triggered by the result can be told apart from the
        // first load.
        long before = loads();
        result(detail, started);
        assertTrue(AppDriver.waitFor(() -> loads() > before));
    }

    @Test
    public void picksCollectedProductsFromTheAddPopup() throws Exception {
        // One page of collected products, two products with one spec each (81 and 83).
        app.api.reply("GET", API + "collection/collected_products?pageNum=1&pageSize=30",
                "{\"pages\":1,\"list\":[{\"id\":80,\"name\":\"台灯\",\"specs\":[{\"id\":81}]},{\"id\":82,\"name\":\"书柜\",\"specs\":[{\"id\":83}]}]}")
                .reply("POST", API + "projects/item/collect", "[]");
        Activity detail = products(false);
        AppDriver.click(detail.findViewById(R.id.addProduct));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.click(popup.findViewById(R.id.takeCollection));
        Intent started = AppDriver.nextStarted(PickProductActivity.class);
        assertEquals(5, started.getIntExtra("id", 0));
        Activity pick = AppDriver.open(started);
        androidx.recyclerview.widget.RecyclerView grid = pick.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> grid.getChildCount() == 2));
        AppDriver.click(pick.findViewById(R.id.complete));
        // Completing with nothing ticked gives a toast and does not finish the picker.
        assertTrue(ShadowToast.showedToast("请至少勾选一件产品"));
        // Ticks the second cell, the product whose spec is 83.
        AppDriver.click(grid.getChildAt(1).findViewById(R.id.layout));
        AppDriver.click(pick.findViewById(R.id.complete));
        assertTrue(AppDriver.waitFor(pick::isFinishing));
        assertTrue(ShadowToast.showedToast("添加成功"));
        // Only the ticked spec is sent, with quantity 1 and the project id passed in the intent.
        assertEquals("{\"items\":[{\"num\":1,\"productSpecId\":83,\"projectId\":5}]}", find("POST", "projects/item/collect").body);
        long before = loads();
        result(detail, started);
        assertTrue(AppDriver.waitFor(() -> loads() > before));
    }

    @Test
    public void inEditModeChangesQuantitiesAndTheCloudProductsSpec() throws Exception {
        app.api.reply("PUT", API + "projects/item/batch/num", "true")
                .reply("GET", API + "projects/item/31", "{\"id\":31,\"num\":1,\"product\":{\"id\":71,\"name\":\"沙发\",\"status\":1,"
                        + "\"specs\":[{\"id\":15,\"color\":\"灰\",\"size\":\"三人\",\"material\":\"布\"}]}}")
                .reply("PUT", API + "projects/item/31/formal", "true");
        Activity detail = products(false);
        AppDriver.click(detail.findViewById(R.id.edit));
        // The spec label appears once the rows are redrawn in edit mode. The plus button is looked
        // up in the same parent as that label, so it belongs to row 30.
        assertTrue(AppDriver.waitFor(() -> shows(root(detail), "材质：橡木")));
        View plus = ((View) AppDriver.withText(root(detail), "材质：橡木").getParent()).findViewById(R.id.plus);
        AppDriver.click(plus);
        // Row 31 has product status 1; in edit mode, clicking it opens the cloud product editor,
        // not the local one.
        AppDriver.clickText(root(detail), "沙发");
        Activity cloud = AppDriver.open(AppDriver.nextStarted(EditCloudProductActivity.class));
        // The spec is shown as color, size and material joined by semicolons.
        assertTrue(AppDriver.waitFor(() -> shows(root(cloud), "灰;三人;布")));
        AppDriver.click(cloud.findViewById(R.id.commit));
        assertTrue(AppDriver.waitFor(cloud::isFinishing));
        assertEquals("{\"num\":1,\"productSpecId\": 15,\"projectId\": 5,\"projectItemId\": 31}", find("PUT", "projects/item/31/formal").body);

        // Confirms edit mode. The batch body carries quantity 3 for row 30 (2 plus the one click)
        // and an unchanged 1 for row 31.
        AppDriver.click(detail.findViewById(R.id.gou));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("编辑成功")));
        assertEquals("{\"items\":[{\"num\":3,\"projectItemId\":30},{\"num\":1,\"projectItemId\":31}]}", find("PUT", "projects/item/batch/num").body);
    }

    @Test
    public void removesAProductFromItsSwipeMenu() throws Exception {
        app.api.reply("DELETE", API + "projects/item/31", "true");
        Activity detail = products(false);
        View sofa = AppDriver.withText(root(detail), "沙发");
        // Climbs from the name label to the row that is a direct child of the list. The delete
        // search is then limited to that row's swipe menu and cannot hit another row.
        while (!(sofa.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            sofa = (View) sofa.getParent();
        }
        AppDriver.clickText(sofa, "删除");
        // The confirmation dialog's button has the same text as the menu item, so the search is
        // done inside the dialog's own window.
        AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("删除成功")));
        // Looked up only to check the DELETE request; the return value is not used.
        find("DELETE", "projects/item/31");
    }

    @Test
    public void aRefusedQuoteLeavesTheProjectEditable() throws Exception {
        // The balance is enough to start a quote; the inquiry call fails with status 400 and a
        // message body.
        app.api.reply("GET", API + "points/balance", "100").reply("POST", API + "projects/5/inquiry", 400, "询价失败", null);
        Activity detail = products(false);
        AppDriver.click(detail.findViewById(R.id.bt));
        AppDriver.click(AppDriver.dialog().findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("询价失败")));
        app.settle();
        // After the failed quote, clicking a product still opens the local editor.
        AppDriver.clickText(root(detail), "餐桌");
        assertNotNull(AppDriver.nextStarted(EditProductActivity.class));
    }

    @Test
    public void nothingChangesWhileTheProjectIsBeingQuoted() throws Exception {
        Activity detail = products(true);
        AppDriver.clickText(root(detail), "餐桌");
        // While quoting, no editor starts and a toast explains why.
        assertEquals(null, AppDriver.nextStarted(EditProductActivity.class));
        assertTrue(app.api.requests().toString(), ShadowToast.showedToast("项目正在询价中不可编辑"));
        // Clears the toast record, so the next check proves that the add button shows the toast
        // again.
        ShadowToast.reset();
        AppDriver.click(detail.findViewById(R.id.addProduct));
        assertTrue(ShadowToast.showedToast("项目正在询价中不可编辑"));
        // The cloud product can still be viewed: its detail screen opens even during a quote.
        AppDriver.clickText(root(detail), "沙发");
        assertNotNull(AppDriver.nextStarted(ProductDetailActivity.class));
    }
}
