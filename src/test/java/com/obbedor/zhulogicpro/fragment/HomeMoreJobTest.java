/*
 * Drives more of the home tab through MainActivity: the example tab and its filter popup, the
 * activity tab's paging, finding staff with search and filter, job and company details, and camera
 * search from an album photo. Each test registers replies on app.api, opens screens through
 * AppDriver and calls app.settle so pending requests and their callbacks finish before checking.
 * Helpers find a tab's view through the nested fragment managers and read back the last request's
 * body or query. Screens started for a result are opened separately and their result is handed
 * back with receiveResult.
 */
package com.obbedor.zhulogicpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CameraActivity;
import com.obbedor.zhulogicpro.activity.CompanyActivity;
import com.obbedor.zhulogicpro.activity.EmpDetailActivity;
import com.obbedor.zhulogicpro.activity.FindEmpActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.activity.ResumeDetailActivity;
import com.obbedor.zhulogicpro.activity.ScanningActivity;
import com.obbedor.zhulogicpro.activity.ScreenWorkActivity;
import com.obbedor.zhulogicpro.activity.SearchResultActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.activity.WorkSearchActivity;
import com.obbedor.zhulogicpro.entity.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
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

import standin.ApiStandIn;

/** More of the home tab: examples with their filter, activities, finding staff, job details, camera search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeMoreJobTest {

    /**
     * Case list endpoint, asked by POST with the filter in the body.
     */
    private static final String CASES = "/designer_api/home_page/app/case";
    /**
     * Activity list endpoint, asked by POST with paging in the body.
     */
    private static final String ACTS = "/designer_api/home_page/app/activity_list";
    @Rule
    public final AppDriver app = new AppDriver();

    @After
    public void tearDown() throws Exception {
        // The album list is static, so a photo added in one test must not leak into others.
        EasyPhotos.ALBUM_FILES.clear();
    }

    private Activity openMain() throws Exception {
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Settles so the requests made while MainActivity starts are answered before the test goes
        // on.
        app.settle();
        return main;
    }

    /** The view of the home tab of the given type. */
    private static View tab(Activity main, Class<? extends Fragment> type) {
        // Tabs sit one level down: each fragment of the activity is searched through its child
        // fragments, and the first instance of type wins.
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(tab)) return tab.getView();
            }
        }
        // A missing tab fails the test instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The body of the last request to path. */
    private String lastBody(String path) {
        // Null when no request went to path; later matches replace earlier ones.
        String body = null;
        for (ApiStandIn.Request r : app.api.requests()) {
            if (r.path.equals(path)) body = r.body;
        }
        return body;
    }

    private String lastQuery() {
        // The query of the newest request of any path, so it must be read right after the request
        // in question.
        return app.api.requests().get(app.api.requests().size() - 1).query;
    }

    private static Intent result(Activity activity) {
        // Checks that the screen finished with RESULT_OK before its result intent is returned.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    /** Opens the example tab with one case, a space with two sub-spaces, a bare space and a style. */
    private Activity openExamples() throws Exception {
        // The first space has two sub-spaces, ids 11 and 12; the second, id 2, has none; one
        // style, id 5.
        app.api.reply("POST", CASES, "{\"pages\":1,\"list\":[{\"title\":\"现代客厅\",\"readNum\":12,\"targetUrl\":\"https://c/1\"}]}")
                .reply("GET", "/designer_api/dictionaries/space", "[{\"id\":1,\"label\":\"客厅\",\"children\":[{\"id\":11,\"label\":\"大客厅\"},"
                        + "{\"id\":12,\"label\":\"小客厅\"}]},{\"id\":2,\"label\":\"阳台\"}]")
                .reply("GET", "/designer_api/dictionaries/style", "[{\"id\":5,\"label\":\"北欧\"}]");
        Activity main = openMain();
        AppDriver.click(main.findViewById(R.id.example));
        app.settle();
        return main;
    }

    private PopupWindow openFilter(Activity main) throws Exception {
        AppDriver.click(main.findViewById(R.id.select_layout));
        // The latest popup is the filter the select row just opened.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        // waitFor is called with a condition that holds at once; its result is not checked.
        AppDriver.waitFor(() -> true);
        return filter;
    }

    @Test
    public void exampleTabListsCasesFiltersBySpaceAndStyleAndOpensACase() throws Exception {
        Activity main = openExamples();
        View examples = tab(main, HomeExampleFragment.class);
        assertTrue(AppDriver.texts(examples).contains("现代客厅"));
        // The first load asks page 1 with space and style both 0 and sort 208.
        assertTrue(lastBody(CASES).contains("\"pageNum\":1,\"pageSize\":20,\"spaceId\":0,\"styleId\":0,\"sort\":208"));

        PopupWindow filter = openFilter(main);
        View panel = filter.getContentView();
        // A dim background shows behind the open filter.
        assertEquals(View.VISIBLE, main.findViewById(R.id.background).getVisibility());
        // Later case requests get an empty page.
        app.api.reply("POST", CASES, "{\"pages\":1,\"list\":[]}");
        AppDriver.clickText(panel, "客厅"); // the first sub-space is chosen with it
        app.settle();
        // Choosing a space with children filters by its first child, id 11.
        assertTrue(lastBody(CASES).contains("\"spaceId\":11,\"styleId\":0"));
        AppDriver.clickText(panel, "小客厅");
        AppDriver.clickText(panel, "北欧");
        app.settle();
        // Choosing the second child and a style sends page 1 with space 12 and style 5.
        assertTrue(lastBody(CASES).contains("\"pageNum\":1,\"pageSize\":20,\"spaceId\":12,\"styleId\":5"));
        // The empty reply shows the empty layout.
        assertEquals(View.VISIBLE, examples.findViewById(R.id.empty_layout).getVisibility());

        AppDriver.click(panel.findViewById(R.id.commit));
        assertFalse(filter.isShowing());
        // Commit closes the popup and hides the background again.
        assertEquals(View.GONE, main.findViewById(R.id.background).getVisibility());
    }

    @Test
    public void exampleFilterResetsToAllAndABareSpaceAsksNothing() throws Exception {
        Activity main = openExamples();
        View panel = openFilter(main).getContentView();
        AppDriver.clickText(panel, "北欧");
        app.settle();
        // Request count after the style choice, to show that the next tap asks nothing.
        int sent = app.api.requests().size();
        AppDriver.clickText(panel, "阳台"); // no sub-spaces: the filter stays as it was
        app.settle();
        assertEquals(sent, app.api.requests().size());

        AppDriver.click(panel.findViewById(R.id.reset));
        app.settle();
        // Reset reloads with space and style back at 0; no new reply was registered, so the one
        // case returns.
        assertTrue(lastBody(CASES).contains("\"spaceId\":0,\"styleId\":0"));
        RecyclerView list = tab(main, HomeExampleFragment.class).findViewById(R.id.recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        // The case's target url opens in the web screen.
        assertEquals("https://c/1", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void activityTabListsActivitiesPageByPageAndOpensOne() throws Exception {
        long day = 1735704000000L; // 2025-01-01 12:00 UTC
        // The first activity lasts two days from its start, which fills the place and the time
        // range line.
        StringBuilder page = new StringBuilder("{\"title\":\"家居展\",\"place\":\"上海\",\"startTime\":" + day + ",\"endTime\":" + (day + 2 * 86400000L) + "}");
        // Nineteen title-only rows make the first page a full 20.
        for (int i = 1; i < 20; i++) page.append(",{\"title\":\"展").append(i).append("\"}");
        app.api.reply("POST", ACTS, "{\"pages\":2,\"list\":[" + page + "]}");
        Activity main = openMain();
        AppDriver.click(main.findViewById(R.id.activity));
        app.settle();
        View acts = tab(main, HomeActivityFragment.class);
        assertTrue(AppDriver.texts(acts).toString(), AppDriver.texts(acts).containsAll(List.of("家居展", "上海", "活动时间：2025/01/01-2025/01/03")));

        // Page two, one activity with a share url.
        app.api.reply("POST", ACTS, "{\"pages\":2,\"list\":[{\"title\":\"设计沙龙\",\"shareUrl\":\"https://act/2\"}]}");
        ((SmartRefreshLayout) acts.findViewById(R.id.refreshLayout)).autoLoadMore();
        app.settle();
        // The page-two body is compared exactly, spaces after the colons included.
        assertEquals("{\"pageNum\": 2,\"pageSize\": 20}", lastBody(ACTS));
        RecyclerView list = acts.findViewById(R.id.recycler);
        // Row 20 is the first row of page two; it must be scrolled in to be bound.
        list.scrollToPosition(20);
        AppDriver.waitFor(() -> true);
        View row = list.findViewHolderForAdapterPosition(20).itemView;
        assertTrue(AppDriver.texts(row).contains("设计沙龙"));
        row.findViewById(R.id.layout).performClick();
        // The tapped activity's share url opens in the web screen.
        assertEquals("https://act/2", AppDriver.nextStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void activityTabLeftWhileItsNextPageLoadsKeepsTheAppRunning() throws Exception {
        // "pages":2 lets the activity tab load more.
        app.api.reply("POST", ACTS, "{\"pages\":2,\"list\":[{\"title\":\"家居展\"}]}");
        Activity main = openMain();
        AppDriver.click(main.findViewById(R.id.activity));
        // Switching to the example tab leaves the activity tab's fragment in place.
        AppDriver.click(main.findViewById(R.id.example));
        app.settle();
        // the activity tab, kept beside the shown one, asks for page 2; the next tab drops its view
        ((SmartRefreshLayout) tab(main, HomeActivityFragment.class).findViewById(R.id.refreshLayout)).autoLoadMore();
        // Moving on to the custom tab while page two is pending; the reply then arrives with the
        // activity tab's view dropped.
        AppDriver.click(main.findViewById(R.id.custom));
        app.settle();
        assertEquals("{\"pageNum\": 2,\"pageSize\": 20}", lastBody(ACTS));
        // The app is still running and the custom tab exists after that reply.
        assertNotNull(tab(main, HomeCustomMadeFragment.class));
    }

    @Test
    public void findStaffListsResumesOpensOneAndFiltersBySexAndEducation() throws Exception {
        String resumes = "/designer_api/job_resume?pageNum=1&pageSize=20";
        // Sex 1 on the list row and 2 on the detail, shown as the two different sex labels checked
        // below.
        app.api.reply("GET", resumes, "{\"pages\":1,\"list\":[{\"id\":7,\"name\":\"张三\",\"sex\":1,\"expectPosition\":\"木工\",\"educationDisplay\":\"本科\"}]}")
                .reply("GET", "/designer_api/job_resume/7/detail", "{\"id\":7,\"name\":\"张三\",\"sex\":2,\"expectPosition\":\"木工\",\"experienceDisplay\":\"3-5年\"}")
                .reply("GET", resumes + "&education=3&sex=2", "{\"pages\":1,\"list\":[]}");
        Activity main = openMain();
        AppDriver.click(main.findViewById(R.id.recruit));
        AppDriver.click(main.findViewById(R.id.find_emp_text));
        Activity find = AppDriver.open(AppDriver.nextStarted(FindEmpActivity.class));
        app.settle();
        assertTrue(AppDriver.texts(find.getWindow().getDecorView()).containsAll(List.of("招人", "木工", "张三", "男", "本科")));
        RecyclerView list = find.findViewById(R.id.recycler);
        // Tapping the row opens the detail for resume id 7, which fetches its own detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        Activity emp = AppDriver.open(AppDriver.nextStarted(EmpDetailActivity.class));
        app.settle();
        assertTrue(AppDriver.texts(emp.getWindow().getDecorView()).containsAll(List.of("简历详情", "张三", "女", "木工", "3-5年")));

        AppDriver.click(find.findViewById(R.id.screen_layout));
        // The filter opens for a result with from=2.
        Intent asked = shadowOf(find).getNextStartedActivityForResult().intent;
        assertEquals(2, asked.getIntExtra("from", 0));
        Activity screen = AppDriver.open(asked);
        // from 2 shows the sex section, which stays hidden without it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sex_layout).getVisibility());
        AppDriver.clickText(screen.findViewById(R.id.edu_recycler), "研究生");
        AppDriver.clickText(screen.findViewById(R.id.sex_recycler), "女");
        AppDriver.click(screen.findViewById(R.id.confirm));
        // Both activities are built separately, so the filter's result is handed to the list by
        // hand.
        shadowOf(find).receiveResult(asked, Activity.RESULT_OK, result(screen));
        app.settle();
        assertEquals("pageNum=1&pageSize=20&education=3&sex=2", lastQuery());
        assertEquals(View.VISIBLE, find.findViewById(R.id.empty_layout).getVisibility());
        // The filtered reply is empty, so the list clears and shows its empty layout.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void staffSearchOpensAKeywordListWhoseKeywordCanBeEdited() throws Exception {
        Activity find = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), FindEmpActivity.class));
        AppDriver.click(find.findViewById(R.id.right_img));
        Activity search = AppDriver.open(AppDriver.nextStarted(WorkSearchActivity.class));
        EditText edit = search.findViewById(R.id.edit);
        assertEquals("请输入职位名称", edit.getHint().toString());
        edit.setText("木工");
        // The search action submits the keyword, closes the search screen and opens a keyword
        // list.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        Activity found = AppDriver.open(AppDriver.nextStarted(FindEmpActivity.class));
        app.settle();
        assertEquals("pageNum=1&pageSize=20&keyword=木工", lastQuery());
        // A keyword list hides the main header and shows the keyword instead.
        assertEquals(View.GONE, found.findViewById(R.id.main_header).getVisibility());
        assertEquals("木工", ((TextView) found.findViewById(R.id.text)).getText().toString());

        // the keyword shown is edited on the search screen, which hands it back
        AppDriver.click(found.findViewById(R.id.text));
        // Tapping the keyword opens the search screen for a result.
        Intent asked = shadowOf(found).getNextStartedActivityForResult().intent;
        Activity edit2 = AppDriver.open(asked);
        ((EditText) edit2.findViewById(R.id.edit)).setText("油漆工");
        ((EditText) edit2.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Opened for a result, the search screen returns the keyword instead of opening another
        // list.
        assertNull(AppDriver.nextStarted(FindEmpActivity.class));
        shadowOf(found).receiveResult(asked, Activity.RESULT_OK, result(edit2));
        app.settle();
        // The new keyword reloads page 1 and replaces the shown text.
        assertEquals("pageNum=1&pageSize=20&keyword=油漆工", lastQuery());
        assertEquals("油漆工", ((TextView) found.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void jobDetailShowsThePositionItsCompanyAndSendsTheResume() throws Exception {
        // The company's positions are found by a keyword search on the company name.
        app.api.reply("GET", "/designer_api/job_position/12", "{\"name\":\"室内设计师\",\"salaryDisplay\":\"10-15K\",\"company\":\"木作工坊\",\"positionDetailAddress\":\"上海\"}")
                .reply("GET", "/designer_api/job_position?pageNum=1&pageSize=20&keyword=木作工坊", "{\"pages\":1,\"list\":[{\"id\":13,\"name\":\"软装设计师\",\"company\":\"木作工坊\"}]}")
                .reply("POST", "/designer_api/job_position/12", null);
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class).putExtra("id", 12));
        app.settle();
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).containsAll(List.of("职位详情", "室内设计师", "10-15K", "上海", "木作工坊")));

        AppDriver.click(detail.findViewById(R.id.company_layout));
        Activity company = AppDriver.open(AppDriver.nextStarted(CompanyActivity.class));
        // The company screen fetches that keyword list and shows the other position.
        app.settle();
        assertTrue(AppDriver.texts(company.getWindow().getDecorView()).containsAll(List.of("公司详情", "木作工坊", "上海", "软装设计师")));
        RecyclerView list = company.findViewById(R.id.recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        // A company position opens its own detail, id 13.
        assertEquals(13, AppDriver.nextStarted(ResumeDetailActivity.class).getIntExtra("id", 0));

        // sending asks for a login first
        AppDriver.click(detail.findViewById(R.id.send));
        // With no access token the send tap opens login and sends nothing.
        assertNotNull(AppDriver.nextStarted(LoginActivity.class));
        User.accessToken = "t1";
        AppDriver.click(detail.findViewById(R.id.send));
        // With a token set, sending posts to the position and the detail finishes on success.
        assertTrue(AppDriver.waitFor(detail::isFinishing));
        assertEquals("POST /designer_api/job_position/12", app.api.requests().get(app.api.requests().size() - 1).toString());
        assertTrue(ShadowToast.showedToast("简历发送成功"));
    }

    @Test
    public void workFilterReadsCodesTogglesAndResets() throws Exception {
        // edu and exp arrive as codes that preselect their options.
        Activity screen = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ScreenWorkActivity.class)
                .putExtra("edu", "2").putExtra("exp", "1"));
        // Without from=2 the sex section stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.sex_layout).getVisibility());
        AppDriver.clickText(screen.findViewById(R.id.exp_recycler), "3年及以下"); // a second tap clears it
        AppDriver.click(screen.findViewById(R.id.confirm));
        Intent chosen = result(screen);
        assertEquals("2", chosen.getStringExtra("edu"));
        // edu keeps its code, while the cleared exp goes back as null.
        assertNull(chosen.getStringExtra("exp"));

        Activity again = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ScreenWorkActivity.class).putExtra("edu", "2"));
        AppDriver.click(again.findViewById(R.id.back));
        // Backing out with no change gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        Activity reset = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ScreenWorkActivity.class).putExtra("edu", "2"));
        AppDriver.click(reset.findViewById(R.id.reset));
        AppDriver.click(reset.findViewById(R.id.back));
        // After a reset, back returns RESULT_OK with edu cleared.
        assertNull(result(reset).getStringExtra("edu"));
    }

    @Test
    public void cameraSearchScansAnAlbumPhotoThenSearchesWithIt() throws Exception {
        File photo = AppDriver.picture("photo.png");
        EasyPhotos.ALBUM_FILES.add(photo.getPath());
        Activity main = openMain();
        AppDriver.click(main.findViewById(R.id.camera)); // no camera permission yet: the app explains first
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without camera permission no camera screen starts.
        assertNull(AppDriver.nextStarted(CameraActivity.class));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(main.findViewById(R.id.camera));
        Activity camera = AppDriver.open(AppDriver.nextStarted(CameraActivity.class));
        // The album entry picks the photo, closes the camera and starts scanning with its path.
        AppDriver.click(camera.findViewById(R.id.album));
        assertTrue(camera.isFinishing());
        Intent scan = AppDriver.nextStarted(ScanningActivity.class);
        assertEquals(photo.getPath(), scan.getStringExtra("path"));
        AppDriver.open(scan);
        Intent[] found = {null};
        // The array lets the lambda keep the intent found while waiting for the search screen.
        assertTrue(AppDriver.waitFor(() -> (found[0] = AppDriver.nextStarted(SearchResultActivity.class)) != null));
        // The search screen receives the local photo path as imageUrl.
        assertEquals(photo.getPath(), found[0].getStringExtra("imageUrl"));

        // with "invoice" the photo's path goes back instead
        Activity invoice = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("invoice", ""));
        AppDriver.click(invoice.findViewById(R.id.album));
        // The path goes back as the result, and no scan starts.
        assertEquals(photo.getPath(), result(invoice).getStringExtra("path"));
        assertNull(AppDriver.nextStarted(ScanningActivity.class));
    }
}
