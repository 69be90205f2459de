/*
 * Runs the personal, company and designer verification flows, mostly entering through the verify
 * centre with a given user info. setUp puts one picture in EasyPhotos.ALBUM_FILES, grants storage
 * permission and registers the upload reply, so every album pick in a test uploads that file and
 * gets the same key back. Tests tap through screens with click, fill fields with type, and check
 * toasts, started screens and the bodies of the requests found by last. tearDown runs pending
 * main-looper work, then clears the album list and the static access token.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.ApiStandIn;

/** Personal, company and designer verification, from the mine tab's verify centre. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobTest {

    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        // The album list holds exactly this one picture, so every album pick returns it.
        File photo = AppDriver.picture("licence.png");
        EasyPhotos.ALBUM_FILES.clear();
        EasyPhotos.ALBUM_FILES.add(photo.getPath());
        // Storage permission is granted up front so picking a photo is not stopped by a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every upload answers with the same file id and key, which later appear in the submitted
        // bodies.
        app.api.reply("POST", "/designer_api/files/upload", "[{\"id\":5,\"key\":\"up/licence.jpg\"}]");
    }

    @After
    public void tearDown() throws Exception {
        // Pending posted work runs first, so it does not act after the shared statics below are
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        EasyPhotos.ALBUM_FILES.clear();
        // The access token is a static, cleared so it does not carry into other tests.
        User.accessToken = null;
    }

    @Test
    public void personalVerificationFromTheMineTab() throws Exception {
        // Unverified personal status 0; the GET and POST replies carry no body.
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"realAuthStatus\":0,\"companyAuthStatus\":1}")
                .reply("GET", "/designer_api/auth/personal", null)
                .reply("POST", "/designer_api/auth/personal", null);
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.mine_layout);
        // The mine tab shows the user's name and the unverified label once the user info reply is
        // bound.
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(main.getWindow().getDecorView()).containsAll(java.util.List.of("小林", "未实名认证"))));
        click(main, R.id.verify);
        Activity center = AppDriver.open(AppDriver.nextStarted(VerifyCenterActivity.class));
        assertTrue(AppDriver.texts(center.getWindow().getDecorView()).contains("未认证"));

        click(center, R.id.realName_layout);
        Activity person = AppDriver.open(AppDriver.nextStarted(PersonCertificationActivity.class));
        // Submitting with empty fields stops at the name check with a toast.
        click(person, R.id.complete);
        assertTrue(ShadowToast.showedToast("请输入姓名"));
        ((EditText) person.findViewById(R.id.realName)).setText("林一");
        ((EditText) person.findViewById(R.id.code)).setText("110101199001011234");
        click(person, R.id.complete);
        // The screen finishes only after the POST reply arrives, hence the wait.
        assertTrue(AppDriver.waitFor(person::isFinishing));
        assertTrue(ShadowToast.showedToast("认证成功"));
        // The body is compared as an exact string, so field order counts: idNumber, then realName.
        assertEquals("{\"idNumber\":\"110101199001011234\",\"realName\":\"林一\"}", last("POST", "/designer_api/auth/personal").body);
    }

    @Test
    public void verifyCentreShowsTheCompanyStatus() throws Exception {
        UserInfo user = new UserInfo();
        user.setCompanyAuthStatus(1);
        Activity center = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), VerifyCenterActivity.class).putExtra("userInfo", user));
        // Company status 1 is shown as the under-review label.
        assertEquals("审核中", ((TextView) center.findViewById(R.id.company_status)).getText().toString());
    }

    @Test
    public void companyVerificationUploadsTheLicenceAndSubmits() throws Exception {
        app.api.reply("POST", "/designer_api/auth/company", null);
        // A blank user info makes the company row open the form itself.
        Activity company = fromCentre(new UserInfo(), R.id.company_layout, CompanyCertificationActivity.class);
        type(company, R.id.realName, "木作家居");
        type(company, R.id.business_username, "张三");
        type(company, R.id.business_code, "91110000");
        type(company, R.id.business_person, "李四");
        type(company, R.id.business_person_code, "110101199001011234");
        click(company, R.id.complete);
        // All text fields are filled, so the missing authorisation file is what blocks submission.
        assertTrue(ShadowToast.showedToast("请上传企业委托授权书"));

        // The business row opens the photo popup that pickFromAlbum taps.
        click(company, R.id.business_layout);
        pickFromAlbum();
        // The placeholder hides once the uploaded image is bound.
        assertTrue(AppDriver.waitFor(() -> company.findViewById(R.id.layout).getVisibility() == View.GONE));
        click(company, R.id.complete);
        AppDriver.dialog();
        String body = last("POST", "/designer_api/auth/company").body;
        // The uploaded key is sent with a host prefix, and channel goes as the number 2.
        assertTrue(body, body.contains("\"companyName\":\"木作家居\"") && body.contains("\"key\":\"http://oss.example/up/licence.jpg\"")
                && body.contains("\"channel\":2"));
    }

    @Test
    public void companyUnderReviewOpensTheListAndItsReadOnlyRecord() throws Exception {
        UserInfo user = new UserInfo();
        user.setCompanyAuthStatus(1);
        app.api.reply("GET", "/designer_api/auth/company", "[{\"id\":3,\"status\":1,\"companyName\":\"木作家居\",\"regCode\":\"9111\"}]");
        // With company status 1 the same row opens the record list rather than the form.
        Activity list = fromCentre(user, R.id.company_layout, BusinessListActivity.class);
        // The list row joins the company name and its status label with two spaces.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("木作家居  审核中")));
        ListView listView = list.findViewById(R.id.listView);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Activity record = AppDriver.open(AppDriver.nextStarted(CompanyCertificationActivity.class));
        assertEquals("9111", ((EditText) record.findViewById(R.id.business_code)).getText().toString());
        // A record opened from the list is read-only: its submit button is not shown.
        assertFalse(record.findViewById(R.id.complete).isShown());
    }

    @Test
    public void designerVerificationUploadsThreeWorksAndSubmits() throws Exception {
        app.api.reply("GET", "/designer_api/auth/designer", null) // no record yet: a first certification
                .reply("POST", "/designer_api/auth/designer", null);
        Activity designer = fromCentre(new UserInfo(), R.id.designer_layout, DesignerCertificationActivity.class);
        // The cover hides once the empty designer record reply is handled.
        assertTrue(AppDriver.waitFor(() -> designer.findViewById(R.id.cover).getVisibility() == View.GONE));
        click(designer, R.id.complete);
        // With no works uploaded, submission needs at least three works.
        assertTrue(ShadowToast.showedToast("请至少上传三套作品案例"));

        for (int works : new int[]{R.id.works1, R.id.works2, R.id.works3}) {
            GridView grid = designer.findViewById(works);
            // Tapping position 0 of each works grid opens the photo popup; after the upload the
            // adapter holds two items.
            grid.performItemClick(null, 0, 0);
            pickFromAlbum();
            assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getCount() == 2));
        }
        click(designer, R.id.complete);
        AppDriver.dialog();
        String body = last("POST", "/designer_api/auth/designer").body;
        // Splitting on the key and subtracting one counts its occurrences; three uploads give four
        // pieces, so 3.
        assertEquals(3, body.split("up/licence.jpg").length - 1);
        // Here channel is sent as the string "2", unlike the number in the company body.
        assertTrue(body, body.contains("\"channel\":\"2\""));
    }

    @Test
    public void rejectedDesignerSeesTheReasonAndAppliesAgain() throws Exception {
        UserInfo user = new UserInfo();
        // Designer status 3 makes the designer row open the result screen.
        user.setDesignerAuthStatus(3);
        app.api.reply("GET", "/designer_api/auth/designer", "{\"status\":3,\"reason\":\"作品不清晰\"}");
        Activity result = fromCentre(user, R.id.designer_layout, DesignerResultActivity.class);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(result.getWindow().getDecorView()).contains("作品不清晰")));
        // Applying again starts a fresh certification form and closes the result screen.
        click(result, R.id.commit);
        assertNotNull(AppDriver.nextStarted(DesignerCertificationActivity.class));
        assertTrue(result.isFinishing());
    }

    @Test
    public void vipVerifyFetchesTheStatusesAndOpensTheFittingScreen() throws Exception {
        // Personal status 2 shows as verified, company status 0 as unverified.
        app.api.reply("GET", "/designer_api/user/info", "{\"realAuthStatus\":2,\"companyAuthStatus\":0}");
        Activity vip = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), VipVerifyActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(vip.getWindow().getDecorView()).contains("已认证")));
        assertTrue(AppDriver.texts(vip.getWindow().getDecorView()).contains("未认证"));
        click(vip, R.id.business_layout);
        assertNotNull(AppDriver.nextStarted(CompanyCertificationActivity.class));
        click(vip, R.id.person_layout);
        // The person screen receives the fetched user info, with personal status still 2.
        assertEquals(2, ((UserInfo) AppDriver.nextStarted(PersonCertificationActivity.class).getSerializableExtra("userInfo")).getRealAuthStatus());
    }

    /** Opens the verify centre as the mine tab does, taps a row and opens the screen it starts. */
    private static Activity fromCentre(UserInfo user, int row, Class<? extends Activity> opens) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCenterActivity.class).putExtra("userInfo", user);
        // The centre activity is opened and its row tapped in one step; only the screen it starts
        // is returned.
        click(AppDriver.open(intent), row);
        return AppDriver.open(AppDriver.nextStarted(opens));
    }

    /** Taps the album entry of the photo popup the screen just showed. */
    private static void pickFromAlbum() {
        // The latest popup is the one the last tap showed; it must be showing before its entry is
        // tapped.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.takePhoto).performClick();
    }

    /** Taps a view and runs the main looper, which also re-arms ButterKnife's one-tap-at-a-time guard. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private ApiStandIn.Request last(String method, String path) throws InterruptedException {
        // The wait's result is ignored; if it times out, the assertNotNull below fails with the
        // method and path.
        AppDriver.waitFor(() -> app.api.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path)));
        ApiStandIn.Request found = null;
        // Scans all requests and keeps the last match, so a repeated POST returns its newest body.
        for (ApiStandIn.Request r : app.api.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) found = r;
        }
        assertNotNull("no " + method + " " + path, found);
        return found;
    }
}
