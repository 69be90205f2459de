/*
 * Covers the mall tab, the product detail screen with its spec dialog, the custom-product dialog,
 * the purchase list with folder collecting, and SelectSpecActivity. Tests register stubbed
 * replies, open screens through AppDriver or Robolectric, and find views by their shown text with
 * the click and row helpers. Results are checked through started intents, toasts, dialog state and
 * the body of the last request sent on a path. The product helper reuses one stub pair for product
 * 6, so every detail JSON used must carry code SF-06, which the helper waits to see.
 */
package com.obbedor.zhulogicpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.AddProjectActivity;
import com.obbedor.zhulogicpro.activity.CreateProjectActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.activity.MessageActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.activity.PurchaseActivity;
import com.obbedor.zhulogicpro.activity.SelectSpecActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.entity.User;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import standin.ApiStandIn;

/** The mall tab, product details with spec choice, and the purchase list of hot products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MallJobTest {

    /**
     * Two specs: 61 (灰, 2m, 布) is first, so it is the default; 62 (白, 3m, 皮) is the one tapped in
     * the tests.
     */
    private static final String SOFA = "{\"id\":6,\"name\":\"云朵沙发\",\"code\":\"SF-06\",\"stockStatus\":1,\"specs\":["
            + "{\"id\":61,\"color\":\"灰\",\"size\":\"2m\",\"material\":\"布\"},{\"id\":62,\"color\":\"白\",\"size\":\"3m\",\"material\":\"皮\",\"stockStatus\":1}]}";

    /**
     * The rule is built with "t1", as in IntegralSignInJobTest; the purchase test later clears
     * User.accessToken to reach the logged-out case.
     */
    @Rule
    public final AppDriver app = new AppDriver("t1");

    /** Clicks the nearest clickable view holding the shown text. */
    static void click(View root, String text) {
        // Climbs from the text view until a view listens for clicks or sits directly in a
        // RecyclerView, that is, a list row's root. It then hands that view to listening, so a row
        // whose listener sits on an inner layout still gets the click. A missing text fails the
        // assertion before any climbing.
        View view = AppDriver.withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        listening(view).performClick();
    }

    /** The view itself if it listens for clicks, else its first descendant that does (a list row's layout). */
    private static View listening(View view) {
        // The loop stops as soon as the view itself listens. Otherwise it tries each child
        // depth-first and returns the first child that listens. If none does, the view is returned
        // unchanged, and the click then reaches no listener.
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = listening(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    /** The purchase list's row that shows the text. */
    private static View row(View root, String text) {
        View row = AppDriver.withText(root, text);
        // Climbs until the subtree contains collectLayout, which marks a purchase row's root; a
        // missing text gives a null and fails at once.
        while (row.findViewById(R.id.collectLayout) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private ApiStandIn.Request last(String path) {
        ApiStandIn.Request found = null;
        // Scans every request and keeps the later match each time, so the result is the most
        // recent request on that path, or null if none was sent.
        for (ApiStandIn.Request r : app.api.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    private Activity product(String json, Intent intent) throws Exception {
        // Only product 6 is stubbed, so any intent passed in must point to product 6.
        app.api.reply("GET", "/designer_api/products/6", json).reply("GET", "/designer_api/products/similar?productId=6", "[]");
        // The default intent carries a one-item list holding id 6; the purchase test passes its
        // own intent instead.
        Activity detail = AppDriver.open(intent != null ? intent : new Intent().setClassName("com.obbedor.zhulogicpro",
                ProductDetailActivity.class.getName()).putExtra("list", new ArrayList<>(Arrays.asList(6))));
        // Waiting for the code SF-06 confirms that the detail reply has been shown before the
        // caller reads the screen.
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(detail.getWindow().getDecorView()).contains("SF-06")));
        return detail;
    }

    /** A product of the purchase list as the server reply gives it (it has no name setter). */
    private static Product product(int id, String name) throws Exception {
        Product product = new Product();
        product.setId(id);
        // Reflection sets the private name field directly.
        Field field = Product.class.getDeclaredField("name");
        field.setAccessible(true);
        field.set(product, name);
        return product;
    }

    /**
     * Overrides the class's tall window with a common phone size for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mallTabShowsProductsFiltersByCategoryAndOpensTheMallPage() throws Exception {
        // pages is 2, so a pull-up may fetch page 2. The balance 88 and the category 桌几 are
        // expected on screen, and an unread sum of 2 should show msg_point.
        app.api.reply("POST", "/designer_api/user/im_product", "{\"pages\":2,\"list\":[{\"id\":9,\"name\":\"实木餐桌\",\"subTitle\":\"北欧\",\"qtr\":120}]}")
                .reply("GET", "/designer_api/user/im_product/category", "[{\"id\":3,\"name\":\"桌几\"}]")
                .reply("GET", "/designer_api/points/balance", "88")
                .reply("GET", "/designer_api/notices/sum/v2", "2")
                .reply("GET", "/designer_api/user/im_banner", "{\"appBanners\":[]}");
        // The activity is built with Robolectric directly, not with AppDriver.open, and the waits
        // below cover the replies arriving.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mall_layout).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(root).containsAll(Arrays.asList("实木餐桌", "北欧", "120", "88", "桌几"))));
        // Looks up MallFragment among the activity's fragments; get() throws if the mall tab was
        // never added.
        View mall = ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MallFragment).findFirst().get().getView();
        assertEquals(View.VISIBLE, mall.findViewById(R.id.msg_point).getVisibility());

        click(root, "桌几");
        app.settle();
        // Choosing category 3 sends categoryId 3 in the next product request.
        assertTrue(last("/designer_api/user/im_product").body.contains("\"categoryId\":3"));

        SmartRefreshLayout refresh = mall.findViewById(R.id.refreshLayout);
        // autoLoadMore returns false while the layout cannot load yet, so it is retried until it
        // is accepted.
        assertTrue(AppDriver.waitFor(refresh::autoLoadMore));
        app.settle();
        // This body has no space after the colon, unlike the home tab's paging body.
        assertTrue(last("/designer_api/user/im_product").body.contains("\"pageNum\":2"));

        click(root, "实木餐桌");
        Intent page = AppDriver.nextStarted(WebViewActivity.class);
        assertTrue(page.hasExtra("mall"));
        // The mall page URL ends with the product id 9 from the reply.
        assertTrue(page.getStringExtra("url").endsWith("/mall/detail/9?mode=app"));
        mall.findViewById(R.id.message).performClick();
        assertNotNull(AppDriver.nextStarted(MessageActivity.class));
    }

    @Test
    public void productDetailPicksASpecAndAddsItToAProject() throws Exception {
        Activity detail = product(SOFA, null);
        View root = detail.getWindow().getDecorView();
        // Before any choice, the attributes show the first spec's color, size and material joined
        // by "；".
        assertTrue(AppDriver.onScreen(root).containsAll(Arrays.asList("云朵沙发", "灰；2m；布")));

        detail.findViewById(R.id.select_specs).performClick();
        Dialog specs = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> true);
        // Tapping 白 picks spec 62, so adding to a project sends specId 62 and the detail screen
        // then shows that spec's attributes.
        click(specs.getWindow().getDecorView(), "白");
        specs.findViewById(R.id.add).performClick();
        AppDriver.waitFor(() -> true);
        Intent add = AppDriver.nextStarted(AddProjectActivity.class);
        assertEquals(62, add.getIntExtra("specId", 0));
        assertEquals("productDetailDialogAdd", add.getStringExtra("from"));
        assertTrue(AppDriver.texts(root).contains("白；3m；皮"));
    }

    @Test
    public void specWithoutSizeOrMaterialShowsNoNullInTheAttributes() throws Exception {
        // Spec 62 has only a color, so choosing it is expected to show "白；" with no text for the
        // missing size and material.
        Activity detail = product("{\"id\":6,\"name\":\"云朵沙发\",\"code\":\"SF-06\",\"specs\":[{\"id\":61,\"color\":\"灰\",\"size\":\"2m\"},{\"id\":62,\"color\":\"白\"}]}", null);
        detail.findViewById(R.id.select_specs).performClick();
        Dialog specs = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> true);
        click(specs.getWindow().getDecorView(), "白");
        // The dialog is dismissed without adding; the tapped spec must still show on the detail
        // screen.
        specs.dismiss();
        AppDriver.waitFor(() -> true);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("白；"));
    }

    @Test
    public void specDialogQuotesAndItsLastEntryOpensTheCustomProduct() throws Exception {
        Activity detail = product(SOFA, null);
        // Opened from quote, the spec dialog hides add. Quoting without a tap uses the default
        // spec 61.
        detail.findViewById(R.id.quote).performClick();
        Dialog specs = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> true);
        assertEquals(View.GONE, specs.findViewById(R.id.add).getVisibility());
        specs.findViewById(R.id.quote).performClick();
        assertEquals(61, AppDriver.nextStarted(CreateProjectActivity.class).getIntExtra("specId", 0));

        // The same dialog object is shown again, so the test keeps clicking inside specs.
        detail.findViewById(R.id.select_specs).performClick();
        AppDriver.waitFor(() -> true);
        click(specs.getWindow().getDecorView(), "自定义");
        AppDriver.waitFor(() -> true);
        // The 自定义 entry closes the spec dialog and shows a second one, so the latest dialog must
        // differ from specs.
        Dialog self = ShadowDialog.getLatestDialog();
        assertTrue(!specs.isShowing() && self != specs && self.isShowing());
        // the normal size hides the custom sizes, which can be chosen again
        AppDriver.clickText(self.getWindow().getDecorView(), "常规尺寸");
        AppDriver.clickText(self.getWindow().getDecorView(), "自定义尺寸");
        assertEquals(View.VISIBLE, self.findViewById(R.id.size_recycler).getVisibility());

        // the custom product goes into a project under the name typed; a new project for it is created, not inquired
        ((EditText) self.findViewById(R.id.product_name)).setText("定制书柜");
        ((EditText) self.findViewById(R.id.material)).setText("橡木");
        // Replies for the steps behind adding the custom product: an image copy, the project list
        // holding 江景房, and the local item POST.
        app.api.reply("POST", "/designer_api/files/copy_image", "{\"id\":1,\"key\":\"c.jpg\"}")
                .reply("GET", "/designer_api/projects/select", "[{\"id\":4,\"name\":\"江景房\"}]")
                .reply("POST", "/designer_api/projects/item/local", "true");
        AppDriver.click(self.findViewById(R.id.add_project));
        Intent[] toAdd = {null};
        assertTrue(AppDriver.waitFor(() -> (toAdd[0] = AppDriver.nextStarted(AddProjectActivity.class)) != null));
        Activity add = AppDriver.open(toAdd[0]);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(add.getWindow().getDecorView()).contains("江景房")));
        // create_project starts CreateProjectActivity for a result; it is opened only to check its
        // title and button, and no project is created.
        AppDriver.click(add.findViewById(R.id.create_project));
        Activity create = AppDriver.open(org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent);
        assertTrue(AppDriver.texts(create.getWindow().getDecorView()).containsAll(Arrays.asList("创建新项目", "创建")));
        ((android.widget.ListView) add.findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitFor(() -> last("/designer_api/projects/item/local") != null));
        assertTrue(last("/designer_api/projects/item/local").body.contains("\"name\":\"定制书柜\""));

        // a product without specs offers no spec dialog
        Activity plain = product("{\"id\":6,\"name\":\"圆凳\",\"code\":\"SF-06\"}", null);
        // Counts shown dialogs before the click, so an equal count afterwards proves no spec
        // dialog opened.
        int shown = ShadowDialog.getShownDialogs().size();
        plain.findViewById(R.id.select_specs).performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // With no specs, the attributes fall back to "常规" for each of the three fields.
        assertTrue(AppDriver.texts(plain.getWindow().getDecorView()).contains("常规；常规；常规"));
    }

    @Test
    public void purchaseListOpensDetailsAndCollectsIntoAFolder() throws Exception {
        // Folder 3 is not yet collected; the dialog is expected to list it, and completing sends
        // resourceId 6, favoriteIds [3] and type 1.
        app.api.reply("GET", "/designer_api/collection/favorites?resourceId=6&type=1&pageNum=1&pageSize=1000",
                "{\"pages\":1,\"list\":[{\"id\":3,\"name\":\"客厅方案\",\"collected\":false}]}")
                .reply("POST", "/designer_api/collection/into_favorites", null);
        // Products 5 and 6 are passed in as the data extra, and the purchase list shows them in
        // that order.
        ArrayList<Product> products = new ArrayList<>(Arrays.asList(product(5, "藤编椅"), product(6, "云朵沙发")));
        Activity purchase = AppDriver.open(new Intent().setClassName("com.obbedor.zhulogicpro", PurchaseActivity.class.getName())
                .putExtra("data", products));
        View root = purchase.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).containsAll(Arrays.asList("藤编椅", "云朵沙发"))));

        row(root, "云朵沙发").findViewById(R.id.linear).performClick();
        Intent detail = AppDriver.nextStarted(ProductDetailActivity.class);
        // Detail gets every id of the list plus the tapped row's index: 云朵沙发 is second, so
        // position 1.
        assertEquals(Arrays.asList(5, 6), detail.getSerializableExtra("list"));
        assertEquals(1, detail.getIntExtra("position", -1));
        // The started intent is opened through the product helper, which stubs product 6, the id
        // at position 1.
        product(SOFA, detail);

        row(root, "云朵沙发").findViewById(R.id.collectLayout).performClick();
        Dialog collect = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(collect.getWindow().getDecorView()).contains("客厅方案")));
        click(collect.getWindow().getDecorView(), "客厅方案");
        collect.findViewById(R.id.complete).performClick();
        assertTrue(AppDriver.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        String body = last("/designer_api/collection/into_favorites").body;
        assertTrue(body, body.contains("\"resourceId\":6") && body.contains("\"favoriteIds\":[3]") && body.contains("\"type\":1"));

        // logged out, a product opens the login screen instead
        User.accessToken = null;
        // With the token cleared, tapping a product row opens LoginActivity and not the detail
        // screen.
        row(root, "藤编椅").findViewById(R.id.linear).performClick();
        assertNotNull(AppDriver.nextStarted(LoginActivity.class));
    }

    @Test
    public void selectSpecReturnsThePreselectedOrTheTappedSpec() throws Exception {
        // Specs 61 and 62 are marked visible; 63 has no visible flag.
        ProjectProductItem item = new Gson().fromJson("{\"id\":6,\"specs\":[{\"id\":61,\"color\":\"灰\",\"visible\":true},"
                + "{\"id\":62,\"color\":\"白\",\"visible\":true},{\"id\":63,\"color\":\"黑\"}]}", ProjectProductItem.class);
        Intent intent = new Intent().setClassName("com.obbedor.zhulogicpro", SelectSpecActivity.class.getName()).putExtra("projectProductItem", item);
        Activity select = AppDriver.open(intent);
        // Committing without a tap returns 61, the first visible spec.
        select.findViewById(R.id.commit).performClick();
        assertEquals(61, ((Specifications) org.robolectric.Shadows.shadowOf(select).getResultIntent().getSerializableExtra("specs")).getId());

        // A fresh activity is opened from the same intent, so no choice carries over from the
        // first run.
        select = AppDriver.open(intent);
        AppDriver.waitFor(() -> true);
        click(select.getWindow().getDecorView(), "白");
        select.findViewById(R.id.commit).performClick();
        assertEquals(62, ((Specifications) org.robolectric.Shadows.shadowOf(select).getResultIntent().getSerializableExtra("specs")).getId());
    }

    @Test
    public void selectSpecSkipsAHiddenFirstSpec() throws Exception {
        // The first spec has no visible flag, and only 62 and 63 are marked visible.
        ProjectProductItem item = new Gson().fromJson("{\"id\":6,\"specs\":[{\"id\":61,\"color\":\"灰\"},"
                + "{\"id\":62,\"color\":\"白\",\"visible\":true},{\"id\":63,\"color\":\"黑\",\"visible\":true}]}", ProjectProductItem.class);
        Activity select = AppDriver.open(new Intent().setClassName("com.obbedor.zhulogicpro", SelectSpecActivity.class.getName()).putExtra("projectProductItem", item));
        AppDriver.waitFor(() -> true);
        click(select.getWindow().getDecorView(), "黑");
        select.findViewById(R.id.commit).performClick();
        // 63 confirms that the tapped row is matched among the visible specs, with the unflagged
        // first spec skipped.
        assertEquals(63, ((Specifications) org.robolectric.Shadows.shadowOf(select).getResultIntent().getSerializableExtra("specs")).getId());
    }
}
