/*
 * Drives project screens under Robolectric, using app, API, find and mineTab from AccountTestBase.
 * The first test opens the project list from the mine tab and then a project. The second creates a
 * project, going through its validation toasts and the location picker. The third loads a
 * project's details and switches to its team tab. LIST is the first-page list request that the
 * list screen posts. The @After method settles pending work, destroys the detail activity if a
 * test built one, and clears the static GeneralUtil.LOCATION.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The project list from the mine tab, creating a project, and a project's details with its team. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProjectJobTest extends AccountTestBase {

    private static final String LIST = API + "projects?pageNum=1&pageSize=20&isOpen=1";

    /**
     * Built with Robolectric.buildActivity rather than AppDriver.open, so this class keeps the
     * controller and winds it down itself in idle.
     */
    private ActivityController<ProjectDetailActivity> detail;

    @After
    public void idle() throws InterruptedException {
        app.settle();
        if (detail != null) {
            // Runs only when a test assigned detail, after settle, so the activity is not torn
            // down with work still pending.
            detail.pause().stop().destroy();
        }
        // Static location data from one test's location stub would otherwise remain for the next
        // test.
        GeneralUtil.LOCATION = null;
    }

    @Test
    public void projectListFromTheMineTabOpensAProject() throws Exception {
        User.accessToken = "t1";
        app.api.reply("POST", LIST, "{\"pages\":1,\"list\":[{\"id\":5,\"name\":\"西湖别墅\",\"type\":2}]}");
        FragmentActivity main = mineTab();
        AppDriver.click(main.findViewById(R.id.my_project));
        Activity list = AppDriver.open(AppDriver.nextStarted(ProjectListActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("西湖别墅")));
        // The click goes to the parent of the name's text view, that is the list row, which
        // carries the click that opens the project.
        AppDriver.click((android.view.View) AppDriver.withText(list.getWindow().getDecorView(), "西湖别墅").getParent());
        Intent opened = AppDriver.nextStarted(ProjectDetailActivity.class);
        assertNotNull(opened);
        assertEquals(5, opened.getIntExtra("id", 0));
    }

    @Test
    public void createAProjectFromTheList() throws Exception {
        User.accessToken = "t1";
        // One province with one city, id 11. Confirming the picker without changing it must give
        // locationId 11 in the create body.
        app.api.reply("POST", LIST, "{\"pages\":1,\"list\":[]}")
                .reply("GET", API + "location", "[{\"id\":1,\"name\":\"浙江省\",\"cities\":[{\"id\":11,\"name\":\"杭州市\",\"cities\":[]}]}]")
                .reply("POST", API + "projects/create/v1", "{\"id\":12}");
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ProjectListActivity.class));
        AppDriver.click(list.findViewById(R.id.create_project));
        Activity create = AppDriver.open(AppDriver.nextStarted(CreateProjectActivity.class));
        app.settle();
        // Validation runs name first, then location, and each failure only toasts.
        AppDriver.click(create.findViewById(R.id.create));
        assertTrue(ShadowToast.showedToast("请输入项目名称"));
        ((EditText) create.findViewById(R.id.edit)).setText("滨江公寓");
        AppDriver.click(create.findViewById(R.id.create));
        assertTrue(ShadowToast.showedToast("请选择项目所在地"));
        AppDriver.click(create.findViewById(R.id.location));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppDriver.click(AppDriver.withText(picker.getWindow().getDecorView(), "确定"));
        AppDriver.click(create.findViewById(R.id.create));
        assertTrue(AppDriver.waitFor(create::isFinishing));
        assertTrue(ShadowToast.showedToast("创建项目成功"));
        String body = find("POST", "projects/create/v1").body;
        // isOpen 1 is expected in the body even though the test never sets it.
        assertTrue(body, body.contains("\"name\":\"滨江公寓\"") && body.contains("\"locationId\":11") && body.contains("\"isOpen\":1"));
    }

    @Test
    public void projectDetailsShowTheTeam() throws Exception {
        User.accessToken = "t1";
        app.api.reply("GET", API + "projects/5", "{\"id\":5,\"name\":\"西湖别墅\",\"code\":\"P-005\",\"type\":2,\"roleId\":1}")
                .reply("POST", API + "projects/item/v1", "[]")
                .reply("GET", API + "project/team/5", "[{\"loginName\":\"小王\",\"roleName\":\"管理员\",\"roleId\":1}]");
        detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", 5)).setup();
        Activity screen = detail.get();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen.getWindow().getDecorView()).contains("P-005")));
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).contains("团队协作"));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen.getWindow().getDecorView()).contains("小王")));
        // Looks up the team request among those recorded, on top of the member name already shown.
        find("GET", "project/team/5");
    }
}
