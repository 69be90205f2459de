/*
 * Drives the home screen through MainActivity against stubbed API replies and checks what the user
 * would see and which screens open. Each test registers replies on app.api by method and path
 * before opening the screen, then clicks views and reads the intents that were started. The
 * recommend, custom-made and recruit tabs are reached by tab clicks. Later requests are read back
 * from app.api.requests() in send order to check paging and filter bodies. The header tests cover
 * the unread point, the message entry, the camera scan of an order code and the one-time update
 * prompt.
 */
package com.obbedor.zhulogicpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.DesignerImageActivity;
import com.obbedor.zhulogicpro.activity.FindWorkActivity;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.activity.MessageActivity;
import com.obbedor.zhulogicpro.activity.OrderDetailsActivity;
import com.obbedor.zhulogicpro.activity.QRCodeActivity;
import com.obbedor.zhulogicpro.activity.ResumeDetailActivity;
import com.obbedor.zhulogicpro.activity.ScreenWorkActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiStandIn;

/** The home tab (recommend list and the header's message, scan and update entries). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobTest {

    /**
     * The rule provides app.api, whose replies must be registered before the screen that sends the
     * request opens, and app.settle, which each test calls before reading the screen.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Opens MainActivity and settles it, so the home tab's first replies are already shown when
     * the caller makes its assertions.
     */
    private Activity openMain() throws Exception {
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.settle();
        return main;
    }

    /** Clicks as a user does: ButterKnife's click listeners take one click per frame. */
    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The condition is always true, so the only effect is one waiting pass; without it a
        // second click in quick succession would be dropped.
        AppDriver.waitFor(() -> true);
    }

    @Test
    public void recommendTabShowsNewsMainArticleAndActivityAndOpensThem() throws Exception {
        StringBuilder news = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            news.append(i == 0 ? "" : ",").append("{\"title\":\"文章").append(i).append("\",\"targetUrl\":\"https://a/").append(i)
                    .append("\",\"description\":\"说明").append(i).append("\",\"releaseTime\":1735689600000}");
        }
        // pages is 2 in the news reply, so the pull-up further down is allowed to ask for a second
        // page.
        app.api.reply("POST", "/designer_api/home_page/app/news", "{\"pages\":2,\"list\":[" + news + "]}")
                .reply("POST", "/designer_api/home_page/app/activity_list", "{\"pages\":1,\"list\":[{\"title\":\"设计周\",\"description\":\"报名中\",\"shareUrl\":\"https://act/1\",\"releaseTime\":1735689600000}]}")
                .reply("GET", "/designer_api/home_page/app/banner", "[{\"name\":\"春季\",\"targetUrl\":\"https://b/1\"}]");
        Activity main = openMain();
        View root = main.getWindow().getDecorView();
        List<String> texts = AppDriver.onScreen(root);
        // Item 3 is the one whose description 说明3 is expected, because it is the main article that
        // article_layout opens below.
        assertTrue(texts.toString(), texts.containsAll(List.of("文章0", "文章2", "文章3", "说明3", "文章4", "设计周", "报名中")));

        // a row of the first list, the main article, the activity and the designer entrance
        RecyclerView news0 = main.findViewById(R.id.news0_recycler);
        news0.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://a/1", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
        click(main, R.id.article_layout);
        assertEquals("https://a/3", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
        click(main, R.id.activity_layout);
        assertEquals("https://act/1", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
        click(main, R.id.designer_entrance);
        assertNotNull(AppDriver.nextStarted(DesignerImageActivity.class));

        // the pull-up asks for page 2, whose rows go to the bottom list
        app.api.reply("POST", "/designer_api/home_page/app/news", "{\"pages\":2,\"list\":[{\"title\":\"第二页\"}]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("第二页")));
        ApiStandIn.Request last = app.api.requests().get(app.api.requests().size() - 1);
        // The body must match character for character, including the space after each colon.
        assertEquals("{\"pageNum\": 2,\"pageSize\": 20}", last.body);
    }

    @Test
    public void recommendTabShowsAgainAfterGoingTwoTabsAway() throws Exception {
        // Only the activity and news replies are needed, because this test checks only that those
        // two come back.
        app.api.reply("POST", "/designer_api/home_page/app/activity_list", "{\"pages\":1,\"list\":[{\"title\":\"设计周\"}]}")
                .reply("POST", "/designer_api/home_page/app/news", "{\"pages\":1,\"list\":[{\"title\":\"文章0\"}]}");
        Activity main = openMain();
        click(main, R.id.activity);
        click(main, R.id.example); // the recommend tab's view is dropped, then made again
        click(main, R.id.recommend);
        // The recommend view is rebuilt on return and loads again, so the test settles before
        // reading it.
        app.settle();
        assertTrue(AppDriver.texts(main.findViewById(R.id.activity_layout)).contains("设计周"));
        assertTrue(AppDriver.texts(main.findViewById(R.id.news0_recycler)).contains("文章0"));
    }

    @Test
    public void headerShowsUnreadPointOpensMessagesAndScansAnOrderCode() throws Exception {
        // Set before openMain, so MainActivity opens with a token already present for the header's
        // requests.
        User.accessToken = "t1";
        // The unread sum of 3 is non-zero, which should make the red point visible; order 5 is
        // reported as existing, and that id matches the code scanned below.
        app.api.reply("GET", "/designer_api/notices/sum/v2", "3")
                .reply("GET", "/designer_api/stageOrders/5/exist", "true");
        Activity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.point).getVisibility());

        click(main, R.id.message);
        assertNotNull(AppDriver.nextStarted(MessageActivity.class));

        // With the camera permission already granted, the scan entry goes straight to the QR
        // screen and no permission request comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.sao);
        Intent scan;
        // Skips any other activities started for a result until it finds QRCodeActivity; if there
        // is none, the null record makes the test fail here.
        do {
            scan = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (scan.getComponent() == null || !scan.getComponent().getClassName().equals(QRCodeActivity.class.getName()));
        // Result type 1 with a URL carrying ZLGOrderId=5 is handed back as the scanner's reply, so
        // order 5 is expected to open.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "https://o/?ZLGOrderId=5"));
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] order = {null};
        assertTrue(AppDriver.waitFor(() -> (order[0] = AppDriver.nextStarted(OrderDetailsActivity.class)) != null));
        assertEquals(5, order[0].getIntExtra("id", 0));
    }

    @Test
    public void updatePromptOpensTheMarketOffersLaterOnceAndIsSkippedAfterward() throws Exception {
        // The version reply has updateInstall 2 and a log text, and the dialog is expected to show
        // that log with its two buttons.
        app.api.reply("GET", "/designer_api/app/version", "{\"updateInstall\":2,\"updateLog\":\"修复问题\"}");
        openMain();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(AppDriver.onScreen(update.getWindow().getDecorView()).containsAll(List.of("修复问题", "稍后再说", "立即更新")));
        AppDriver.click(update.findViewById(R.id.upload));
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The market link carries the app's own package id.
        assertEquals("market://details?id=com.obbedor.zhulogicpro", market.getDataString());
        update.findViewById(R.id.close).performClick();
        assertTrue(!update.isShowing());

        // Clears ShadowDialog's record, so getLatestDialog afterwards can only return a dialog
        // from the second opening.
        ShadowDialog.reset();
        openMain();
        Dialog later = ShadowDialog.getLatestDialog();
        // Passes if no dialog was shown, if it is not showing, or if the shown dialog is a
        // different one with no close button.
        assertTrue(later == null || !later.isShowing() || later.findViewById(R.id.close) == null);
    }

    @Test
    public void recruitTabFindsWorkPageByPageAndByFilter() throws Exception {
        // Pages are requested with pageNum first, then pageSize; the filter appends &education=N
        // after these.
        String jobs = "/designer_api/job_position?pageNum=";
        // pages is 2, so one pull-up fetches page 2 and appends it. The filtered page 1 is
        // registered empty, so the list is expected to be replaced rather than extended.
        app.api.reply("GET", jobs + "1&pageSize=20", "{\"pages\":2,\"list\":[{\"id\":11,\"name\":\"室内设计师\",\"company\":\"木作工坊\"}]}")
                .reply("GET", jobs + "2&pageSize=20", "{\"pages\":2,\"list\":[{\"id\":12,\"name\":\"软装设计师\",\"company\":\"光影家居\"}]}")
                .reply("GET", jobs + "1&pageSize=20&education=3", "{\"pages\":1,\"list\":[]}");
        Activity main = openMain();
        click(main, R.id.recruit);
        click(main, R.id.find_work_text);
        // The started intent is opened as a real activity so its list can be driven.
        Activity find = AppDriver.open(AppDriver.nextStarted(FindWorkActivity.class));
        app.settle();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find.findViewById(R.id.refreshLayout)).autoLoadMore();
        app.settle();
        assertTrue(AppDriver.texts(find.getWindow().getDecorView()).containsAll(List.of("室内设计师", "木作工坊", "软装设计师", "光影家居")));
        RecyclerView list = find.findViewById(R.id.recycler);
        // Position 1 is the page 2 job with id 12; the click goes to the row's inner layout, which
        // holds the listener.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        assertEquals(12, AppDriver.nextStarted(ResumeDetailActivity.class).getIntExtra("id", 0));

        // the filter screen hands back an education; the list starts again at page 1 and is empty
        click(find, R.id.screen_layout);
        Intent screen = shadowOf(find).getNextStartedActivityForResult().intent;
        assertEquals(ScreenWorkActivity.class.getName(), screen.getComponent().getClassName());
        // The filter screen returns edu "3", so the next request is the one with &education=3,
        // which returns an empty page.
        shadowOf(find).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("edu", "3"));
        app.settle();
        // An empty first page shows the empty view, and an adapter count of 0 shows the earlier
        // two jobs were dropped.
        assertEquals(View.VISIBLE, find.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Opens the custom-made tab and pulls up its list once. */
    private RecyclerView customMadeList(Activity main) throws Exception {
        // Searches the child fragments of each top-level fragment for HomeCustomMadeFragment. If
        // none is found, list stays null and the pull-up call fails with an exception. The list's
        // parent is used as the SmartRefreshLayout.
        click(main, R.id.custom);
        app.settle();
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment home : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (tab instanceof HomeCustomMadeFragment) list = tab.getView().findViewById(R.id.recycler);
            }
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getParent()).autoLoadMore();
        app.settle();
        return list;
    }

    @Test
    public void customMadeTabListsStepsThenProjectsAndOpensAProject() throws Exception {
        // Four steps plus one project: the list is expected to hold 4 + 1 = 5 rows, with the steps
        // first and the project at position 4.
        app.api.reply("GET", "/designer_api/home_page/app/custom", "{\"coverFile\":{\"key\":\"k\"},\"customFileList\":[{\"name\":\"量尺\"},{\"name\":\"设计\"},{\"name\":\"报价\"},{\"name\":\"上传图纸\"}]}")
                .reply("POST", "/designer_api/home_page/app/landing_project", "{\"pages\":1,\"list\":[{\"title\":\"北欧小宅\",\"targetUrl\":\"https://p/7\",\"coverFile\":{\"keyTwo\":\"p7.png\"}}]}");
        Activity main = openMain();
        RecyclerView list = customMadeList(main);
        // The custom-made list's pull-up sends page 1 in the same body format as the news list.
        assertEquals("{\"pageNum\": 1,\"pageSize\": 20}", app.api.requests().get(app.api.requests().size() - 1).body);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) assertTrue(AppDriver.texts(list.getChildAt(i)).isEmpty()); // the steps show as pictures only
        // Scrolling and one waiting pass let position 4 be laid out, so its view holder exists.
        list.scrollToPosition(4);
        AppDriver.waitFor(() -> true);
        View project = list.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(AppDriver.texts(project).contains("北欧小宅"));
        project.performClick();
        assertEquals("https://p/7", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void customMadeProjectsAroundOneWithoutCoverOpenTheirOwnPages() throws Exception {
        // One step and three projects, the middle one without coverFile, so only two project rows
        // follow the step.
        app.api.reply("GET", "/designer_api/home_page/app/custom", "{\"customFileList\":[{\"name\":\"量尺\"}]}")
                .reply("POST", "/designer_api/home_page/app/landing_project", "{\"pages\":1,\"list\":[{\"title\":\"北欧小宅\",\"targetUrl\":\"https://p/7\",\"coverFile\":{\"keyTwo\":\"p7.png\"}},"
                        + "{\"title\":\"无图\",\"targetUrl\":\"https://p/8\"},{\"title\":\"日式茶室\",\"targetUrl\":\"https://p/9\",\"coverFile\":{\"keyTwo\":\"p9.png\"}}]}");
        Activity main = openMain();
        RecyclerView list = customMadeList(main);
        assertEquals(3, list.getAdapter().getItemCount()); // the project without a cover shows no row
        // Positions 1 and 2 must open p/7 and p/9; p/8 is skipped, so each row must open its own
        // project and not the one at that index of the full reply.
        for (int i = 1; i <= 2; i++) {
            list.scrollToPosition(i);
            AppDriver.waitFor(() -> true);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(i == 1 ? "https://p/7" : "https://p/9", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
        }
    }
}
