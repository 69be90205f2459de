/*
 * Lets the user attach one payment voucher image to an order and submit it. When a PayInfo extra
 * is present, onCreate fetches the order's payment info so that any voucher already on the server
 * is shown. Tapping the image opens a picker popup. Its album or camera choice checks runtime
 * permissions, then launches EasyPhotos, and onActivityResult stores the chosen path and previews
 * it. Commit converts the image and uploads it as a file. The handler then links the returned file
 * id into payInfo and posts it as JSON for the order. Network replies share one handler, which
 * acts on message codes 1, 2 and 3.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.CertificateFile;
import com.obbedor.zhulogicpro.entity.CertificateRequestVO;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.popupWindow.PickPhotoPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChoosePhotoListener so the popup's camera and album choices land in takeCamera and
 * takePhoto.
 */
public class UploadVoucherActivity extends BaseActivity implements PickPhotoPopupWindow.ChoosePhotoListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.image_layout)
    RelativeLayout imageLayout;
    @BindView(R.id.demo)
    ImageView demo;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.camera)
    ImageView camera;

    private PickPhotoPopupWindow pickPhotoPopupWindow;

    /**
     * Order payment record taken from the intent; when null, no payment info is fetched and a
     * finished upload sends no submission.
     */
    private PayInfo payInfo;
    /**
     * Local path of the picked image; null until a pick succeeds, and a voucher shown from the
     * server in code 1 does not set it.
     */
    private String path;
    /**
     * Files made by bitmapToPath for upload; onDestroy deletes any that still exist.
     */
    private List<File> deleteFiles = new ArrayList<>();
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_voucher);
        ButterKnife.bind(this);

        payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");

        pickPhotoPopupWindow = new PickPhotoPopupWindow(this);
        pickPhotoPopupWindow.setChoosePhotoListener(this);

        // Two equal squares share the screen width minus 59dp of gaps; e.g. a 1080px screen where
        // dip2px gives 177px for 59dp yields (1080 - 177) / 2 = 451px per side.
        int width = (DensityUtil.getScreenSize(this).x - DensityUtil.dip2px(this, 59)) / 2;
        imageLayout.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width);
        // The demo square gets a 23dp left margin to sit apart from the upload square.
        param.leftMargin = DensityUtil.dip2px(this, 23);
        demo.setLayoutParams(param);

        titleImage.setImageResource(R.mipmap.online_custom);

        // Without a PayInfo there is no order id to query; the reply arrives as handler code 1.
        if (payInfo != null) {
            OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/stageOrders/payment_info/v2/" + payInfo.getOrderId(), handler, 1, this, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name must match the one passed to onPageEnd in onPause so the page session pairs up
        // in analytics.
        MobclickAgent.onPageStart("上传凭证");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("上传凭证");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave the current image and path unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picked from the album
                case 1:
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        // Only the first result is used, matching the picker's limit of one image.
                        path = resultPaths.get(0);
                        Glide.with(UploadVoucherActivity.this).load(path).into(iv);
                        // Hides the camera icon once a preview fills the image view.
                        camera.setVisibility(View.GONE);
                    }
                    break;
                // taken with the camera
                case 2:
                    ArrayList<String> result = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (result != null && result.size() > 0) {
                        try {
                            // Camera shots pass through correctImage first; if it throws, the
                            // error is only logged and the path is still accepted.
                            PictureUtil.correctImage(result.get(0));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        path = result.get(0);
                        Glide.with(UploadVoucherActivity.this).load(path).into(iv);
                        camera.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes match those used in takeCamera (1) and takePhoto (2); on a grant, the
        // matching picker is launched as if the first call had succeeded.
        switch (requestCode) {
            case 1:
                // Only the first grant result is checked, which for code 1 is the camera
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera results come back to onActivityResult under request code 2.
                    EasyPhotos.createCamera(UploadVoucherActivity.this).setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider").start(2);
                } else {
                    GeneralUtil.showToast(UploadVoucherActivity.this, "请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Album allows one image with the puzzle menu hidden; results return under
                    // request code 1.
                    EasyPhotos.createAlbum(UploadVoucherActivity.this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(1);
                } else {
                    GeneralUtil.showToast(UploadVoucherActivity.this, "请打开本地存储权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void takeCamera() {
        // Camera and storage permission are both needed; if either is missing, both are requested
        // together under code 1 and the camera opens from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(UploadVoucherActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(UploadVoucherActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(UploadVoucherActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            EasyPhotos.createCamera(UploadVoucherActivity.this).setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider").start(2);
        }
    }

    @Override
    public void takePhoto() {
        // The album needs storage permission only, requested under code 2.
        if (ContextCompat.checkSelfPermission(UploadVoucherActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(UploadVoucherActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            EasyPhotos.createAlbum(UploadVoucherActivity.this, false, GlideEngine.getInstance())
                    .setPuzzleMenu(false)
                    .setCount(1)
                    .start(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so a late network reply cannot update views or start activities
        // after destruction.
        handler.removeCallbacksAndMessages(null);

        // Removes the converted upload files; the exists check skips files already gone.
        if (deleteFiles.size() > 0) {
            for (File file : deleteFiles) {
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.commit, R.id.iv, R.id.title_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_image:
                // Chat opens only when the Udesk login flag is set; the PUT that follows uses code
                // 0, which handleMessage has no case for, so its reply is ignored.
                if (User.isLoginUdesk) {
                    UdeskSDKManager.getInstance().entryChat(this);
                    OkHttpUtil.OkHttpPut("", "https://webapi.example/designer_api/notices/online_message/delete", handler, 0, this);
                }
                break;
            case R.id.iv:
                // Shown at the bottom, anchored on the image's parent; its choices call back into
                // takeCamera or takePhoto.
                pickPhotoPopupWindow.showPop((View) iv.getParent(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.commit:
                // Commit needs a locally picked image; a voucher only shown from the server cannot
                // be sent again without picking one.
                if (path != null) {
                    try {
                        // Converts the picked image into a new file, which is recorded in
                        // deleteFiles so onDestroy can remove it.
                        String newPath = PictureUtil.bitmapToPath(path);
                        List<File> fileList = new ArrayList<>();
                        File file = new File(newPath);
                        fileList.add(file);
                        deleteFiles.add(file);
                        // The upload reply arrives as handler code 2.
                        OkHttpUtil.OkHttpPostFile(fileList, "https://webapi.example/designer_api/files/upload", handler, 2, 13, this);
                        // Blocks repeat uploads until the handler's code 2 or code 3 reply
                        // re-enables the button.
                        commit.setClickable(false);
                    } catch (IOException e) {
                        // On a conversion failure nothing is sent and the button stays enabled.
                        e.printStackTrace();
                    }
                } else {
                    GeneralUtil.showToast(this, "请上传凭证");
                }
                break;
        }
    }

    /**
     * Created on the main thread with the activity, so it runs replies there and can touch views
     * directly. Code 1 is payment info, 2 the file upload, 3 the certificate submission.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // Shows any voucher already stored: the first list item's certificate file
                        // key is loaded as the image source, skipping the memory cache so an older
                        // in-memory copy for that key is not reused.
                        BaseBean baseBean = ResponseUtil.readPaymentInfo(msg.obj.toString());
                        if (baseBean != null && baseBean.getStatus_code() == 200) {
                            if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                                CertificateRequestVO certificateRequestVO = (CertificateRequestVO) baseBean.getList().get(0);
                                if (certificateRequestVO.getCertificateFile() != null && certificateRequestVO.getCertificateFile().getKey() != null) {
                                    Glide.with(UploadVoucherActivity.this).load(certificateRequestVO.getCertificateFile().getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(iv);
                                    camera.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        // The first Photo of a successful upload supplies the id that links the
                        // file to payInfo as its certificate. The order is then posted as JSON and
                        // answered under code 3.
                        BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                        if (baseBean != null && baseBean.getStatus_code() == 200) {
                            if (baseBean.getList() != null && baseBean.getList().size() > 0 && payInfo != null) {
                                Photo photo = (Photo) baseBean.getList().get(0);
                                CertificateFile certificateFile = new CertificateFile();
                                certificateFile.setId(photo.getId());
                                payInfo.setCertificateFile(certificateFile);
                                OkHttpUtil.OkHttpPostJson(new Gson().toJson(payInfo), PrimaryBean.UPLOAD_CERTIFICATE_URL(payInfo.getOrderId()), handler, 3, UploadVoucherActivity.this, true);
                                // Leaves the switch early so the button stays disabled until code
                                // 3 arrives.
                                break;
                            }
                        }
                    }
                    // Re-enabled when no submit was sent, so the user can retry. The button stays
                    // disabled while the code 3 submit is pending.
                    commit.setClickable(true);
                    break;
                case 3:
                    if (msg.obj != null) {
                        // On success, broadcasts the orderRefresh action, opens
                        // WaitingAffirmActivity with this order id, closes OrderLogActivity
                        // through AppManager and finishes this screen.
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            sendBroadcast(new Intent("orderRefresh"));
                            Intent intent = new Intent(UploadVoucherActivity.this, WaitingAffirmActivity.class);
                            intent.putExtra("id", payInfo.getOrderId());
                            startActivity(intent);
                            AppManager.getAppManager().finishActivity(OrderLogActivity.class);
                            finish();
                        }
                    }
                    // Re-enabled after any code 3 reply, including failures, so a failed submit
                    // can be retried.
                    commit.setClickable(true);
                    break;
            }
        }
    };
}
