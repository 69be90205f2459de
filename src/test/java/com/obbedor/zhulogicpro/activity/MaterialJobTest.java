/*
 * Exercises the material tab of MainActivity and the screens it leads to, using answers registered
 * with app.api. It covers inspiration and product lists, their detail pages with similar items,
 * keyword and image search, search history, caching of the home lists and an inspiration upload.
 * setUp registers the answers most tests share, and single tests add answers, or replace them for
 * the requests they change. materialTab opens the main screen on the tab; shows and sent then
 * check what is on screen and which requests went out. A screen started by another is opened from
 * the intent AppDriver.nextStarted returns for its class.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The material tab (inspirations, products, search, uploads) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobTest {

    /**
     * First inspiration page: two entries and a page count of 2, so a second page exists to be
     * loaded.
     */
    static final String INSPIRATIONS = "{\"pages\":2,\"list\":[{\"id\":5,\"describe\":\"北欧客厅\"},{\"id\":6,\"describe\":\"日式卧室\"}]}";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        // Shared answers: the first pages of both home lists, the details of inspiration 5 and
        // product 12, their similar items, the category dictionary and the product page filtered
        // by category 3. Each is given as method plus path with its exact query.
        app.api.reply("GET", "/designer_api/inspirations?pageNum=1&pageSize=20", INSPIRATIONS)
                .reply("GET", "/designer_api/inspirations/5", "{\"id\":5,\"describe\":\"北欧客厅详情\",\"loginName\":\"小林\"}")
                .reply("GET", "/designer_api/inspirations/similarities", "{\"pages\":1,\"list\":[{\"id\":9,\"describe\":\"类似的客厅\"}]}")
                .reply("GET", "/designer_api/products?pageNum=1&pageSize=20", "{\"pages\":1,\"list\":[{\"id\":11,\"name\":\"布艺沙发\"}]}")
                .reply("GET", "/designer_api/products?pageNum=1&pageSize=20&parentCategoryId=3", "{\"pages\":1,\"list\":[{\"id\":12,\"name\":\"实木餐桌\"}]}")
                .reply("GET", "/designer_api/dictionaries/category", "[{\"id\":3,\"label\":\"桌子\"}]")
                .reply("GET", "/designer_api/products/12", "{\"name\":\"实木餐桌\",\"code\":\"ZT-12\"}")
                .reply("GET", "/designer_api/products/similar", "[{\"id\":13,\"name\":\"岩板餐桌\"}]");
    }

    /**
     * Clicking the material entry brings up the tab; the wait ends once its product tab view can
     * be found, so later clicks on it have a target.
     */
    static Activity materialTab() throws Exception {
        Activity main = AppDriver.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.material_layout).performClick();
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.production) != null));
        return main;
    }

    static boolean shows(Activity a, String text) {
        // Reads the window's texts through AppDriver.onScreen.
        return AppDriver.onScreen(a.getWindow().getDecorView()).contains(text);
    }

    boolean sent(String path, String query) {
        // True if any request of any method went to path. A null query accepts any query;
        // otherwise the query must match exactly.
        return app.api.requests().stream().anyMatch(r -> r.path.equals(path) && (query == null || query.equals(r.query)));
    }

    @Test
    public void inspirationListOpensItsDetailsWithSimilarOnes() throws Exception {
        Activity main = materialTab();
        // Waits for the first inspiration of INSPIRATIONS before tapping it.
        assertTrue(AppDriver.waitFor(() -> shows(main, "北欧客厅")));
        AppDriver.clickText(main.getWindow().getDecorView(), "北欧客厅");
        Activity details = AppDriver.open(AppDriver.nextStarted(InspirationDetailsActivity.class));
        RecyclerView similar = details.findViewById(R.id.recycler);
        // Two items for the one similar answer: the similar entry sits at position 1, which the
        // scroll below brings into view.
        assertTrue(AppDriver.waitFor(() -> similar.getAdapter().getItemCount() == 2));
        assertTrue(AppDriver.onScreen(details.getWindow().getDecorView()).containsAll(java.util.List.of("北欧客厅详情", "小林")));
        similar.scrollToPosition(1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(details.getWindow().getDecorView()).contains("类似的客厅")));
        // The similar list is asked for by the shown inspiration's id, first page of 20.
        assertTrue(sent("/designer_api/inspirations/similarities", "id=5&pageNum=1&pageSize=20"));
    }

    /** Coming back to a details page loads it again, with its similar ones in place of the old ones, not after them. */
    @Test
    public void detailsPageSeenAgainKeepsOneCopyOfItsSimilarOnes() throws Exception {
        app.api.reply("GET", "/designer_api/inspirations/6", "{\"id\":6,\"describe\":\"日式卧室详情\"}");
        // Opened as the list would open it: ids 5 and 6, starting on 5.
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), InspirationDetailsActivity.class)
                .putExtra("position", 0).putExtra("list", new java.util.ArrayList<>(java.util.Arrays.asList(5, 6))));
        ViewPager pager = details.findViewById(R.id.viewPager);
        RecyclerView similar = details.findViewById(R.id.recycler);
        // The first load of 5's similar ones.
        assertTrue(AppDriver.waitFor(() -> similar.getAdapter().getItemCount() == 2));
        // Going to 6 and back to 5 makes the page load 5 again.
        pager.setCurrentItem(1);
        app.settle();
        pager.setCurrentItem(0);
        // Two similar requests for 5: one on opening and one on return.
        assertTrue(AppDriver.waitFor(() -> app.api.requests().stream().filter(r -> "id=5&pageNum=1&pageSize=20".equals(r.query)).count() == 2));
        app.settle();
        // Still 2, not 3: the reloaded similar entry replaced the old one instead of being added
        // after it.
        assertEquals(2, similar.getAdapter().getItemCount());
    }

    @Test
    public void productCategoryTabFiltersAndOpensTheProduct() throws Exception {
        Activity main = materialTab();
        // The product tab shows all products plus the category labels from the dictionary.
        main.findViewById(R.id.production).performClick();
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()) + " " + app.api.requests(), AppDriver.waitFor(() -> shows(main, "布艺沙发") && shows(main, "桌子")));
        // Tapping category 3's label requests products with parentCategoryId=3, whose answer holds
        // only the table.
        AppDriver.clickText(main.getWindow().getDecorView(), "桌子");
        assertTrue(AppDriver.waitFor(() -> shows(main, "实木餐桌") && !shows(main, "布艺沙发")));
        AppDriver.clickText(main.getWindow().getDecorView(), "实木餐桌");
        // The table's tile starts the product detail screen.
        Activity detail = AppDriver.open(AppDriver.nextStarted(ProductDetailActivity.class));
        RecyclerView similar = detail.findViewById(R.id.recycler_similar);
        // The detail shows product 12's code and asks for similar products by productId=12.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail.getWindow().getDecorView()).contains("ZT-12") && sent("/designer_api/products/similar", "productId=12")
                && similar.getAdapter().getItemCount() >= 1));
        // Scrolls to the last item so the similar product is laid out and can appear on screen.
        similar.scrollToPosition(similar.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(detail.getWindow().getDecorView()).contains("岩板餐桌")));
    }

    @Test
    public void productWithACoverOfNoWidthShowsInTheList() throws Exception {
        // The same first product page as in setUp, but its only product has a cover 0 pixels wide;
        // the test passes if the list still shows it.
        app.api.reply("GET", "/designer_api/products?pageNum=1&pageSize=20", "{\"pages\":1,\"list\":[{\"id\":11,\"name\":\"布艺沙发\",\"coverFile\":{\"key\":\"a.jpg\",\"width\":0,\"height\":600}}]}");
        Activity main = materialTab();
        main.findViewById(R.id.production).performClick();
        assertTrue(AppDriver.waitFor(() -> shows(main, "布艺沙发")));
    }

    @Test
    public void inspirationWithAPictureOfNoWidthShowsInTheList() throws Exception {
        // Only one inspiration, with a picture 0 pixels wide; it must still be listed.
        app.api.reply("GET", "/designer_api/inspirations?pageNum=1&pageSize=20", "{\"pages\":1,\"list\":[{\"id\":5,\"describe\":\"北欧客厅\",\"inspirationFile\":{\"key\":\"a.jpg\",\"width\":0,\"height\":600}}]}");
        Activity main = materialTab();
        assertTrue(AppDriver.waitFor(() -> shows(main, "北欧客厅")));
    }

    @Test
    public void keywordSearchShowsHotTagsAndBothResultLists() throws Exception {
        // Hot tags and both result lists for one keyword. In the inspiration query keyword comes
        // before sort, in the product query sort comes before keyword; each answer follows its own
        // request.
        app.api.reply("GET", "/designer_api/inspirations/hot_search", "[\"沙发\",\"餐桌\"]")
                .reply("GET", "/designer_api/inspirations?pageNum=1&pageSize=20&keyword=餐桌&sort=209", "{\"pages\":1,\"list\":[{\"id\":21,\"describe\":\"餐厅灵感\"}]}")
                .reply("GET", "/designer_api/products?pageNum=1&pageSize=20&sort=209&keyword=餐桌", "{\"pages\":1,\"list\":[{\"id\":22,\"name\":\"圆餐桌\"}]}");
        Activity main = materialTab();
        main.findViewById(R.id.search).performClick();
        Activity search = AppDriver.open(AppDriver.nextStarted(SearchActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(search, "沙发") && shows(search, "餐桌")));
        EditText edit = search.findViewById(R.id.edit);
        edit.setText("餐桌");
        // The keyboard's search action starts the search, which closes this screen and starts the
        // results screen.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        Activity result = AppDriver.open(AppDriver.nextStarted(SearchResultActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(result, "餐厅灵感") && shows(result, "圆餐桌")));

        // the keyword is kept as history for the next search
        Activity again = AppDriver.open(new Intent(search, SearchActivity.class));
        // One history entry: the keyword just searched.
        assertTrue(((ViewGroup) again.findViewById(R.id.history_flow)).getChildCount() == 1 && shows(again, "餐桌"));
    }

    @Test
    public void searchHistoryKeepsTheFiveNewestFirstAndForgetsADeletedHistory() throws Exception {
        // Six searches in a row, oldest first, each from a newly opened search screen.
        for (String keyword : new String[]{"沙发", "餐桌", "台灯", "书柜", "地毯", "衣柜"}) {
            EditText edit = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).findViewById(R.id.edit);
            edit.setText(keyword);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        Activity search = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // Only five are kept, newest first: 衣柜, searched last, leads, and 沙发, searched first, has
        // dropped off.
        assertEquals(java.util.List.of("衣柜", "地毯", "书柜", "台灯", "餐桌"), AppDriver.texts(search.findViewById(R.id.history_flow)));
        // Deleting the history means the next search starts it again with 床 alone.
        AppDriver.click(search.findViewById(R.id.delete));
        EditText edit = search.findViewById(R.id.edit);
        edit.setText("床");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity again = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        assertEquals(java.util.List.of("床"), AppDriver.texts(again.findViewById(R.id.history_flow)));
    }

    /** Paging through the details near the end of the home list loads its next page as new pages. */
    @Test
    public void inspirationDetailsPageOnIntoTheListsNextPage() throws Exception {
        // Page 2 adds one entry, id 7. The page 1 answer here replaces the one from setUp with
        // five entries and two pages.
        app.api.reply("GET", "/designer_api/inspirations?pageNum=2&pageSize=20", "{\"pages\":2,\"list\":[{\"id\":7,\"describe\":\"第二页\"}]}");
        app.api.reply("GET", "/designer_api/inspirations?pageNum=1&pageSize=20", "{\"pages\":2,\"list\":[{\"id\":1,\"describe\":\"一\"},{\"id\":2},{\"id\":3},{\"id\":4},{\"id\":5}]}");
        Activity main = materialTab();
        assertTrue(AppDriver.waitFor(() -> shows(main, "一")));
        AppDriver.clickText(main.getWindow().getDecorView(), "一");
        Activity details = AppDriver.open(AppDriver.nextStarted(InspirationDetailsActivity.class));
        ViewPager pager = details.findViewById(R.id.viewPager);
        // The pager holds the five entries of the list's first page.
        assertEquals(5, pager.getAdapter().getCount());
        // Moving to index 2 of 5 makes the list load its page 2, whose one entry becomes a sixth
        // page.
        pager.setCurrentItem(2);
        assertTrue(AppDriver.waitFor(() -> pager.getAdapter().getCount() == 6));
        assertTrue(sent("/designer_api/inspirations", "pageNum=2&pageSize=20"));
    }

    /** A later visit shows the cached first page of both home lists, then the fresh page in its place, not after it. */
    @Test
    public void cachedHomeListsAreReplacedByTheFreshPageNotDoubled() throws Exception {
        app.api.reply("GET", "/designer_api/inspirations?pageNum=2&pageSize=20", "{\"pages\":2,\"list\":[{\"id\":7,\"describe\":\"第二页\"}]}");
        // Two visits to the tab in one test; the second starts from what the first left cached.
        for (int visit = 0; visit < 2; visit++) {
            Activity main = materialTab();
            app.settle();
            // The child pages of the material fragment: the inspiration list and the product list.
            java.util.List<androidx.fragment.app.Fragment> pages = ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.obbedor.zhulogicpro.fragment.MaterialBaseFragment).findFirst().get().getChildFragmentManager().getFragments();
            for (androidx.fragment.app.Fragment page : pages) {
                boolean ins = page instanceof com.obbedor.zhulogicpro.fragment.InspirationFragment;
                // First page sizes from setUp are 2 inspirations and 1 product. On the second
                // visit, 2 rather than 4 shows the fresh page replaced the cached one. 2 rather
                // than 3 shows the page-2 entry loaded on the first visit was not cached.
                assertEquals(ins ? 2 : 1, ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
                // a later page loaded on the first visit is not what the next one starts from
                if (ins && visit == 0) {
                    // Pulls up to load page 2, on the first visit only.
                    assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore());
                    app.settle();
                    // Even after page 2 loaded, the cache under HomeInspiration still holds the
                    // first page.
                    assertTrue(com.obbedor.zhulogicpro.util.GeneralUtil.getCacheData(main, "HomeInspiration").contains("北欧客厅"));
                }
            }
        }
    }

    /** An image search lists both kinds; a crop searches them again, not the material tab underneath. */
    @Test
    public void imageSearchSearchesAgainAfterACrop() throws Exception {
        // One answer for both searches; its single entry has a product name and an inspiration
        // description, so it shows in both lists.
        app.api.reply("POST", "/designer_api/product_ai/search_url", "{\"pages\":1,\"list\":[{\"id\":31,\"name\":\"同款沙发\",\"describe\":\"同款灵感\"}]}");
        // An actual 40 by 40 JPEG in the cache folder, so the results and crop screens get a real
        // picture file.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The material tab stays open beneath the results screen while the image search runs.
        materialTab();
        // the intent the scanning screen builds for the photo
        Activity result = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("imageUrl", photo.getPath()));
        assertTrue(AppDriver.waitFor(() -> shows(result, "同款沙发") && shows(result, "同款灵感")));
        // The image search posts once per list, with searchType 1 and 3 and the photo's path as
        // imageUrl.
        assertTrue(sent("/designer_api/product_ai/search_url", "imageUrl=" + photo.getPath() + "&searchType=1"));
        assertTrue(sent("/designer_api/product_ai/search_url", "imageUrl=" + photo.getPath() + "&searchType=3"));

        result.findViewById(R.id.myCropImage).performClick();
        // The crop screen is started for a result; its intent is taken and opened like any
        // activity.
        Intent toCrop = org.robolectric.Shadows.shadowOf(result).getNextStartedActivityForResult().intent;
        Activity crop = AppDriver.open(toCrop);
        crop.findViewById(R.id.complete).performClick();
        // Hands the crop's result back to the results screen, as the system would once complete is
        // pressed.
        org.robolectric.Shadows.shadowOf(result).receiveResult(toCrop, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(crop).getResultIntent());
        String cropped = org.robolectric.Shadows.shadowOf(crop).getResultIntent().getStringExtra("imageUrl");
        assertTrue(AppDriver.waitFor(() -> sent("/designer_api/product_ai/search_url", "imageUrl=" + cropped + "&searchType=1")
                && sent("/designer_api/product_ai/search_url", "imageUrl=" + cropped + "&searchType=3")));
        app.settle();
        // Exactly two searches name the cropped path, one per list: the results searched again,
        // and nothing else searched with it.
        assertEquals(2, app.api.requests().stream().filter(r -> String.valueOf(r.query).startsWith("imageUrl=" + cropped)).count());
    }

    /** Image results come on one page: pulling either list up loads no page of the home lists into them. */
    @Test
    public void imageResultsLoadNoHomePageOnPullUp() throws Exception {
        // A page count of 2 says a further page exists, which a paged list would go on to request.
        app.api.reply("POST", "/designer_api/product_ai/search_url", "{\"pages\":2,\"list\":[{\"id\":31,\"name\":\"同款沙发\",\"describe\":\"同款灵感\"}]}");
        Activity result = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("imageUrl", "http://oss.example/a.jpg"));
        assertTrue(AppDriver.waitFor(() -> shows(result, "同款沙发") && shows(result, "同款灵感")));
        // Each child page under the results screen's first fragment, one list per kind.
        for (androidx.fragment.app.Fragment page : ((SearchResultActivity) result).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // Starting a load-more must succeed; what counts is what it then requests.
            assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore());
        }
        app.settle();
        // No request went to either home list path; the screen's texts go into the failure
        // message.
        assertTrue(AppDriver.texts(result.getWindow().getDecorView()).toString(), app.api.requests().stream()
                .noneMatch(r -> r.path.equals("/designer_api/inspirations") || r.path.equals("/designer_api/products")));
    }

    @Test
    public void anInterruptedPermissionRequestLeavesTheUploadScreenOpen() throws Exception {
        // Type 3 is the same extra the upload shortcut passes in the album test below.
        Activity upload = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), UploadInspirationActivity.class).putExtra("type", 3));
        // the system answers an interrupted request with no results
        upload.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Codes 1 and 2 both get empty arrays; neither closes the screen.
        upload.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertTrue(!upload.isFinishing());
    }

    @Test
    public void uploadAnInspirationPhotoFromTheAlbum() throws Exception {
        app.api.reply("POST", "/designer_api/files/upload", "[{\"id\":77,\"key\":\"a.jpg\"}]")
                .reply("POST", "/designer_api/resource_upload/inspiration", "{\"id\":88}");
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // EasyPhotos.ALBUM_FILES is static, so the photo added here is removed in finally to keep
        // it out of later tests.
        com.huantansheng.easyphotos.EasyPhotos.ALBUM_FILES.add(photo.getPath());
        // The storage permission is granted before the flow starts.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Activity main = materialTab();
            // The shortcut buttons sit in the parent of R.id.relative.
            View shortcuts = (View) main.findViewById(R.id.relative).getParent();
            shortcuts.findViewById(R.id.bt).performClick();
            AppDriver.waitFor(() -> true); // ButterKnife takes one click per main-loop turn
            shortcuts.findViewById(R.id.inspiration).performClick();
            Intent intent = AppDriver.nextStarted(UploadInspirationActivity.class);
            // The inspiration shortcut starts the upload screen with type 3.
            assertEquals(3, intent.getIntExtra("type", 0));
            Activity upload = AppDriver.open(intent);

            // Saving before any picture is chosen is refused with a toast.
            upload.findViewById(R.id.right_text).performClick();
            assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请上传图片"));
            // Lets a main-loop turn pass between clicks, for the same one-click-per-turn reason
            // given above.
            AppDriver.waitFor(() -> true);
            upload.findViewById(R.id.iv).performClick();
            // The popup's takePhoto entry picks the photo this test put in ALBUM_FILES, which is
            // then uploaded.
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.takePhoto).performClick();
            assertTrue(AppDriver.waitFor(() -> sent("/designer_api/files/upload", null)));
            // Only after the upload's answer is handled does the save below find a picture to
            // send.
            app.settle(); // the upload's reply is handled
            ((EditText) upload.findViewById(R.id.edit)).setText("阳光书房");
            upload.findViewById(R.id.right_text).performClick();
            // A one-element array, because the lambda can only assign through an effectively final
            // reference.
            Intent[] select = {null};
            assertTrue(AppDriver.waitFor(() -> (select[0] = AppDriver.nextStarted(SelectCollectionActivity.class)) != null));
            // 88 is the id the inspiration post answered with.
            assertEquals(88, select[0].getIntExtra("resourceId", 0));
            assertTrue(upload.isFinishing());
            // The post carries the typed description and file id 77 from the upload answer.
            assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/designer_api/resource_upload/inspiration")
                    && r.body.contains("\"describe\":\"阳光书房\"") && r.body.contains("\"id\":77")));
        } finally {
            // Runs even when an assertion fails.
            com.huantansheng.easyphotos.EasyPhotos.ALBUM_FILES.clear();
        }
    }
}
