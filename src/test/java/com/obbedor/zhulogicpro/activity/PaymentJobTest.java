/*
 * Covers the pay flow for one order: the bank-card screen that shows the payee, the voucher upload
 * that submits a certificate, and the offline transfer that applies with the payer's name. setUp
 * builds the PayInfo that every screen receives as its "payInfo" extra: order 11, code D2001,
 * amount 300 and stage 首款 at 30%. tearDown resets EasyPhotos.ALBUM_FILES and User.accessToken.
 * Both are static, so leftovers would carry into the next test.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.User;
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
import java.util.List;

/** Paying an order by bank card and uploading the transfer voucher. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    @Rule
    public final AppDriver app = new AppDriver("t1");
    /**
     * Rebuilt before each test, so a test that sets a remit code does not affect the others.
     */
    private PayInfo payInfo;

    @Before
    public void setUp() throws Exception {
        payInfo = new PayInfo();
        payInfo.setOrderId(11);
        payInfo.setCode("D2001");
        payInfo.setAmountDisplay(300);
        payInfo.setPaymentStage("首款");
        payInfo.setPaymentStagePercent(30);
    }

    /**
     * Both fields are static and outlive the activity, so they are cleared after every test.
     */
    @After
    public void tearDown() throws Exception {
        EasyPhotos.ALBUM_FILES.clear();
        User.accessToken = null;
    }

    @Test
    public void bankCardPayShowsThePayeeAndLeadsToTheVoucher() throws Exception {
        app.api.reply("GET", "/designer_api/pay/bank_info/11",
                "{\"bankAccount\":\"6222 0001\",\"bankName\":\"城东银行\",\"bankUserName\":\"木作家居\",\"phoneNum\":\"400-100\"}");
        Activity bank = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), BankcardPayActivity.class).putExtra("payInfo", payInfo));
        View root = bank.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("城东银行")));
        List<String> texts = AppDriver.texts(root);
        // The stage line is built from the stage name and its percent, so 首款 and 30 give
        // 首款（总价30%）.
        assertTrue(texts.toString(), texts.containsAll(List.of("D2001", "首款（总价30%）", "6222 0001", "木作家居", "400-100")));
        AppDriver.click(bank.findViewById(R.id.footer));
        // The footer hands the same PayInfo, with order id 11, to the upload screen and closes the
        // bank screen.
        assertEquals(11, ((PayInfo) AppDriver.nextStarted(UploadVoucherActivity.class).getSerializableExtra("payInfo")).getOrderId());
        assertTrue(bank.isFinishing());
    }

    @Test
    public void uploadedVoucherIsSubmittedForTheOrder() throws Exception {
        // Putting the picture in ALBUM_FILES makes the photo picker return it. Without the storage
        // permission the take-photo path would not run.
        File photo = AppDriver.picture("voucher.png");
        EasyPhotos.ALBUM_FILES.add(photo.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // reply returns the fake api, so the stubs chain. The upload reply's id 5 must reappear in
        // the certificate body.
        app.api.reply("GET", "/designer_api/stageOrders/payment_info/v2/11", "{\"state\":\"0\"}")
                .reply("POST", "/designer_api/files/upload", "[{\"id\":5,\"key\":\"up/voucher.jpg\"}]")
                .reply("POST", "/designer_api/stageOrders/11/certificate", null);
        Activity upload = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), UploadVoucherActivity.class).putExtra("payInfo", payInfo));
        app.settle();
        AppDriver.click(upload.findViewById(R.id.commit));
        // Committing before any picture is chosen only toasts and sends nothing.
        assertTrue(ShadowToast.showedToast("请上传凭证"));

        AppDriver.click(upload.findViewById(R.id.iv));
        // The image view opens a popup. Choosing takePhoto there picks up the album file queued
        // above.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.takePhoto).performClick();
        // The camera placeholder hides once a picture is set, so the commit below has a voucher to
        // upload.
        assertTrue(AppDriver.waitFor(() -> upload.findViewById(R.id.camera).getVisibility() == View.GONE));
        AppDriver.click(upload.findViewById(R.id.commit));
        assertTrue(AppDriver.waitFor(upload::isFinishing));
        // On success the screen closes and opens the waiting screen with the order id as "id".
        assertEquals(11, AppDriver.nextStarted(WaitingAffirmActivity.class).getIntExtra("id", 0));
        String body = app.api.requests().stream().filter(r -> r.path.equals("/designer_api/stageOrders/11/certificate"))
                .findFirst().get().body;
        // The certificate refers to the uploaded file only by the id the upload returned, plus the
        // order id.
        assertTrue(body, body.contains("\"certificateFile\":{\"id\":5}") && body.contains("\"orderId\":11"));
    }

    @Test
    public void offlineTransferNeedsThePayerNameThenApplies() throws Exception {
        payInfo.setRemitCode("R-88");
        app.api.reply("GET", "/designer_api/stageOrders/11/account_name", null)
                .reply("POST", "/designer_api/stageOrders/11/apply_receive", null);
        Activity offline = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), OfflineTransferActivity.class).putExtra("payInfo", payInfo));
        app.settle();
        // The remit code set on PayInfo must appear on the offline screen.
        assertTrue(AppDriver.texts(offline.getWindow().getDecorView()).contains("R-88"));
        AppDriver.click(offline.findViewById(R.id.commit));
        // An empty payer name is refused with a toast before any apply request.
        assertTrue(ShadowToast.showedToast("请填写甲方付款账号户名"));
        ((EditText) offline.findViewById(R.id.edit)).setText("林一");
        AppDriver.click(offline.findViewById(R.id.commit));
        AppDriver.dialog();
        // The apply request is found by path suffix, and its body must carry the typed name and
        // order 11.
        String body = app.api.requests().stream().filter(r -> r.path.endsWith("/apply_receive")).findFirst().get().body;
        assertTrue(body, body.contains("\"accountName\":\"林一\"") && body.contains("\"orderId\":11"));
    }
}
