/*
 * Covers the material screens reached from details and results: other plans of an inspiration,
 * full-screen pictures, program details, the colour filter on a keyword search, entries of a
 * collection folder, and the furniture found in a photo. Each test registers the answers its
 * screen requests and opens the activity with the extras its caller would send. It then checks the
 * texts shown, the intents started and the requests made. inspiration5 opens the details of
 * inspiration 5 from given data. servedPhoto writes a real JPEG, serves it with a detection answer
 * and returns its address for the photo screens. withDialog looks for a text in the latest showing
 * dialog.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Picture;
import com.obbedor.zhulogicpro.entity.Program;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** More of the material tab: other plans, pictures, program details, filters, own products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MaterialMoreJobTest {

    @Rule
    public final AppDriver app = new AppDriver("t1");

    static boolean shows(Activity a, String text) {
        // Reads every text in the window through AppDriver.texts.
        return AppDriver.texts(a.getWindow().getDecorView()).contains(text);
    }

    boolean sent(String path, String query) {
        // True if any request of any method went to path; a null query accepts any query.
        return app.api.requests().stream().anyMatch(r -> r.path.equals(path) && (query == null || query.equals(r.query)));
    }

    /** The details of inspiration 5, opened as the inspiration list opens them, once they show. */
    Activity inspiration5(String data) throws Exception {
        // The data must describe the inspiration as 北欧客厅, or the wait below fails.
        app.api.reply("GET", "/designer_api/inspirations/5", data);
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), InspirationDetailsActivity.class)
                .putExtra("position", 0).putExtra("list", new ArrayList<>(Arrays.asList(5))));
        assertTrue(AppDriver.waitFor(() -> shows(details, "北欧客厅")));
        return details;
    }

    @Test
    public void otherPlansListTheWholeSetAndOpenOne() throws Exception {
        Activity details = inspiration5("{\"id\":5,\"describe\":\"北欧客厅\",\"otherInspirations\":[{\"id\":6,\"describe\":\"日式卧室\"}]}");
        // The details of 5 list one other inspiration, 6, which this button leads to.
        AppDriver.click(details.findViewById(R.id.other_inspiration));
        Activity plans = AppDriver.open(AppDriver.nextStarted(OtherPlansActivity.class));
        // The plans screen shows its heading, the current inspiration and its other one.
        assertTrue(shows(plans, "整套灵感") && shows(plans, "北欧客厅") && shows(plans, "日式卧室"));
        AppDriver.clickText(plans.getWindow().getDecorView(), "日式卧室");
        Intent next = AppDriver.nextStarted(InspirationDetailsActivity.class);
        // Tapping 日式卧室 opens the details at position 1 of [5, 6]: the current inspiration first,
        // then its other ones in order.
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(Arrays.asList(5, 6), next.getSerializableExtra("list"));
    }

    @Test
    public void inspirationPictureOpensFullScreenAndTapCloses() throws Exception {
        Activity details = inspiration5("{\"id\":5,\"describe\":\"北欧客厅\",\"inspirationFile\":{\"key\":\"a.jpg\",\"width\":4,\"height\":3}}");
        AppDriver.click(details.findViewById(R.id.iv));
        Intent intent = AppDriver.nextStarted(MaterialPictureActivity.class);
        // The picture's path is the file key a.jpg joined to the image host's address.
        assertEquals("http://oss.shop.example/a.jpg", ((List<Picture>) intent.getSerializableExtra("list")).get(0).getPath());
        Activity picture = AppDriver.open(intent);
        ViewPager pager = picture.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        // A tap on the only page closes the viewer.
        AppDriver.click(pager.getChildAt(0));
        assertTrue(picture.isFinishing());
    }

    /** The certificate example shows one bundled picture; a tap closes the viewer. */
    @Test
    public void bundledPictureOpensAndBackCloses() throws Exception {
        // Here path takes a drawable resource id, not an address.
        Activity picture = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class).putExtra("path", R.mipmap.weituo));
        assertEquals(1, ((ViewPager) picture.findViewById(R.id.viewPager)).getAdapter().getCount());
        AppDriver.click(picture.findViewById(R.id.back));
        assertTrue(picture.isFinishing());
    }

    @Test
    public void programDetailsPageAtTheTappedProgramAndOpenItsPicture() throws Exception {
        // the intent the program grid builds for its second tile
        ArrayList<Program> list = new com.google.gson.Gson().fromJson("[{\"id\":1,\"name\":\"简约方案\",\"style\":\"现代\",\"collectedNum\":10},"
                + "{\"id\":2,\"name\":\"田园方案\",\"style\":\"乡村\",\"collectedNum\":20,\"key\":\"http://oss.shop.example/p2.jpg\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<Program>>() { }.getType());
        // Position 1 is the second program, the one with id 2.
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ProgramDetailsActivity.class)
                .putExtra("id", 2).putExtra("list", list).putExtra("position", 1));
        ViewPager pager = details.findViewById(R.id.viewPager);
        // The pager starts at the tapped program.
        assertEquals(1, pager.getCurrentItem());
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The page's first four texts are the back label, then program 2's name, style and
        // collected count 20.
        assertEquals(Arrays.asList("返回", "田园方案", "乡村", "20"), AppDriver.texts(page).subList(0, 4));

        // the first visit shows the guide; a tap hides it
        View guide = details.findViewById(R.id.program_guide);
        // The guide shows on the first visit.
        assertEquals(View.VISIBLE, guide.getVisibility());
        AppDriver.click(guide);
        assertEquals(View.GONE, guide.getVisibility());

        ViewPager images = page.findViewById(R.id.image_pager);
        // Program 2's image opens the picture viewer.
        AppDriver.click(images.getChildAt(0).findViewById(R.id.iv));
        Intent picture = AppDriver.nextStarted(MaterialPictureActivity.class);
        // Program 2's key is already a full address and is passed through unchanged, unlike an
        // inspiration's bare key.
        assertEquals("http://oss.shop.example/p2.jpg", ((List<Picture>) picture.getSerializableExtra("list")).get(0).getPath());
    }

    @Test
    public void productFilterByColourAndResetFromAKeywordSearch() throws Exception {
        // The unfiltered first page for keyword 沙发; sort=209 is part of every product query in
        // this test.
        String base = "/designer_api/products?pageNum=1&pageSize=20&sort=209&keyword=沙发";
        app.api.reply("GET", base, "{\"pages\":1,\"list\":[{\"id\":1,\"name\":\"布艺沙发\"},{\"id\":2,\"name\":\"皮沙发\"}]}")
                .reply("GET", "/designer_api/products?pageNum=1&pageSize=20&colorIds=31&sort=209&keyword=沙发", "{\"pages\":1,\"list\":[{\"id\":2,\"name\":\"皮沙发\"}]}")
                .reply("GET", "/designer_api/dictionaries/color", "[{\"id\":31,\"label\":\"棕色\"}]")
                .reply("GET", "/designer_api/dictionaries/style", "[{\"id\":41,\"label\":\"北欧\"}]");
        Activity result = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "沙发"));
        AppDriver.click(result.findViewById(R.id.production));
        assertTrue(AppDriver.waitFor(() -> shows(result, "布艺沙发")));
        AppDriver.click(result.findViewById(R.id.select_layout));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View panel = window.getContentView();
        assertTrue(window.isShowing());
        // The panel fills its labels from the colour and style dictionaries.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(panel).containsAll(Arrays.asList("棕色", "北欧"))));

        AppDriver.clickText(panel, "棕色");
        assertTrue(AppDriver.waitFor(() -> shows(result, "皮沙发") && !shows(result, "布艺沙发")));
        // Reset drops the colour, so the base query is requested again.
        AppDriver.click(panel.findViewById(R.id.reset));
        assertTrue(AppDriver.waitFor(() -> shows(result, "布艺沙发")));
        // Two base requests: one when the product tab opened and one after reset.
        assertEquals(2, app.api.requests().stream().filter(r -> (r.path + "?" + r.query).equals(base)).count());
        AppDriver.click(panel.findViewById(R.id.commit));
        assertFalse(window.isShowing());
        // Commit closes the panel and hides the background view.
        assertEquals(View.GONE, result.findViewById(R.id.background).getVisibility());
    }

    @Test
    public void ownProductsAndInspirationsFromAFolderShowTheirDetailsPageByPage() throws Exception {
        // Folder 4's entries: two of type 1 with collectionIds 60 and 61, and one of type 3 with
        // 62.
        app.api.reply("GET", "/designer_api/collection/4/collected_resources/v2?pageNum=1&pageSize=20&type=4",
                        "{\"pages\":1,\"list\":[{\"id\":50,\"type\":1,\"status\":0,\"name\":\"我的茶几\",\"collectionId\":60},"
                        + "{\"id\":51,\"type\":1,\"status\":0,\"name\":\"我的边几\",\"collectionId\":61},{\"id\":52,\"type\":3,\"name\":\"灵感\",\"collectionId\":62}]}")
                .reply("GET", "/designer_api/collection/collection_detail/61", "{\"id\":61,\"name\":\"我的边几\",\"size\":\"80x40\",\"resourceId\":51}")
                .reply("GET", "/designer_api/collection/collection_detail/60",
                        "{\"id\":60,\"name\":\"我的茶几\",\"size\":\"120x60\",\"material\":\"胡桃木\",\"resourceId\":50,\"status\":1,\"releaseId\":70}")
                .reply("GET", "/designer_api/products/similar", "[{\"id\":71,\"name\":\"圆茶几\"}]");
        Activity folder = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("id", 4));
        assertTrue(AppDriver.waitFor(() -> shows(folder, "我的茶几")));
        AppDriver.clickText(folder.getWindow().getDecorView(), "我的茶几");
        Activity detail = AppDriver.open(AppDriver.nextStarted(MaterialDetailActivity.class));
        // Entry 50's detail comes from collection_detail/60, its collectionId; size and material
        // show behind their labels.
        assertTrue(AppDriver.waitFor(() -> shows(detail, "尺寸：120x60") && shows(detail, "圆茶几")));
        assertTrue(shows(detail, "材质：胡桃木"));
        // Similar products are asked for by the resourceId 50, not by the collection id 60.
        assertTrue(sent("/designer_api/products/similar", "productId=50"));

        // released: it leads to the released product
        AppDriver.click(detail.findViewById(R.id.to_product));
        // Status 1 with releaseId 70 makes to_product open product 70.
        assertEquals(Arrays.asList(70), AppDriver.nextStarted(ProductDetailActivity.class).getSerializableExtra("list"));

        // each page swiped to shows its own collected entry
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.viewPager);
        // Page 1 loads collection_detail/61.
        pager.setCurrentItem(1);
        assertTrue(AppDriver.waitFor(() -> shows(detail, "尺寸：80x40")));
        pager.setCurrentItem(2);
        // Page 2, the type 3 entry, is loaded by its collectionId 62 in the same way.
        assertTrue(AppDriver.waitFor(() -> sent("/designer_api/collection/collection_detail/62", null)));
    }
    /** A photo of w x h pixels that the stand-in serves at /room.jpg; its url. */
    String servedPhoto(int w, int h) throws Exception {
        // Each call writes to the same file name, so the size of the last call is what is served.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "room.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.api.replyFile("/room.jpg", file)
                .reply("POST", "/designer_api/product_ai/detect_url", "{\"detectedBoxes\":[{\"type\":\"沙发\",\"box\":[0.25,0.5,0.5,0.25]}]}");
        // The address of the served file.
        return app.api.url() + "/room.jpg";
    }

    @Test
    public void photoProductsSearchTheDetectedFurniture() throws Exception {
        Activity details = inspiration5("{\"id\":5,\"describe\":\"北欧客厅\",\"inspirationFile\":{\"key\":\"a.jpg\"}}");
        AppDriver.click(details.findViewById(R.id.dist));
        Intent intent = AppDriver.nextStarted(PhotoProductActivity.class);
        // The details pass the picture's full address as photo.
        assertEquals("http://oss.shop.example/a.jpg", intent.getStringExtra("photo"));
        // images can't come from the image host here: the stand-in serves this one
        String photo = servedPhoto(80, 40);
        app.api.reply("POST", "/designer_api/product_ai/search_url", "{\"pages\":1,\"list\":[{\"id\":81,\"name\":\"同款沙发\"}]}");
        // Swaps photo for the served picture, whose 80 by 40 pixels the crop is measured in.
        Activity products = AppDriver.open(intent.putExtra("photo", photo));
        assertTrue(AppDriver.waitFor(() -> shows(products, "同款沙发")));
        // the first box is the crop, in the photo's own pixels
        assertTrue(app.api.requests().toString(), sent("/designer_api/product_ai/search_url", "imageUrl=" + photo + "?x-oss-process=image/crop,x_20,y_20,w_40,h_10&searchType=1"));
    }

    @Test
    public void photoProductWithACoverOfNoWidthShows() throws Exception {
        String photo = servedPhoto(80, 40);
        // The only product's cover is 0 pixels wide; the screen must still list it.
        app.api.reply("POST", "/designer_api/product_ai/search_url", "{\"pages\":1,\"list\":[{\"id\":81,\"name\":\"同款沙发\",\"coverFile\":{\"key\":\"a.jpg\",\"width\":0,\"height\":600}}]}");
        Activity products = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PhotoProductActivity.class).putExtra("photo", photo));
        assertTrue(AppDriver.waitFor(() -> shows(products, "同款沙发")));
    }

    @Test
    public void photoThatFailsToLoadClosesTheScreen() throws Exception {
        // Nothing is served at /gone.jpg, so loading the photo fails.
        Activity products = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PhotoProductActivity.class).putExtra("photo", app.api.url() + "/gone.jpg"));
        assertTrue(AppDriver.waitFor(products::isFinishing));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("图片加载失败"));
    }

    @Test
    public void imageSelectorUploadsTheDetectedProductsAndQuotesThem() throws Exception {
        com.obbedor.zhulogicpro.entity.Photo photo = new com.obbedor.zhulogicpro.entity.Photo();
        // A style suffix on the key. The crop request below carries only the crop parameters, so
        // the suffix is replaced rather than kept.
        photo.setKey(servedPhoto(80, 40) + "?x-oss-process=style/big");
        // Cost answer 4, balance 100, and an upload answer with file id 90.
        app.api.reply("GET", "/designer_api/points/increase_consume_points", "4")
                .reply("GET", "/designer_api/points/balance", "100")
                .reply("POST", "/designer_api/files/upload", "[{\"id\":90,\"key\":\"c.jpg\",\"name\":\"c.jpg\"}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the inspiration details open it ("see its furniture")
        Activity selector = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class).putExtra("path", photo));
        // One detected product, and one of one uploads done.
        assertTrue(AppDriver.waitFor(() -> shows(selector, "产品（1）") && shows(selector, "上传完成（1/1）")));
        // The crop is fetched from the photo with the same parameters as in the photo product
        // test.
        assertTrue(sent("/room.jpg", "x-oss-process=image/crop,x_20,y_20,w_40,h_10"));
        assertTrue(sent("/designer_api/files/upload", null));

        AppDriver.click(selector.findViewById(R.id.apply));
        // The quote names the one product and the 4 from the cost answer.
        assertTrue(AppDriver.waitFor(() -> withDialog("此次报价共1款产品，需要4个恐龙蛋")));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // decodes as a phone does
    public void imageSelectorStillUploadsACropItCannotConvert() throws Exception {
        com.obbedor.zhulogicpro.entity.Photo photo = new com.obbedor.zhulogicpro.entity.Photo();
        photo.setKey(servedPhoto(80, 40));
        // A crop file that holds no image, served at the exact crop address, so decoding it fails.
        java.io.File crop = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        java.nio.file.Files.write(crop.toPath(), "not a picture".getBytes());
        app.api.replyFile("/room.jpg?x-oss-process=image/crop,x_20,y_20,w_40,h_10", crop)
                .reply("POST", "/designer_api/files/upload", "[{\"id\":90,\"key\":\"c.jpg\",\"name\":\"c.jpg\"}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity selector = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class).putExtra("path", photo));
        // The upload is still reported complete and still posted.
        assertTrue(AppDriver.waitFor(() -> shows(selector, "上传完成（1/1）")));
        assertTrue(sent("/designer_api/files/upload", null));
    }

    /** Nothing detected: the selector says so, and asking for a quote with no product is refused. */
    @Test
    public void imageSelectorWithNothingDetectedAsksToFrameByHand() throws Exception {
        com.obbedor.zhulogicpro.entity.Photo photo = new com.obbedor.zhulogicpro.entity.Photo();
        photo.setKey(servedPhoto(80, 40));
        // Replaces the detection answer from servedPhoto with one that has no boxes.
        app.api.reply("POST", "/designer_api/product_ai/detect_url", "{\"detectedBoxes\":[]}");
        Activity selector = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class).putExtra("path", photo));
        assertTrue(AppDriver.waitFor(() -> withDialog("未识别出可定制产品\n可手动框图添加")));
        AppDriver.click(selector.findViewById(R.id.apply));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请添加产品"));
        // The quote is refused before any balance is asked for.
        assertFalse(sent("/designer_api/points/balance", null));
    }

    static boolean withDialog(String text) {
        // The most recent dialog, or null when none has been shown.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppDriver.texts(d.getWindow().getDecorView()).contains(text);
    }
}
