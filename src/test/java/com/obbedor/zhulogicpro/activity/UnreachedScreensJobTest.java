/*
 * Drives screens that no tab opens by building their intent or constructing their dialog directly,
 * while app.api answers with the replies each test registers and records every request. Each test
 * opens a screen through AppDriver, waits until expected text appears in the view tree, then taps
 * views. Its checks fall on the activity started next, the result an activity hands back, a
 * listener's reports, or the requests recorded. The helper methods read that same request record
 * and view tree, so the order is always: register replies, open, wait, act, check.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Advertisement;
import com.obbedor.zhulogicpro.entity.Choices;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.EveryDayDialog;
import com.obbedor.zhulogicpro.view.dialog.ProductScreenDialog;
import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screens no tab leads to (stories, article lists, the daily card, the
 * program, type and material pickers, the product filter panel), opened by the intent or the
 * constructor call their code builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class UnreachedScreensJobTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Builds a bare explicit intent for the activity class on the Robolectric application; callers
     * add the extras each screen reads.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * True only when some collected text of the tree equals text as a whole, since the check is a
     * contains on the collection of texts and not a substring search.
     */
    private static boolean shows(View root, String text) {
        return AppDriver.texts(root).contains(text);
    }

    /**
     * A null query matches any query string on the path; otherwise the query must match exactly,
     * so parameter order counts, e.g. "pageSize=20&pageNum=2" would not match
     * "pageNum=2&pageSize=20".
     */
    private boolean sent(String path, String query) {
        return app.api.requests().stream().anyMatch(r -> r.path.equals(path) && (query == null || query.equals(r.query)));
    }

    /**
     * Depth-first search that returns v itself when it is a GridView, else the first GridView
     * found among its children in child order, else null; the loop condition also stops at leaf
     * views, which are not ViewGroups.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    @Test
    public void designerStoriesPageAndOpenOne() throws Exception {
        String path = "/designer_api/home_page/app/story";
        // The first page holds one full story with description and target plus 19 title-only
        // stories, so it is a full page of 20.
        StringBuilder page = new StringBuilder("{\"title\":\"从木匠到设计师\",\"description\":\"十年一屋\",\"targetUrl\":\"http://s.example/1\"}");
        for (int i = 2; i <= 20; i++) page.append(",{\"title\":\"故事").append(i).append("\"}");
        // Replies are registered per full query, and "pages":2 lets the list ask for a second
        // page, which holds one more story.
        app.api.reply("GET", path + "?pageNum=1&pageSize=20", "{\"pages\":2,\"list\":[" + page + "]}")
                .reply("GET", path + "?pageNum=2&pageSize=20", "{\"pages\":2,\"list\":[{\"title\":\"光与木\",\"targetUrl\":\"http://s.example/2\"}]}");
        Activity stories = AppDriver.open(intent(StoryListActivity.class));
        View root = stories.getWindow().getDecorView();
        // Waits for the first page to bind before checking the page heading and the first story's
        // description.
        assertTrue(AppDriver.waitFor(() -> shows(root, "从木匠到设计师")));
        assertTrue(shows(root, "设计师故事") && shows(root, "十年一屋"));
        RecyclerView recycler = stories.findViewById(R.id.recycler);
        ((SmartRefreshLayout) stories.findViewById(R.id.refreshLayout)).autoLoadMore();
        // 20 rows from page one plus the single row of page two gives 21.
        assertTrue(AppDriver.waitFor(() -> recycler.getAdapter().getItemCount() == 21));
        assertTrue(sent(path, "pageNum=2&pageSize=20"));
        // Only bound rows have views, so the last position, 20, is scrolled into view before its
        // page-two title can be found.
        recycler.scrollToPosition(20);
        assertTrue(AppDriver.waitFor(() -> shows(root, "光与木")));
        // Scrolling back binds row 0 again, so getChildAt(0) below is the first story's row.
        recycler.scrollToPosition(0);
        assertTrue(AppDriver.waitFor(() -> shows(root, "从木匠到设计师")));
        AppDriver.click(recycler.getChildAt(0).findViewById(R.id.layout));
        // The tapped story's target and title travel to the web screen as the url and title
        // extras.
        Intent web = AppDriver.nextStarted(WebViewActivity.class);
        assertEquals("http://s.example/1", web.getStringExtra("url"));
        assertEquals("从木匠到设计师", web.getStringExtra("title"));
    }

    @Test
    public void articleListShowsItsTitleAndOpensAnArticle() throws Exception {
        // The article list is passed in as the data extra, so Gson builds the same list the screen
        // would receive from its caller.
        ArrayList<Advertisement> data = new Gson().fromJson("[{\"bigTitle\":\"小户型收纳\",\"subTitle\":\"五个办法\",\"targetUrl\":\"http://a.example/1\",\"coverKey\":\"c.png\",\"specCoverKey\":\"sc.png\"}]",
                new TypeToken<ArrayList<Advertisement>>() {}.getType());
        // type 1 selects which heading the list shows, checked two lines below.
        Activity list = AppDriver.open(intent(FantasticActivity.class).putExtra("type", 1).putExtra("data", data));
        assertTrue(AppDriver.waitFor(() -> shows(list.getWindow().getDecorView(), "小户型收纳")));
        assertTrue(shows(list.getWindow().getDecorView(), "设计前沿"));
        // The pull-to-refresh wrapper holds the real ListView, and item clicks go to that inner
        // view.
        ListView listView = ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent web = AppDriver.nextStarted(WebViewActivity.class);
        assertEquals("http://a.example/1", web.getStringExtra("url"));
        // the front-line list shares its spec cover
        assertEquals("sc.png", web.getStringExtra("imagePath"));
        // No request was made: the list came only from the extra.
        assertTrue(app.api.requests().isEmpty());
    }

    @Test
    public void dailyCardSharesAndOpensTheShareScreen() throws Exception {
        // Reply for the share screen opened later, which fetches this info itself.
        app.api.reply("GET", "/designer_api/daily_share/info", "{\"coverFile\":\"c1.png\",\"content\":\"好设计从光开始\"}");
        // A plain activity only hosts the dialog; it has no layout of its own.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The card takes two parsed responses: the share data with cover and share cover keys, and
        // the share info whose content fills the description.
        EveryDayDialog card = new EveryDayDialog(host, R.style.remind_dialog,
                ResponseUtil.readShare("{\"status_code\":200,\"data\":{\"coverFile\":{\"key\":\"c1.png\"},\"shareCoverFile\":{\"key\":\"s1.png\"}}}"),
                ResponseUtil.readShareInfo("{\"status_code\":200,\"data\":{\"coverFile\":\"c1.png\",\"content\":\"好设计从光开始\"}}"));
        card.show();
        assertEquals("好设计从光开始", ((TextView) card.findViewById(R.id.description)).getText().toString());
        // The date line shows the current day formatted as yyyy.MM.dd, so the expected value is
        // formatted the same way at run time.
        assertEquals(GeneralUtil.FormatTimeDay(System.currentTimeMillis(), "yyyy.MM.dd"), ((TextView) card.findViewById(R.id.date)).getText().toString());
        // The share button is shown because share data was passed in.
        assertEquals(View.VISIBLE, card.findViewById(R.id.share).getVisibility());
        AppDriver.click(card.findViewById(R.id.share));
        Dialog share = ShadowDialog.getLatestDialog();
        // The latest dialog must be a different one from the card, showing, and holding the copy
        // view.
        assertTrue(share != card && share.isShowing() && share.findViewById(R.id.copy) != null);
        // Dismissing the share dialog leaves the card as the dialog under test.
        share.dismiss();

        // Tapping the card's background both closes it and starts the share screen.
        AppDriver.click(card.findViewById(R.id.bg));
        assertFalse(card.isShowing());
        Activity screen = AppDriver.open(AppDriver.nextStarted(ShareActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(screen.getWindow().getDecorView(), "好设计从光开始")));
        // The share screen's text came from its own request, not from the card.
        assertTrue(sent("/designer_api/daily_share/info", null));

        // without a share image the card offers no share
        EveryDayDialog plain = new EveryDayDialog(host, R.style.remind_dialog, null,
                ResponseUtil.readShareInfo("{\"status_code\":200,\"data\":{\"content\":\"x\"}}"));
        // With null share data the same constructor hides the share button.
        plain.show();
        assertEquals(View.GONE, plain.findViewById(R.id.share).getVisibility());
    }

    /**
     * Ten room types with ids 1 to 10, more than the collapsed grid shows.
     */
    private static final String ROOMS = "[{\"id\":1,\"label\":\"客厅\"},{\"id\":2,\"label\":\"卧室\"},{\"id\":3,\"label\":\"厨房\"},{\"id\":4,\"label\":\"书房\"},{\"id\":5,\"label\":\"餐厅\"},"
            + "{\"id\":6,\"label\":\"玄关\"},{\"id\":7,\"label\":\"阳台\"},{\"id\":8,\"label\":\"卫生间\"},{\"id\":9,\"label\":\"儿童房\"},{\"id\":10,\"label\":\"衣帽间\"}]";

    /**
     * Registers both dictionary replies, opens the filter with space_id, and returns once both
     * grids have adapters, so callers can count items and tap positions at once.
     */
    private Activity openProgramFilter(int spaceId) throws Exception {
        app.api.reply("GET", "/designer_api/dictionaries/roomType", ROOMS)
                .reply("GET", "/designer_api/dictionaries/style", "[{\"id\":21,\"label\":\"北欧\"},{\"id\":22,\"label\":\"日式\"}]");
        Activity filter = AppDriver.open(intent(ScreenProgramActivity.class).putExtra("space_id", spaceId));
        assertTrue(AppDriver.waitFor(() -> ((GridView) filter.findViewById(R.id.space_gridView)).getAdapter() != null
                && ((GridView) filter.findViewById(R.id.style_gridView)).getAdapter() != null));
        return filter;
    }

    @Test
    public void programFilterPicksAStyleAndHandsItBack() throws Exception {
        Activity filter = openProgramFilter(0);
        GridView spaces = filter.findViewById(R.id.space_gridView), styles = filter.findViewById(R.id.style_gridView);
        // Collapsed, the space grid holds only the first 8 of the 10 rooms.
        assertEquals(8, spaces.getAdapter().getCount());
        // Tapping the space header expands the grid to all 10 and switches its label.
        AppDriver.click(filter.findViewById(R.id.space_layout));
        assertEquals("收起更多", ((TextView) filter.findViewById(R.id.space_open)).getText().toString());
        assertEquals(10, spaces.getAdapter().getCount());
        // Position 9 is the tenth room, id 10; style position 1 is id 22.
        spaces.performItemClick(null, 9, 9);
        styles.performItemClick(null, 1, 1);
        // Completing finishes with RESULT_OK and both chosen ids as extras.
        AppDriver.click(filter.findViewById(R.id.complete));
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(10, result.getIntExtra("space_id", -1));
        assertEquals(22, result.getIntExtra("style_id", -1));
    }

    @Test
    public void programFilterShowsAFarChoiceAndResetsIt() throws Exception {
        Activity filter = openProgramFilter(9);
        // the chosen room lies past the first 8, so the grid starts open
        assertEquals(10, ((GridView) filter.findViewById(R.id.space_gridView)).getAdapter().getCount());
        assertEquals("收起更多", ((TextView) filter.findViewById(R.id.space_open)).getText().toString());
        ((GridView) filter.findViewById(R.id.style_gridView)).performItemClick(null, 0, 0);
        // Reset writes a result with both ids at 0 but leaves the screen open; the default -1 on
        // the reads tells a missing extra from a 0.
        AppDriver.click(filter.findViewById(R.id.reset));
        assertFalse(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(0, result.getIntExtra("space_id", -1));
        assertEquals(0, result.getIntExtra("style_id", -1));
    }

    @Test
    public void typePickerOpensTheCurrentGroupAndHandsBackAType() throws Exception {
        // One category group with two children, ids 11 and 12.
        app.api.reply("GET", "/designer_api/dictionaries/category", "[{\"id\":1,\"label\":\"家具\",\"children\":[{\"id\":11,\"label\":\"沙发\"},{\"id\":12,\"label\":\"床\"}]}]");
        // type_id 12 marks the current type, so its group starts expanded and the grid inside it
        // can be found.
        Activity picker = AppDriver.open(intent(SelectTypeActivity.class).putExtra("type_id", 12));
        View list = picker.findViewById(R.id.expandList);
        // grid finds the child grid of the expanded group inside the expandable list.
        assertTrue(AppDriver.waitFor(() -> grid(list) != null && shows(list, "沙发")));
        assertTrue(shows(list, "家具") && shows(list, "床"));
        // tapping the current type clears it and stays
        grid(list).performItemClick(null, 1, 1);
        assertFalse(picker.isFinishing());
        // Position 0 is type 11, a different type, so the picker finishes with its id and label.
        grid(list).performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(11, result.getIntExtra("type_id", -1));
        assertEquals("沙发", result.getStringExtra("type_text"));
    }

    @Test
    public void materialPickerHandsBackTheChosenIndex() throws Exception {
        // The choices reach the picker only through the list extra.
        ArrayList<Choices> choices = new Gson().fromJson("[{\"name\":\"橡木\"},{\"name\":\"胡桃木\"}]", new TypeToken<ArrayList<Choices>>() {}.getType());
        Activity picker = AppDriver.open(intent(SelectMaterialActivity.class).putExtra("list", choices));
        GridView grid = picker.findViewById(R.id.gridView);
        assertTrue(AppDriver.waitFor(() -> shows(grid, "胡桃木")));
        // Choosing index 1 and committing hands back position 1.
        grid.performItemClick(null, 1, 1);
        AppDriver.click(picker.findViewById(R.id.commit));
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("position", -1));
        // The picker makes no requests; everything it shows came from the extra.
        assertTrue(app.api.requests().isEmpty());

        // a second tap on the same choice leaves none, and no index goes back
        Activity again = AppDriver.open(intent(SelectMaterialActivity.class).putExtra("list", choices));
        GridView g = again.findViewById(R.id.gridView);
        // Two taps on index 0 select it and then clear it.
        g.performItemClick(null, 0, 0);
        g.performItemClick(null, 0, 0);
        AppDriver.click(again.findViewById(R.id.commit));
        // Commit still returns RESULT_OK, just without a position extra.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertFalse(shadowOf(again).getResultIntent().hasExtra("position"));
    }

    @Test
    public void productFilterPanelReportsEachTapAndResets() throws Exception {
        // Colour and style dictionaries the panel fetches when shown.
        app.api.reply("GET", "/designer_api/dictionaries/color", "[{\"id\":31,\"label\":\"原木色\"},{\"id\":32,\"label\":\"胡桃色\"}]")
                .reply("GET", "/designer_api/dictionaries/style", "[{\"id\":21,\"label\":\"北欧\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback adds two entries, its colour ids then its style ids, so n taps give 2n
        // entries.
        List<List<Integer>> reported = new ArrayList<>();
        ProductScreenDialog panel = new ProductScreenDialog(host);
        // The listener receives the panel itself, and setting a total on it changes the commit
        // label.
        panel.setOnScreenSelectListener((d, colorIds, styleIds) -> {
            // Copies keep each entry as it was at that callback, whatever later happens to the
            // passed lists.
            reported.add(new ArrayList<>(colorIds));
            reported.add(new ArrayList<>(styleIds));
            d.setTotal(12);
        });
        panel.show();
        View root = panel.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> shows(root, "胡桃色") && shows(root, "北欧")));
        assertTrue(sent("/designer_api/dictionaries/color", null) && sent("/designer_api/dictionaries/style", null));
        // One tap per list, each reported at once.
        AppDriver.clickText(root, "胡桃色");
        AppDriver.clickText(root, "北欧");
        // After the colour tap: colours [32], styles []; after the style tap: colours [32], styles
        // [21].
        assertEquals(Arrays.asList(Arrays.asList(32), Arrays.asList(), Arrays.asList(32), Arrays.asList(21)), reported);
        // The commit label carries the total of 12 set by the listener.
        assertEquals("确定（12件）", ((TextView) panel.findViewById(R.id.commit)).getText().toString());

        AppDriver.click(panel.findViewById(R.id.reset));
        // Reset is a third report with both lists empty, entries 4 and 5, and the label drops the
        // count.
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList()), reported.subList(4, 6));
        assertEquals("确定", ((TextView) panel.findViewById(R.id.commit)).getText().toString());
        // Commit closes the panel.
        AppDriver.click(panel.findViewById(R.id.commit));
        assertFalse(panel.isShowing());
    }
}
