/*
 * Robolectric tests for the delivery-address screens, opened the way the mine tab opens them. The
 * screens covered are the list, creating an address through the area picker, and editing an
 * existing one. Each test gets a three-level location tree and a one-entry list from setUp,
 * overrides or adds replies, and drives the screens through AppDriver. It then checks toasts,
 * finishing, the reloaded list and the POST or PUT body. The static GeneralUtil.LOCATION is
 * cleared both before and after each test, so no test starts with area data left over from
 * another.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** Delivery addresses (list, create with the area picker, edit), as the mine tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    /**
     * The same path serves the list GET, the create POST and the edit PUT.
     */
    private static final String LIST = "/designer_api/delivery_addresses";
    @Rule
    public final AppDriver app = new AppDriver("t1");

    @Before
    public void setUp() throws Exception {
        GeneralUtil.LOCATION = null;
        // One province, one city and one district, with district id 111. That id matches the
        // locationId of the single listed address.
        app.api.reply("GET", "/designer_api/location", "[{\"id\":1,\"name\":\"浙江省\",\"cities\":[{\"id\":11,\"name\":\"杭州市\",\"cities\":[{\"id\":111,\"name\":\"西湖区\"}]}]}]")
                .reply("GET", LIST, "{\"pages\":1,\"list\":[{\"id\":8,\"userName\":\"王五\",\"userMobile\":\"13800000000\",\"locationId\":111,\"detailAddress\":\"文三路1号\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        // Runs any pending main-looper work before LOCATION is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        GeneralUtil.LOCATION = null;
    }

    @Test
    public void createAnAddressWithTheAreaPicker() throws Exception {
        app.api.reply("POST", LIST, "{\"id\":9,\"userName\":\"赵六\"}");
        Activity list = openList();
        AppDriver.click(list.findViewById(R.id.right_text));
        Activity create = AppDriver.open(AppDriver.nextStarted(CreateOrEditAddressActivity.class));
        // The location field becomes clickable only once the area data is ready.
        assertTrue(AppDriver.waitFor(() -> create.findViewById(R.id.location).isClickable()));
        // With nothing filled in, the area check is the first one to fail.
        AppDriver.click(create.findViewById(R.id.complete));
        assertTrue(ShadowToast.showedToast("请选择所在地区"));

        AppDriver.click(create.findViewById(R.id.location));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each level holds a single entry, so confirming the picker unchanged yields that
        // province, city and district joined by spaces.
        AppDriver.clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) create.findViewById(R.id.location)).getText().toString());
        ((EditText) create.findViewById(R.id.address)).setText("文一路2号");
        ((EditText) create.findViewById(R.id.name)).setText("赵六");
        ((EditText) create.findViewById(R.id.phone)).setText("1380000");
        AppDriver.click(create.findViewById(R.id.complete));
        // A 7-digit phone number is refused.
        assertTrue(ShadowToast.showedToast("请填写正确手机号"));
        ((EditText) create.findViewById(R.id.phone)).setText("13900000000");
        // The list reply is replaced before saving, so the reload shows the new entry.
        app.api.reply("GET", LIST, "{\"pages\":1,\"list\":[{\"id\":9,\"userName\":\"赵六\",\"userMobile\":\"13900000000\"}]}");
        AppDriver.click(create.findViewById(R.id.complete));
        assertTrue(AppDriver.waitFor(create::isFinishing));
        assertTrue(ShadowToast.showedToast("新增地址成功"));
        // For a new address, addressId is 0, isDefault is 0, and locationId is the chosen district
        // 111.
        assertEquals("{\"locationId\":111,\"isDefault\":0,\"addressId\":0,\"detailAddress\":\"文一路2号\",\"userName\":\"赵六\",\"userMobile\":\"13900000000\"}",
                last("POST").body);
        // the list reloads on the new address
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("赵六")));
    }

    @Test
    public void editAnAddressFromTheList() throws Exception {
        app.api.reply("PUT", LIST, "{\"id\":8,\"userName\":\"王小五\"}");
        Activity list = openList();
        AppDriver.clickText(list.getWindow().getDecorView(), "王五");
        Activity edit = AppDriver.open(AppDriver.nextStarted(CreateOrEditAddressActivity.class));
        // Editing maps the stored locationId 111 back to the three area names.
        assertTrue(AppDriver.waitFor(() -> "浙江省 杭州市 西湖区".equals(((TextView) edit.findViewById(R.id.location)).getText().toString())));
        assertEquals("文三路1号", ((EditText) edit.findViewById(R.id.address)).getText().toString());
        ((EditText) edit.findViewById(R.id.name)).setText("王小五");
        AppDriver.click(edit.findViewById(R.id.complete));
        assertTrue(AppDriver.waitFor(edit::isFinishing));
        assertTrue(ShadowToast.showedToast("修改地址成功"));
        String body = last("PUT").body;
        // Only these fields are checked, so the body's field order and its other fields are free
        // to change.
        assertTrue(body, body.contains("\"addressId\":8") && body.contains("\"userName\":\"王小五\"") && body.contains("\"locationId\":111"));
    }

    @Test
    public void anEditedAddressIsCheckedLikeANewOne() throws Exception {
        Activity list = openList();
        AppDriver.clickText(list.getWindow().getDecorView(), "王五");
        Activity edit = AppDriver.open(AppDriver.nextStarted(CreateOrEditAddressActivity.class));
        ((EditText) edit.findViewById(R.id.phone)).setText("1380000");
        AppDriver.click(edit.findViewById(R.id.complete));
        // The phone check fails first, before the name is looked at.
        assertTrue(ShadowToast.showedToast("请填写正确手机号"));
        ((EditText) edit.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) edit.findViewById(R.id.name)).setText("");
        AppDriver.click(edit.findViewById(R.id.complete));
        assertTrue(ShadowToast.showedToast("请填写收货人姓名"));
        app.settle();
        // After settling, no PUT was sent, because both checks refused.
        assertEquals(null, last("PUT"));
        assertTrue(!edit.isFinishing());
    }

    /** The address list as the mine tab opens it. */
    private static Activity openList() throws Exception {
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("mine", ""));
        // Waits until the listed name appears, which shows the list GET has finished.
        assertTrue(AppDriver.waitFor(() -> AppDriver.onScreen(list.getWindow().getDecorView()).contains("王五")));
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("我的收货地址"));
        return list;
    }

    /**
     * Scans every request and keeps the last one that matches the method on LIST. Returns null
     * when none matches, which the edit-refusal test relies on.
     */
    private ApiStandIn.Request last(String method) {
        ApiStandIn.Request found = null;
        for (ApiStandIn.Request r : app.api.requests()) {
            if (r.method.equals(method) && r.path.equals(LIST)) found = r;
        }
        return found;
    }
}
