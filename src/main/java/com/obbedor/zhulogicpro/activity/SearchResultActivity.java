/*
 * Hosts the results screen. onCreate adds a MaterialBaseFragment to mainFrame and shows the
 * incoming keyword in a search bar, or, when an imageUrl extra is present, shows the image in
 * place of the bar. Tapping the bar reopens SearchActivity for a result (request 1), and tapping
 * the image opens CropActivity (request 2). onActivityResult turns each answer into a ScreenVO
 * posted on the default EventBus. Cancel and back also ask AppManager to finish ScanningActivity,
 * and the camera button checks the camera permission and shows RemindDialog, whose commit requests
 * it with code 1.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ScreenVO;
import com.obbedor.zhulogicpro.fragment.MaterialBaseFragment;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseFragmentActivity implements RemindDialog.OnReminderClickListener {

    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.myCropImage)
    RoundImageView myCropImage;
    @BindView(R.id.image_layout)
    RelativeLayout imageLayout;
    @BindView(R.id.camera)
    ImageView camera;
    /**
     * Path of the image shown in myCropImage, passed as "path" to CropActivity; null for a keyword
     * search.
     */
    private String imageUrl;
    /**
     * Last crop area returned by CropActivity; null until a crop returns one.
     */
    private RectF rectF;

    private RemindDialog remindDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        ButterKnife.bind(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainFrame, new MaterialBaseFragment());
        fragmentTransaction.commit();

        // The keyword is only displayed; the field is made non-focusable so it cannot be edited
        // here.
        if (getIntent().getStringExtra("keyword") != null) {
            text.setText(getIntent().getStringExtra("keyword"));
            text.setFocusable(false);
        }

        imageUrl = getIntent().getStringExtra("imageUrl");
        // An image search hides the keyword bar and shows the image. Without imageUrl the bar
        // shows and the image section stays hidden.
        if (imageUrl != null) {
            searchLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);
            myCropImage.setVisibility(View.VISIBLE);
            text.setFocusable(false);
            // Loaded center-cropped and without Glide's memory cache, so a new image at the same
            // path is not served from memory.
            Glide.with(this).load(imageUrl).apply(new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true))
                    .into(myCropImage);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
            myCropImage.setVisibility(View.GONE);
        }

        remindDialog = new RemindDialog(this, false, "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机", "开启相机权限", "暂不开启", "开启权限");
        remindDialog.setOnReminderClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data.getStringExtra("keyword") != null) {
                        text.setText(data.getStringExtra("keyword"));
                        // The new keyword is shown and posted as a ScreenVO carrying only the
                        // keyword, for subscribers on the default bus.
                        ScreenVO screenVO = new ScreenVO();
                        screenVO.setKeyword(text.getText().toString());
                        EventBus.getDefault().post(screenVO);
                    }
                    break;
                case 2:
                    // Request 2 comes from CropActivity. The rect is kept so the next crop starts
                    // from it, and the new image url is posted as a ScreenVO for the result lists.
                    rectF = data.getParcelableExtra("rectF");
                    if (data.getStringExtra("imageUrl") != null) {
                        ScreenVO imageVO = new ScreenVO();
                        imageVO.setImageUrl(data.getStringExtra("imageUrl"));
                        EventBus.getDefault().post(imageVO);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.search_layout, R.id.cancel, R.id.myCropImage, R.id.back, R.id.camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                Intent intent = new Intent(this, SearchActivity.class);
                // SearchActivity checks only that "tag" is non-null. This empty value is therefore
                // enough to make it return the keyword instead of opening another results screen.
                intent.putExtra("tag", "");
                startActivityForResult(intent, 1);

                break;
            case R.id.cancel:
                // Cancel and back behave the same: ScanningActivity is finished through AppManager
                // as well as this screen.
                AppManager.getAppManager().finishActivity(ScanningActivity.class);
                finish();
                break;
            case R.id.myCropImage:
                Intent intent2 = new Intent(this, CropActivity.class);
                intent2.putExtra("path", imageUrl);
                // The previous crop area is passed only after an earlier crop has returned one.
                if (rectF != null) {
                    intent2.putExtra("rectF", rectF);
                }
                startActivityForResult(intent2, 2);
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity(ScanningActivity.class);
                finish();
                break;
            case R.id.camera:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    remindDialog.show();
                    return;
                }
                startActivity(new Intent(SearchResultActivity.this, CameraActivity.class));
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // Code 1 here is a permission request, separate from request 1 handled in
        // onActivityResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }
}
