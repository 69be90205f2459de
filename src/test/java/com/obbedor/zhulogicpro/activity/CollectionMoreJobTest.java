/*
 * Further Robolectric collection tests. They cover a folder's tabs split by resource type,
 * load-more retry, and deleting or editing a collected inspiration. They also cover choosing or
 * creating a folder for an uploaded inspiration, and picking a picture from collected
 * inspirations. setUp gives folder 4 and one reply per tab type. Tests count the requests sent to
 * each tab URL to prove which tabs reload and which keep their content. The tall screen qualifier
 * lets every list row lay out at once.
 */
package com.obbedor.zhulogicpro.activity;

import static com.obbedor.zhulogicpro.activity.MaterialJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.fragment.CollectionFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** Collections, more: a folder's tabs by resource type, choosing a folder after an upload, picking from what is collected, editing a collected inspiration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CollectionMoreJobTest {

    private static final String FOLDERS = "/designer_api/collection/favorites?pageNum=1&pageSize=10";
    /**
     * The type number is appended. The replies show the all tab asking type 4, products type 1 and
     * inspirations type 3.
     */
    private static final String TAB = "/designer_api/collection/4/collected_resources/v2?pageNum=1&pageSize=20&type=";
    /**
     * A collected inspiration whose collectionId 9 is used by the detail and update paths.
     */
    private static final String SOFA = "{\"id\":5,\"type\":3,\"name\":\"北欧客厅\",\"collectionId\":9}";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        // The all tab (type 4) lists both items, while types 1 and 3 each list one.
        app.api.reply("GET", FOLDERS, "{\"pages\":1,\"list\":[{\"id\":4,\"name\":\"客厅灵感\",\"count\":2}]}")
                .reply("GET", TAB + 4, "{\"pages\":1,\"list\":[" + SOFA + ",{\"id\":7,\"type\":1,\"status\":1,\"name\":\"餐桌\"}]}")
                .reply("GET", TAB + 1, "{\"pages\":1,\"list\":[{\"id\":7,\"type\":1,\"status\":1,\"name\":\"餐桌\"}]}")
                .reply("GET", TAB + 3, "{\"pages\":1,\"list\":[" + SOFA + "]}");
    }

    private ApiStandIn.Request last(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path))
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError(method + " " + path + " not sent: " + app.api.requests()));
    }

    private long sent(String pathWithQuery) {
        // Compares path plus "?" plus query, so the page and type parameters are counted
        // separately.
        return app.api.requests().stream().filter(r -> (r.path + "?" + r.query).equals(pathWithQuery)).count();
    }

    /** The page of the folder's tab with index arg (0 all, 1 products, 2 inspirations). */
    private static View tab(Activity detail, int arg) {
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            // Finds the CollectionFragment by its "arg" argument. Throws an AssertionError if that
            // tab has no fragment yet.
            if (f instanceof CollectionFragment && f.getArguments().getInt("arg") == arg) return f.getView();
        }
        throw new AssertionError("no tab " + arg);
    }

    private static Activity folderDetails() throws Exception {
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("id", 4));
    }

    @Test
    public void folderTabsListByTypeThenEditACollectedInspiration() throws Exception {
        app.api.reply("GET", "/designer_api/collection/collection_detail/9", "{\"id\":5,\"describe\":\"北欧客厅\",\"collector\":\"小王\",\"collectorDescribe\":\"暖色调\"}")
                .reply("PUT", "/designer_api/collection/collection_update/9/v3", null);
        Activity folders = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(folders, "客厅灵感")));
        AppDriver.clickText(folders.getWindow().getDecorView(), "客厅灵感");
        Activity detail = AppDriver.open(AppDriver.nextStarted(CollectionDetailActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab(detail, 0)).containsAll(java.util.List.of("北欧客厅", "餐桌"))));
        // The products tab shows only the product, with no inspiration mixed in.
        assertEquals(java.util.List.of("餐桌"), AppDriver.texts(tab(detail, 1)));
        // The inspirations tab is selected by its label before its contents are read.
        AppDriver.clickText(detail.getWindow().getDecorView(), "灵感");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab(detail, 2)).equals(java.util.List.of("北欧客厅"))));

        AppDriver.clickText(tab(detail, 2), "北欧客厅");
        Intent open = AppDriver.nextStarted(MaterialDetailActivity.class);
        // The folder id goes along as favoriteId, so the detail screen knows which folder the item
        // sits in.
        assertEquals(4, open.getIntExtra("favoriteId", 0));
        Activity material = AppDriver.open(open);
        // The detail screen shows collectorDescribe from the collection_detail reply.
        assertTrue(AppDriver.waitFor(() -> shows(material, "暖色调")));
        AppDriver.click(material.findViewById(R.id.edit));
        Activity edit = AppDriver.open(AppDriver.nextStarted(EditInspirationActivity.class));
        EditText describe = edit.findViewById(R.id.edit);
        assertEquals("暖色调", describe.getText().toString());
        describe.setText("冷色调");
        AppDriver.click(edit.findViewById(R.id.save));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        // The update body carries the type, the new description and the resource id, in that
        // order.
        assertTrue(last("PUT", "/designer_api/collection/collection_update/9/v3").body.contains("\"type\":3,\"describe\":\"冷色调\",\"id\":5"));
        // the edit reloads the all and inspirations tabs, not the products tab
        assertTrue(AppDriver.waitFor(() -> sent(TAB + 3) == 2 && sent(TAB + 4) == 2));
        assertEquals(1, sent(TAB + 1));
    }

    @Test
    public void aFailedLoadMoreOfAFolderTabAsksForThatPageAgain() throws Exception {
        String page2 = "/designer_api/collection/4/collected_resources/v2?pageNum=2&pageSize=20&type=1";
        // A reply of pages 2 allows load-more, and the first try at page 2 fails with a 500.
        app.api.reply("GET", TAB + 1, "{\"pages\":2,\"list\":[{\"id\":7,\"type\":1,\"status\":1,\"name\":\"餐桌\"}]}")
                .reply("GET", page2, 500, "error", null);
        Activity detail = folderDetails();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab(detail, 1)).contains("餐桌")));
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = tab(detail, 1).findViewById(R.id.refreshLayout);
        assertTrue(more.autoLoadMore());
        // Exactly one request went to page 2.
        assertTrue(AppDriver.waitFor(() -> sent(page2) == 1));
        // The page-2 reply is replaced so the second try succeeds. If the page number had moved
        // past the failure, the retry would ask for page 3 and never get this reply.
        app.api.reply("GET", page2, "{\"pages\":2,\"list\":[{\"id\":8,\"type\":1,\"status\":1,\"name\":\"书柜\"}]}");
        assertTrue(AppDriver.waitFor(more::autoLoadMore));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab(detail, 1)).containsAll(java.util.List.of("餐桌", "书柜"))));
    }

    @Test
    public void deletingACollectedInspirationDropsItFromTheTabsWithoutReloading() throws Exception {
        app.api.reply("DELETE", "/designer_api/collection/4/5", null);
        Activity detail = folderDetails();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab(detail, 0)).contains("北欧客厅")));
        // Gson builds an Inspirations object that holds only id 5.
        Inspirations sofa = new Gson().fromJson("{\"id\":5}", Inspirations.class);
        // the intent the inspiration details build for their edit button
        Activity edit = AppDriver.open(new Intent(detail, EditInspirationActivity.class).putExtra("inspiration", sofa)
                .putExtra("favoriteId", 4).putExtra("collectionId", 9).putExtra("type", 3));
        AppDriver.click(edit.findViewById(R.id.right_text));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        // The DELETE carries only the type in its body.
        assertEquals("{\"type\":3}", last("DELETE", "/designer_api/collection/4/5").body);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab(detail, 0)).equals(java.util.List.of("餐桌"))));
        // The all tab drops the item while its request count stays at 1, which proves it was not
        // fetched again.
        assertEquals(1, sent(TAB + 4));
    }

    @Test
    public void chooseAFolderForAnUploadedInspiration() throws Exception {
        app.api.reply("POST", "/designer_api/collection/into_favorites", null);
        // the intent the upload screen builds when no folder was given
        Activity select = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SelectCollectionActivity.class)
                .putExtra("resourceId", 12).putExtra("type", 3));
        assertTrue(AppDriver.waitFor(() -> shows(select, "客厅灵感")));
        AppDriver.clickText(select.getWindow().getDecorView(), "客厅灵感");
        assertTrue(AppDriver.waitFor(select::isFinishing));
        assertTrue(ShadowToast.showedToast("添加成功"));
        // Tapping a folder adds the resource to it straight away and closes the chooser.
        assertEquals("{\"favoriteIds\":[4],\"type\":3,\"resourceId\":12}", last("POST", "/designer_api/collection/into_favorites").body);
    }

    @Test
    public void aNewFolderMadeWhileChoosingTakesTheUploadAndClosesTheChoice() throws Exception {
        app.api.reply("POST", "/designer_api/collection/favorites/v2", "{\"id\":8,\"name\":\"卧室\"}")
                .reply("POST", "/designer_api/collection/into_favorites", null);
        Activity select = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SelectCollectionActivity.class)
                .putExtra("resourceId", 12).putExtra("type", 3));
        // right_text on the chooser opens folder creation.
        AppDriver.click(select.findViewById(R.id.right_text));
        Activity create = AppDriver.open(AppDriver.nextStarted(CreateOrEditCollectionActivity.class));
        ((EditText) create.findViewById(R.id.name)).setText("卧室");
        AppDriver.click(create.findViewById(R.id.commit));
        // Creating the folder closes both the create screen and the chooser.
        assertTrue(AppDriver.waitFor(() -> create.isFinishing() && select.isFinishing()));
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().anyMatch(r -> r.path.endsWith("into_favorites"))));
        // The upload goes into the new folder's id, 8, taken from the create reply.
        assertEquals("{\"favoriteIds\":[8],\"type\":3,\"resourceId\":12}", last("POST", "/designer_api/collection/into_favorites").body);
    }

    @Test
    public void pickFromCollectedInspirationsHandsThePictureBackOrOpensIt() throws Exception {
        // One collected inspiration, whose file has id 31 and key a.png.
        app.api.reply("GET", "/designer_api/collection/resources/3?pageNum=1&pageSize=30",
                "{\"pages\":1,\"list\":[{\"id\":5,\"inspirationFile\":{\"id\":31,\"key\":\"a.png\"}}]}");
        // as the picture editor starts it, for a result
        Activity pick = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PickCollectionActivity.class).putExtra("edit", ""));
        RecyclerView list = pick.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 1));
        // A non-empty list hides the empty layout.
        assertEquals(View.GONE, pick.findViewById(R.id.empty_layout).getVisibility());
        AppDriver.click(list.getChildAt(0).findViewById(R.id.layout));
        assertTrue(pick.isFinishing());
        // The result's "path" extra holds a Photo built from the inspiration's file.
        Photo photo = (Photo) Shadows.shadowOf(pick).getResultIntent().getSerializableExtra("path");
        assertEquals(31, photo.getId());
        // The key comes back as a full address ending in the stored key.
        assertEquals("http://oss.example/a.png", photo.getKey());
        // In result mode no editor screen is started.
        assertEquals(null, AppDriver.nextStarted(ImageSelectorActivity.class));

        // as the custom-made tab starts it: the picture opens in the editor
        Activity again = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PickCollectionActivity.class));
        RecyclerView list2 = again.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> list2.getChildCount() == 1));
        AppDriver.click(list2.getChildAt(0).findViewById(R.id.layout));
        // Without the extra, the same tap opens ImageSelectorActivity with the picture instead of
        // returning it.
        assertEquals("http://oss.example/a.png", ((Photo) AppDriver.nextStarted(ImageSelectorActivity.class).getSerializableExtra("path")).getKey());
        // In that mode the result is not set to OK.
        assertFalse(Shadows.shadowOf(again).getResultCode() == Activity.RESULT_OK);
    }
}
