/*
 * Robolectric tests that drive the detailed-list screens end to end. Each test scripts JSON
 * replies on the rule's API for a method and path, then opens an activity through AppDriver. It
 * waits for the rendered text, clicks views, and finally checks the bodies that the screens sent.
 * ITEM is one list item reused across the tests, and its ids reappear in the asserted paths and
 * bodies.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/** Detailed lists (product list, prices, delete, add to a list, create one, edit a local product) and quote history. */
@RunWith(RobolectricTestRunner.class)
public class DetailedListJobTest {

    /**
     * The id 71 is the product id and 901 is the list-item id that the reset and edit requests
     * carry. Spec 5 is both selectedProductSpecId and the only entry in productClassList. count 2
     * and quotedPrice 1200 become the "num":2 of the price request and the "¥ 1,200.00" row text.
     */
    private static final String ITEM = "{\"id\":71,\"detailedListItemId\":901,\"name\":\"餐桌\",\"code\":\"T-1\",\"count\":2,"
            + "\"status\":2,\"type\":0,\"quotedPrice\":1200,\"selectedProductSpecId\":5,"
            + "\"productClassList\":[{\"id\":5,\"color\":\"胡桃\",\"size\":\"1.8米\",\"material\":\"实木\"}]}";
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh rule with its
     * own replies and request log, all under the token "t1".
     */
    @Rule
    public final AppDriver app = new AppDriver("t1");

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Matches on exact method and path and keeps log order, so get(0) is the first matching
     * request. With no match the list is empty and get(0) throws, which fails the test.
     */
    private List<ApiStandIn.Request> sent(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path)).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "h2000dp") // the list sits below the footer rows of the plain layout
    public void productListPricesTheSelectionAndDeletesTheList() throws Exception {
        // The row texts checked below come from this reply: "1个内容" from num 1 and the spec line
        // from color, size and material joined by spaces.
        app.api.reply("GET", "/designer_api/detailed_lists/4", "{\"id\":4,\"name\":\"客厅清单\",\"num\":1,\"location\":\"杭州\",\"list\":[" + ITEM + "]}");
        // The price reply is a two-element array. The asserted total "¥ 2,500" matches totalPrice
        // 2500, which equals 2400 product + 100 service + 0 tax.
        app.api.reply("POST", "/designer_api/detailed_lists/4/price", "[{},{\"productTypes\":1,\"productNum\":2,"
                + "\"productTotalPrice\":2400,\"serviceCost\":100,\"taxCost\":0,\"totalPrice\":2500}]");
        app.api.reply("DELETE", "/designer_api/detailed_lists/4", "true");
        Activity list = AppDriver.open(intent(ProductListActivity.class).putExtra("id", 4));
        View root = list.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("餐桌")));
        // Passing the collected texts as the message makes a failure print everything that was
        // rendered.
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).containsAll(List.of("客厅清单", "1个内容", "胡桃 1.8米 实木", "¥ 1,200.00")));
        // Pressing select sends the price request for the selected spec. The body must pair
        // productSpecId 5 with num 2, both taken from ITEM.
        AppDriver.click(list.findViewById(R.id.select));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("订单总价：¥ 2,500")));
        assertTrue(sent("POST", "/designer_api/detailed_lists/4/price").get(0).body.contains("\"productSpecId\":5,\"num\":2"));

        // The option button opens a menu dialog whose message view is the delete entry. Clicking
        // it must send exactly one DELETE and close the list screen.
        AppDriver.click(list.findViewById(R.id.option));
        Dialog menu = ShadowDialog.getLatestDialog();
        View delete = menu.findViewById(R.id.message);
        assertEquals("删除清单", AppDriver.texts(delete).get(0));
        AppDriver.click(delete);
        assertTrue(AppDriver.waitFor(list::isFinishing));
        assertEquals(1, sent("DELETE", "/designer_api/detailed_lists/4").size());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aSpecWithoutColourShowsNoNullInTheProductList() throws Exception {
        // Strips color from the only spec. The spec line must then equal exactly size and
        // material, "1.8米 实木", with no "null" and no leading space.
        app.api.reply("GET", "/designer_api/detailed_lists/4", "{\"id\":4,\"name\":\"客厅清单\",\"num\":1,\"list\":[" + ITEM.replace("\"color\":\"胡桃\",", "") + "]}");
        Activity list = AppDriver.open(intent(ProductListActivity.class).putExtra("id", 4));
        View root = list.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("餐桌")));
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("1.8米 实木"));
    }

    @Test
    public void productGoesIntoAChosenListOrANewOne() throws Exception {
        // The list picker asks for page 1 with 20 lists per page. Here count is passed as the
        // String "3", yet the body still holds the number 3.
        app.api.reply("GET", "/designer_api/detailed_lists?pageNum=1&pageSize=20", "{\"pages\":1,\"list\":[{\"id\":4,\"name\":\"客厅清单\",\"list\":[]}]}");
        app.api.reply("POST", "/designer_api/detailed_lists/4/products", "true");
        Activity add = AppDriver.open(intent(AddToListActivity.class).putExtra("id", 55).putExtra("count", "3"));
        View root = add.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("客厅清单")));
        // Tapping a list name posts the product to that list and finishes. The exact body pairs
        // list 4 with spec 55 from the "id" extra and type 1.
        AppDriver.clickText(root, "客厅清单");
        assertTrue(AppDriver.waitFor(add::isFinishing));
        assertEquals("[{\"detailedListId\":4,\"num\":3,\"productSpecId\":55,\"type\":1}]", sent("POST", "/designer_api/detailed_lists/4/products").get(0).body);

        // The create reply gives the new list id 8, so the product post must go to the path for
        // list 8. The id comes from the server, not from the typed name.
        app.api.reply("POST", "/designer_api/detailed_lists", "{\"id\":8,\"name\":\"书房\"}");
        app.api.reply("POST", "/designer_api/detailed_lists/8/products", "true");
        Activity create = AppDriver.open(intent(CreateListActivity.class).putExtra("id", 55).putExtra("count", 3));
        // With an empty name only the toast appears. Because get(0) below must be the named create
        // body, this empty attempt must not have posted anything.
        AppDriver.click(create.findViewById(R.id.complete));
        assertTrue(ShadowToast.showedToast("清单名称不能为空"));
        ((EditText) create.findViewById(R.id.listName)).setText("书房");
        AppDriver.click(create.findViewById(R.id.complete));
        assertTrue(AppDriver.waitFor(create::isFinishing));
        assertEquals("{\"name\":\"书房\"}", sent("POST", "/designer_api/detailed_lists").get(0).body);
        assertTrue(sent("POST", "/designer_api/detailed_lists/8/products").get(0).body.contains("\"productSpecId\":55"));
    }

    @Test
    public void quoteHistoryRestoresEveryItem() throws Exception {
        // History holds one item, 901. The reset body must list every item id, and a second
        // history GET shows the screen reloaded after the reset.
        app.api.reply("GET", "/designer_api/detailed_lists/4/history", "[" + ITEM + "]");
        app.api.reply("POST", "/designer_api/detailed_lists/4/history/reset", "true");
        Activity history = AppDriver.open(intent(QuoteHistoryActivity.class).putExtra("id", 4));
        View root = history.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("餐桌")));
        AppDriver.click(history.findViewById(R.id.allReset));
        assertTrue(AppDriver.waitFor(() -> sent("GET", "/designer_api/detailed_lists/4/history").size() == 2));
        assertEquals("{\"detailedListItemIds\":[901]}", sent("POST", "/designer_api/detailed_lists/4/history/reset").get(0).body);
    }

    @Test
    public void localProductEditIsSavedToItsListItem() throws Exception {
        // The edit screen loads the product by productId, detailedListItemId and type=0. The
        // single part file has both an id and a key.
        app.api.reply("GET", "/designer_api/detailed_lists/products?productId=71&detailedListItemId=901&type=0", "{\"id\":71,\"detailedListItemId\":901,"
                + "\"name\":\"餐桌\",\"partFiles\":[{\"id\":31,\"key\":\"a.png\"}],\"productClassList\":[{\"size\":\"1.8米\",\"material\":\"实木\"}]}");
        app.api.reply("PUT", "/designer_api/detailed_lists/4/products/901", "true");
        Activity edit = AppDriver.open(intent(EditLocalProductActivity.class).putExtra("id", 4).putExtra("productId", 71).putExtra("detailedListItemId", 901));
        // Waiting until material is filled from productClassList makes the new name get typed
        // after the loaded values arrived.
        assertTrue(AppDriver.waitFor(() -> "实木".contentEquals(((EditText) edit.findViewById(R.id.material)).getText())));
        ((EditText) edit.findViewById(R.id.name)).setText("长餐桌");
        AppDriver.click(edit.findViewById(R.id.commit));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        String body = sent("PUT", "/designer_api/detailed_lists/4/products/901").get(0).body;
        // The saved body carries part files by id only, so {"id":31} appears without its key.
        assertTrue(body, body.contains("\"name\":\"长餐桌\"") && body.contains("\"partFiles\":[{\"id\":31}]"));
    }

    @Test
    public void aPickedImageWhoseUploadFailedCanBeDeleted() throws Exception {
        // The picture path goes into the static EasyPhotos album list, which the finally block
        // empties so later tests start with it empty. The storage permission is granted to the app
        // before the grid is used.
        File photo = AppDriver.picture("chair.png");
        EasyPhotos.ALBUM_FILES.add(photo.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload answers status 500 with body "error". reply returns the same API object,
        // which lets the three replies be chained.
        app.api.reply("GET", "/designer_api/detailed_lists/products?productId=71&detailedListItemId=901&type=0", "{\"id\":71,\"detailedListItemId\":901,"
                + "\"name\":\"餐桌\",\"partFiles\":[{\"id\":31,\"key\":\"a.png\"}],\"productClassList\":[{\"size\":\"1.8米\",\"material\":\"实木\"}]}")
                .reply("POST", "/designer_api/files/upload", 500, "error", null)
                .reply("PUT", "/designer_api/detailed_lists/4/products/901", "true");
        try {
            Activity edit = AppDriver.open(intent(EditLocalProductActivity.class).putExtra("id", 4).putExtra("productId", 71).putExtra("detailedListItemId", 901));
            GridView grid = edit.findViewById(R.id.gridView);
            // The grid shows two children once the product loads. Clicking position 1 must start
            // an upload attempt, after which the grid grows to three.
            assertTrue(AppDriver.waitFor(() -> grid.getChildCount() == 2));
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            assertTrue(AppDriver.waitFor(() -> !sent("POST", "/designer_api/files/upload").isEmpty()));
            // settle lets the failed upload's outcome reach the screen before the count is
            // checked.
            app.settle();
            assertTrue(AppDriver.waitFor(() -> grid.getChildCount() == 3));
            // A long click on position 1 opens a dialog with a delete choice. Deleting brings the
            // grid back to two, and the committed body keeps only part file 31.
            grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
            AppDriver.clickText(AppDriver.dialog().getWindow().getDecorView(), "删除");
            assertTrue(AppDriver.waitFor(() -> grid.getChildCount() == 2));
            AppDriver.click(edit.findViewById(R.id.commit));
            assertTrue(AppDriver.waitFor(edit::isFinishing));
            String body = sent("PUT", "/designer_api/detailed_lists/4/products/901").get(0).body;
            assertTrue(body, body.contains("\"partFiles\":[{\"id\":31}]"));
        } finally {
            // EasyPhotos.ALBUM_FILES is static and outlives the test, so it is cleared even when
            // an assertion fails.
            EasyPhotos.ALBUM_FILES.clear();
        }
    }
}
