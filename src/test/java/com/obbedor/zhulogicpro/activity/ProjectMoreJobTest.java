/*
 * Drives the project management screens under Robolectric against the fake api from
 * AccountTestBase: editing, ending and deleting a project, its message page, team members and
 * roles, invites and the work record. PROJECT, LOCATION and MEMBERS are shared JSON replies. team
 * opens project 5 as its manager and switches to the team tab. screen opens a screen directly with
 * a parsed ProjectItem, so no project request is needed. The small helpers read the latest dialog
 * or popup fresh on each call, so after a new one opens they return it.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Projects, more: edit, end and delete a project, its message page, team members and roles, invites and the work record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProjectMoreJobTest extends AccountTestBase {

    /**
     * roleId 1 makes the viewer the manager, and locationId 11 matches the city in LOCATION. The
     * message page expects 共4人 with 1 inactive from num 3 and inactiveNum 1, that is 3 plus 1.
     */
    private static final String PROJECT = "{\"id\":5,\"name\":\"西湖别墅\",\"code\":\"P-005\",\"type\":2,\"roleId\":1,\"isOpen\":1,"
            + "\"loginName\":\"小王\",\"companyName\":\"杭州家居\",\"num\":3,\"inactiveNum\":1,\"locationId\":11}";
    private static final String LOCATION = "[{\"id\":1,\"name\":\"浙江省\",\"cities\":[{\"id\":11,\"name\":\"杭州市\",\"cities\":[]}]}]";
    /**
     * Member 20 is the manager with roleId 1. Member 21 has roleId 3 and status 2; the role change
     * and the removal act on him as project/team/21.
     */
    private static final String MEMBERS = "[{\"id\":20,\"loginName\":\"小王\",\"roleName\":\"管理员\",\"roleId\":1},"
            + "{\"id\":21,\"loginName\":\"小李\",\"roleName\":\"设计师\",\"roleId\":3,\"status\":2}]";

    /**
     * GeneralUtil.LOCATION is static and filled from the location stub, so it is cleared after
     * each test.
     */
    @After
    public void clearLocation() {
        GeneralUtil.LOCATION = null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View dialog() {
        // Reads the latest dialog on every call. After a dialog replaces another, callers get the
        // new one, and null makes this throw.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean shows(View root, String text) {
        return AppDriver.texts(root).contains(text);
    }

    /** The view with that id in the list row that shows text. */
    private static View inRow(View root, String text, int id) {
        // Assumes the text view's direct parent is the row that holds the wanted view.
        return ((View) AppDriver.withText(root, text).getParent()).findViewById(id);
    }

    private Activity screen(Class<? extends Activity> type, String project) throws Exception {
        // The project JSON goes through the app's own Gson into a ProjectItem, so the screen reads
        // it exactly as it would a loaded project.
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("projectItem", GeneralUtil.getGsonInstance().fromJson(project, ProjectItem.class)));
    }

    /** A project's details on its team tab, as its manager sees it. */
    private Activity team() throws Exception {
        // Registers the detail, item and team stubs. Tests that need more stubs add them before
        // calling this.
        User.accessToken = "t1";
        app.api.reply("GET", API + "projects/5", PROJECT).reply("POST", API + "projects/item/v1", "[]")
                .reply("GET", API + "project/team/5", MEMBERS);
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", 5));
        assertTrue(AppDriver.waitFor(() -> shows(root(detail), "P-005")));
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Waiting for the second member confirms the team list has loaded before the caller acts
        // on it.
        assertTrue(AppDriver.waitFor(() -> shows(root(detail), "小李")));
        return detail;
    }

    @Test
    public void projectMessageFromTheDetailMenu() throws Exception {
        User.accessToken = "t1";
        // The message page is reached through the more dialog and resolves locationId 11 through
        // the location stub.
        app.api.reply("GET", API + "projects/5", PROJECT).reply("POST", API + "projects/item/v1", "[]").reply("GET", API + "location", LOCATION);
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", 5));
        assertTrue(AppDriver.waitFor(() -> shows(root(detail), "P-005")));
        AppDriver.click(detail.findViewById(R.id.more));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message));
        Activity message = AppDriver.open(AppDriver.nextStarted(ProjectMessageActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(root(message), "项目所在地：杭州市")));
        // The type 2 project shows the company name in the type line, and the missing remark shows
        // as 暂无.
        assertTrue(AppDriver.texts(root(message)).containsAll(java.util.List.of("项目状态：活跃", "项目编号：P-005", "主管理员：小王",
                "项目类型：企业项目（杭州家居）", "项目描述：暂无", "项目成员：共4人（未激活：1人）")));
        find("GET", "location");
    }

    @Test
    public void editsAProjectFromItsMessagePage() throws Exception {
        User.accessToken = "t1";
        // A type 1 copy of the project. The PUT echoes it, and the body must keep type 1.
        String personal = PROJECT.replace("\"type\":2", "\"type\":1");
        app.api.reply("GET", API + "location", LOCATION).reply("GET", API + "user/auth_identity", "[]")
                .reply("PUT", API + "projects/5/v1", personal);
        Activity message = screen(ProjectMessageActivity.class, personal);
        AppDriver.click(message.findViewById(R.id.right_img));
        Activity edit = AppDriver.open(AppDriver.nextStarted(EditProjectActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(root(edit), "杭州市")));
        EditText name = edit.findViewById(R.id.projectName);
        assertEquals("西湖别墅", name.getText().toString());
        // Emptying the name must block saving with a toast before any PUT.
        name.setText("");
        AppDriver.click(edit.findViewById(R.id.right_text));
        assertTrue(ShadowToast.showedToast("请输入项目名称"));
        name.setText("西湖别墅二期");
        ((EditText) edit.findViewById(R.id.description)).setText("三层");
        AppDriver.click(edit.findViewById(R.id.right_text));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        String body = find("PUT", "projects/5/v1").body;
        // The description field is sent as remark. Location and isOpen are carried over from the
        // project unchanged.
        assertTrue(body, body.contains("\"name\":\"西湖别墅二期\"") && body.contains("\"remark\":\"三层\"")
                && body.contains("\"locationId\":11") && body.contains("\"type\":1") && body.contains("\"isOpen\":1"));
    }

    @Test
    public void endsAndDeletesAProjectOnlyWithTheAgreementTicked() throws Exception {
        User.accessToken = "t1";
        app.api.reply("GET", API + "location", LOCATION).reply("GET", API + "user/auth_identity", "[]")
                .reply("PUT", API + "projects/5/is_open", "true").reply("DELETE", API + "projects/5", "true");
        Activity edit = screen(EditProjectActivity.class, PROJECT);
        // The footer with delete is hidden while the project is open. Ending it through save and
        // its confirm sends is_open, after which the footer shows.
        assertFalse(edit.findViewById(R.id.footer).isShown());
        AppDriver.click(edit.findViewById(R.id.save));
        AppDriver.clickText(dialog(), "确定");
        assertTrue(AppDriver.waitFor(() -> edit.findViewById(R.id.footer).isShown()));
        find("PUT", "projects/5/is_open");

        AppDriver.click(edit.findViewById(R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // One click on select then commit is refused, and a second click lets the delete through.
        // So select toggles, and the delete only proceeds with it ticked.
        AppDriver.click(confirm.findViewById(R.id.select));
        AppDriver.click(confirm.findViewById(R.id.dialog_commit));
        assertTrue(ShadowToast.showedToast("请勾选同意授权服务协议"));
        AppDriver.click(confirm.findViewById(R.id.select));
        AppDriver.click(confirm.findViewById(R.id.dialog_commit));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        find("DELETE", "projects/5");
    }

    @Test
    public void copiesMembersFromAnotherProject() throws Exception {
        // The company list offers project 8, and its single member 31 is the one copied into
        // project 5.
        app.api.reply("GET", API + "project/team/5/company", "[{\"projectId\":8,\"projectName\":\"滨江公寓\"}]")
                .reply("GET", API + "project/team/8", "[{\"id\":31,\"projectId\":8,\"loginName\":\"小张\",\"realName\":\"张三\"}]")
                .reply("POST", API + "project/team/company", "true");
        Activity detail = team();
        AppDriver.click(detail.findViewById(R.id.copy_member));
        // Lets the company project list load before the dialog is used.
        app.settle();
        AppDriver.click(dialog().findViewById(R.id.commit));
        // Committing with no member chosen only toasts.
        assertTrue(ShadowToast.showedToast("请选择成员"));
        AppDriver.click(dialog().findViewById(R.id.project_layout));
        AppDriver.clickText(popup(), "滨江公寓");
        // Choosing a project resets the counter to 0 of that project's member count, here 1.
        assertTrue(AppDriver.waitFor(() -> shows(dialog(), "请选择成员（0/1）")));
        AppDriver.clickText(dialog(), "小张（张三）");
        assertTrue(shows(dialog(), "请选择成员（1/1）"));
        // Requests made before the commit are skipped, so the check below only accepts a team
        // reload that followed the copy.
        int loads = app.api.requests().size();
        AppDriver.click(dialog().findViewById(R.id.commit));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("添加成功")));
        // The body names the target project and pairs each chosen member with its source project.
        assertEquals("{\"targetProjectId\":5,\"userProjectTeam\":[{\"userId\":31,\"projectId\":8}]}", find("POST", "project/team/company").body);
        assertTrue(app.api.requests().toString(), AppDriver.waitFor(() -> app.api.requests().subList(loads, app.api.requests().size()).stream()
                .anyMatch(r -> r.path.equals(API + "project/team/5"))));
    }

    @Test
    public void addsAMemberByPhone() throws Exception {
        app.api.reply("POST", API + "project/team", "true");
        Activity detail = team();
        AppDriver.click(detail.findViewById(R.id.add_phone));
        EditText phone = dialog().findViewById(R.id.edit);
        // A seven-digit number is refused. Eleven digits go through.
        phone.setText("1390000");
        AppDriver.click(dialog().findViewById(R.id.commit));
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        phone.setText("13900000001");
        AppDriver.click(dialog().findViewById(R.id.commit));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("添加成功")));
        // The body is matched exactly, including the spaces after the colons.
        assertEquals("{\"phone\": \"13900000001\",\"projectId\": 5}", find("POST", "project/team").body);
    }

    @Test
    public void changesAMembersRoleAndRemovesThem() throws Exception {
        app.api.reply("GET", API + "project/team/role", "[{\"roleId\":1,\"roleName\":\"管理员\"},{\"roleId\":3,\"roleName\":\"设计师\"},"
                + "{\"roleId\":4,\"roleName\":\"采购\"}]").reply("PUT", API + "project/team/role", "true")
                .reply("DELETE", API + "project/team/21", "true");
        Activity detail = team();
        AppDriver.click(inRow(root(detail), "小李", R.id.check));
        Activity member = AppDriver.open(AppDriver.nextStarted(MemberMessageActivity.class));
        AppDriver.click(member.findViewById(R.id.set_role));
        app.settle();
        AppDriver.click(dialog().findViewById(R.id.project_layout));
        // The role popup leaves out the manager role, so a member can only be given the other
        // roles.
        assertFalse(shows(popup(), "管理员"));
        AppDriver.clickText(popup(), "采购");
        AppDriver.click(dialog().findViewById(R.id.commit));
        assertTrue(AppDriver.waitFor(() -> "采购".equals(((TextView) member.findViewById(R.id.role)).getText().toString())));
        // The role PUT carries the member id 21 and the chosen role id 4. The role text updates
        // without reopening the screen.
        assertEquals("{\"id\": 21,\"roleId\": 4}", find("PUT", "project/team/role").body);

        AppDriver.click(member.findViewById(R.id.delete));
        // Removal needs the dialog's confirm text. The screen then closes, and the DELETE goes to
        // the member's id.
        AppDriver.clickText(dialog(), "移出项目");
        assertTrue(AppDriver.waitFor(member::isFinishing));
        assertTrue(ShadowToast.showedToast("删除成功"));
        find("DELETE", "project/team/21");
    }

    @Test
    public void theManagerRowCannotBeChanged() throws Exception {
        Activity detail = team();
        AppDriver.click(inRow(root(detail), "小王", R.id.check));
        Activity member = AppDriver.open(AppDriver.nextStarted(MemberMessageActivity.class));
        // For the manager's row, neither the role change nor the removal is shown.
        assertFalse(member.findViewById(R.id.set_role).isShown());
        assertFalse(member.findViewById(R.id.delete).isShown());
    }

    @Test
    public void browsesRolePermissions() throws Exception {
        // The counts request lists two roles, but role 1 must not appear on the manage screen. The
        // designer's qtr 2 shows as 2人.
        app.api.reply("GET", API + "project/team/status_num?projectId=5&roleId=0",
                "[{\"value\":1,\"key\":\"管理员\",\"qtr\":1},{\"value\":3,\"key\":\"设计师\",\"qtr\":2}]")
                .reply("GET", API + "project/team/3/permission", "[{\"name\":\"产品\",\"childPermission\":[{\"name\":\"查看产品\"}]}]");
        Activity detail = team();
        AppDriver.clickText(root(detail), "权限管理");
        Activity manage = AppDriver.open(AppDriver.nextStarted(PermissionManageActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(root(manage), "2人")));
        assertFalse(shows(root(manage), "管理员"));
        AppDriver.clickText(root(manage), "设计师");
        Activity permission = AppDriver.open(AppDriver.nextStarted(PermissionDetailActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(root(permission), "查看产品")));
        assertTrue(shows(root(permission), "产品"));
    }

    @Test
    public void invitesByALinkThatCountsDown() throws Exception {
        // validTime is an epoch time in milliseconds 90 seconds ahead, so the countdown has time
        // left to tick.
        String share = "{\"companyName\":\"杭州家居\",\"userName\":\"小王\",\"shareAddressUrl\":\"https://join.example/j\",\"shareUrl\":\"%s\",\"validTime\":%d}";
        app.api.reply("GET", API + "project/team/5/share_url", String.format(share, "k1", System.currentTimeMillis() + 90_000))
                .reply("GET", API + "project/team/5/create_code", String.format(share, "k2", System.currentTimeMillis() + 90_000));
        Activity detail = team();
        AppDriver.click(detail.findViewById(R.id.add_link));
        Activity link = AppDriver.open(AppDriver.nextStarted(AddForLinkActivity.class));
        TextView linked = link.findViewById(R.id.linked);
        // The link joins shareAddressUrl with projectId 5 and the reply's shareUrl as key, so k1
        // gives ...?projectId=5&key=k1.
        assertTrue(AppDriver.waitFor(() -> linked.getText().toString().equals("https://join.example/j?projectId=5&key=k1")));
        assertTrue(shows(root(link), "小王 邀请你加入杭州家居"));
        TextView time = link.findViewById(R.id.time);
        String left = time.getText().toString();
        assertTrue(left, left.startsWith("剩余有效时间："));
        // The countdown text must change after it first shows, which proves it keeps ticking.
        assertTrue(AppDriver.waitFor(() -> !time.getText().toString().equals(left)));
        AppDriver.click(link.findViewById(R.id.copy));
        assertTrue(ShadowToast.showedToast("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(linked.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Reproduce fetches from create_code, so the link switches to key k2.
        AppDriver.click(link.findViewById(R.id.reproduce));
        assertTrue(AppDriver.waitFor(() -> linked.getText().toString().endsWith("key=k2")));

        // As on the delete dialog, one click on select leaves the agreement unticked, so sharing
        // to WeChat is refused.
        AppDriver.click(link.findViewById(R.id.select));
        AppDriver.click(link.findViewById(R.id.copy_weChat));
        assertTrue(ShadowToast.showedToast("请勾选同意授权服务协议"));
    }

    @Test
    public void invitesByQrCodeOnlyWithTheAgreementTicked() throws Exception {
        Activity detail = team();
        AppDriver.click(detail.findViewById(R.id.add_code));
        Activity code = AppDriver.open(AppDriver.nextStarted(AddForCodeActivity.class));
        AppDriver.click(code.findViewById(R.id.select));
        AppDriver.click(code.findViewById(R.id.right_img));
        assertTrue(ShadowToast.showedToast("请勾选同意授权服务协议"));
        // While unticked, no dialog may be showing. There may be no dialog yet, or only an earlier
        // one that has closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        AppDriver.click(code.findViewById(R.id.select));
        AppDriver.click(code.findViewById(R.id.right_img));
        // Once ticked, the top-right button opens the dialog with a save button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.save).isShown());
    }

    @Test
    public void workRecordPagesThroughTheLog() throws Exception {
        // pages 2 allows exactly one further load after page 1.
        String page = "{\"pages\":2,\"list\":[{\"realName\":\"%s\",\"action\":\"添加了\",\"content\":\"餐桌\",\"createTimeDisplay\":\"今天\"}]}";
        app.api.reply("GET", API + "project/team/5/log?pageNum=1&pageSize=20", String.format(page, "小王"))
                .reply("GET", API + "project/team/5/log?pageNum=2&pageSize=20", String.format(page, "小李"));
        Activity detail = team();
        AppDriver.click(detail.findViewById(R.id.record));
        Activity record = AppDriver.open(AppDriver.nextStarted(WorkRecordActivity.class));
        assertTrue(AppDriver.waitFor(() -> shows(root(record), "小王添加了餐桌")));
        ((SmartRefreshLayout) record.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(AppDriver.waitFor(() -> shows(root(record), "小李添加了餐桌")));
        assertTrue(shows(root(record), "小王添加了餐桌"));
    }

    @Test
    public void workRecordAsksForAFailedPageAgain() throws Exception {
        // pages 3 keeps loading allowed after page 2 fails with 500 below.
        String page = "{\"pages\":3,\"list\":[{\"realName\":\"%s\",\"action\":\"添加了\",\"content\":\"餐桌\",\"createTimeDisplay\":\"今天\"}]}";
        String log = API + "project/team/5/log?pageNum=%d&pageSize=20";
        app.api.reply("GET", String.format(log, 1), String.format(page, "小王"))
                .reply("GET", String.format(log, 2), 500, "error", null);
        Activity record = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), WorkRecordActivity.class).putExtra("projectId", 5));
        assertTrue(AppDriver.waitFor(() -> shows(root(record), "小王添加了餐桌")));
        SmartRefreshLayout refresh = record.findViewById(R.id.refreshLayout);
        // autoLoadMore reports whether it started a load, so the test waits until the layout
        // accepts one.
        assertTrue(AppDriver.waitFor(refresh::autoLoadMore));
        app.settle();
        // The page 2 stub is replaced with a success. The retry must ask for page 2 again rather
        // than move on to page 3.
        app.api.reply("GET", String.format(log, 2), String.format(page, "小李"));
        assertTrue(AppDriver.waitFor(refresh::autoLoadMore));
        assertTrue(AppDriver.waitFor(() -> shows(root(record), "小李添加了餐桌")));
    }
}
