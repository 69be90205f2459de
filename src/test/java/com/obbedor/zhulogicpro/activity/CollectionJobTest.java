/*
 * Robolectric tests for collection folders: listing, creating, editing and deleting a folder,
 * opening a folder's details, and collecting an inspiration into a folder. Each test starts from
 * setUp's one-folder list, adds the replies it needs, and drives the screens through AppDriver. It
 * then checks toasts, finishing, reloaded lists and the last request body sent to each path.
 */
package com.obbedor.zhulogicpro.activity;

import static com.obbedor.zhulogicpro.activity.MaterialJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** Collection folders (list, create, edit, delete), folder details, collect into a folder. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {

    /**
     * The first folder page, ten per page, with the query kept as part of the path.
     */
    private static final String FOLDERS = "/designer_api/collection/favorites?pageNum=1&pageSize=10";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        app.api.reply("GET", FOLDERS, "{\"pages\":1,\"list\":[{\"id\":4,\"name\":\"客厅灵感\",\"count\":2}]}");
    }

    /**
     * Keeps the last matching request through reduce. Throws an AssertionError listing all
     * requests when nothing matches.
     */
    private ApiStandIn.Request last(String method, String path) {
        return app.api.requests().stream().filter(r -> r.method.equals(method) && r.path.equals(path))
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError(method + " " + path + " not sent: " + app.api.requests()));
    }

    @Test
    public void createAFolderAndSeeItListed() throws Exception {
        Activity folders = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(folders, "客厅灵感")));
        AppDriver.clickText(folders.getWindow().getDecorView(), "新建");
        Activity create = AppDriver.open(AppDriver.nextStarted(CreateOrEditCollectionActivity.class));

        create.findViewById(R.id.commit).performClick();
        // An empty name is refused before any request is sent.
        assertTrue(ShadowToast.showedToast("收藏夹名称不能为空"));
        AppDriver.waitFor(() -> true); // ButterKnife takes one click per main-loop turn

        // Both replies are registered before saving. The reloaded list puts the new folder first.
        app.api.reply("POST", "/designer_api/collection/favorites/v2", "{\"id\":8,\"name\":\"卧室\"}")
                .reply("GET", FOLDERS, "{\"pages\":1,\"list\":[{\"id\":8,\"name\":\"卧室\"},{\"id\":4,\"name\":\"客厅灵感\"}]}");
        ((EditText) create.findViewById(R.id.name)).setText("卧室");
        ((EditText) create.findViewById(R.id.description)).setText("暖色");
        create.findViewById(R.id.commit).performClick();
        assertTrue(AppDriver.waitFor(create::isFinishing));
        assertTrue(ShadowToast.showedToast("创建成功"));
        assertTrue(last("POST", "/designer_api/collection/favorites/v2").body.contains("\"name\":\"卧室\""));
        // The folder list reloads after the create and shows the new folder.
        assertTrue(AppDriver.waitFor(() -> shows(folders, "卧室")));
    }

    @Test
    public void collectAnInspirationIntoAFolder() throws Exception {
        // The favorites query carries resourceId 5 and type 3 with a page size of 1000.
        // into_favorites replies with no body.
        app.api.reply("GET", "/designer_api/inspirations/5", "{\"id\":5,\"describe\":\"北欧客厅\"}")
                .reply("GET", "/designer_api/collection/favorites?resourceId=5&type=3&pageNum=1&pageSize=1000", "{\"pages\":1,\"list\":[{\"id\":4,\"name\":\"客厅灵感\"}]}")
                .reply("POST", "/designer_api/collection/into_favorites", null);
        // the intent the inspiration list builds for its first item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspirationDetailsActivity.class)
                .putExtra("position", 0).putExtra("list", new java.util.ArrayList<>(java.util.Arrays.asList(5)));
        Activity details = AppDriver.open(intent);
        assertTrue(AppDriver.waitFor(() -> shows(details, "北欧客厅")));
        // Tapping the collect icon opens a sheet that loads the folders for this resource.
        details.findViewById(R.id.collection_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(sheet.getWindow().getDecorView()).contains("客厅灵感")));
        AppDriver.clickText(sheet.getWindow().getDecorView(), "客厅灵感");
        sheet.findViewById(R.id.complete).performClick();
        assertTrue(AppDriver.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // Choosing a folder and completing the sheet sends folder 4, type 3 and resource 5, and
        // then the sheet closes.
        assertEquals("{\"favoriteIds\":[4],\"type\":3,\"resourceId\":5}", last("POST", "/designer_api/collection/into_favorites").body);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void editThenDeleteAFolderFromItsDetails() throws Exception {
        app.api.reply("PUT", "/designer_api/collection/favorites/4/v2", null).reply("DELETE", "/designer_api/collection/favorites/4", null);
        Activity folders = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(folders, "客厅灵感")));
        AppDriver.clickText(folders.getWindow().getDecorView(), "客厅灵感");
        Activity detail = AppDriver.open(AppDriver.nextStarted(CollectionDetailActivity.class));
        assertTrue(shows(detail, "客厅灵感"));
        detail.findViewById(R.id.edit).performClick();
        Activity edit = AppDriver.open(AppDriver.nextStarted(CreateOrEditCollectionActivity.class));
        EditText name = edit.findViewById(R.id.name);
        assertEquals("客厅灵感", name.getText().toString());
        name.setText("客厅");
        // In edit mode, right_text saves the changed name as a PUT to the folder's v2 path.
        edit.findViewById(R.id.right_text).performClick();
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        assertTrue(last("PUT", "/designer_api/collection/favorites/4/v2").body.contains("\"name\":\"客厅\""));

        // Opens the edit screen again by copying the detail screen's intent extras and changing
        // only the class.
        Activity again = AppDriver.open(new Intent(detail.getIntent()).setClass(detail, CreateOrEditCollectionActivity.class));
        // On a folder opened for editing, commit brings up the delete confirmation instead of
        // saving.
        again.findViewById(R.id.commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit).performClick();
        assertTrue(AppDriver.waitFor(again::isFinishing));
        assertTrue(ShadowToast.showedToast("删除成功"));
        // last throws when no DELETE was sent, so this call alone is the assertion.
        last("DELETE", "/designer_api/collection/favorites/4");
    }
}
