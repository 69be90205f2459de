/*
 * Shows a designer certification form with three photo grids, loads the user's existing
 * certification record on start and submits all three photo sets. onCreate sends the record
 * request, and its reply returns through handler as message 4, which feeds setData and
 * initData(int). Those two methods choose which controls show and build one WorksAdapter per grid
 * from the record's status. Tapping a grid's trailing cell stores that grid in currentType and
 * opens the pick-photo popup; camera or album results are uploaded, and checkData appends the
 * upload reply (message 2) to the list currentType selects. Long-press deletion and both
 * RemindDialogs share fields (deleteType, deletePosition, remindStatus) that must be set just
 * before each dialog is shown.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.WorksAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ArtisticWorks;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.IdentityVerifyIndividualVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.MyGridView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.SuccessDialog;
import com.obbedor.zhulogicpro.view.popupWindow.PickPhotoPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the popup's camera and album callbacks, the confirm and cancel callbacks of both
 * RemindDialogs, and click and long-click events for all three grids. Grids are told apart by
 * comparing the parent view with works1, works2 and works3.
 */
public class DesignerCertificationActivity extends BaseActivity implements PickPhotoPopupWindow.ChoosePhotoListener,
        RemindDialog.OnReminderClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Views bound below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title_image)
    ImageView titleImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * Covers the content until the record request from onCreate answers; handler case 4 hides it.
     */
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shown with protocol, complete and text1 to text3 only while the form can be edited.
     */
    @BindView(R.id.reminder_layout)
    LinearLayout reminderLayout;
    /**
     * Grids 1 to 3 pair by their digit with photoList1-3, worksAdapter1-3 and artisticWorks1-3
     * throughout the class.
     */
    @BindView(R.id.works1)
    MyGridView works1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.works2)
    MyGridView works2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.works3)
    MyGridView works3;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.protocol)
    LinearLayout protocol;
    /**
     * Photos per grid, used both as adapter data and as the files sent on submit. Album picks are
     * capped at 9 minus the list size, so a grid holding 4 photos allows 5 more.
     */
    private List<Photo> photoList1;
    private List<Photo> photoList2;
    private List<Photo> photoList3;
    private PickPhotoPopupWindow pickPhotoPopupWindow;
    private WorksAdapter worksAdapter1, worksAdapter2, worksAdapter3;
    /**
     * currentType is the grid (1 to 3) that receives the next upload and stays 0 until a grid's
     * add cell is tapped, in which case checkData adds nothing. deleteType and deletePosition
     * carry a long-pressed photo to the delete confirmation.
     */
    private int currentType,deleteType,deletePosition;
    /**
     * Starts true to match a selected agreement box and a clickable complete button; onViewClicked
     * toggles all three together.
     */
    private boolean isSelect = true;
    private Gson gson = GeneralUtil.getGsonInstance();
    private RemindDialog deleteDialog,permissionDialog;
    private SuccessDialog successDialog;
    private ArtisticWorks artisticWorks1,artisticWorks2,artisticWorks3;
    /**
     * status holds the record's state (0 and 3 editable, 1 and 2 read-only) and stays 0 when no
     * record exists. remindStatus picks which permissions onReminderCommit requests: 1 for camera
     * plus storage, 2 for storage only.
     */
    private int status,remindStatus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.designer_certification);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        pickPhotoPopupWindow = new PickPhotoPopupWindow(this);
        pickPhotoPopupWindow.setChoosePhotoListener(this);
        works1.setOnItemClickListener(this);
        works2.setOnItemClickListener(this);
        works3.setOnItemClickListener(this);
        works1.setOnItemLongClickListener(this);
        works2.setOnItemLongClickListener(this);
        works3.setOnItemLongClickListener(this);
        // One delete dialog and one permission dialog share this activity as listener, so their
        // callbacks must check which one is showing.
        successDialog = new SuccessDialog(this,R.style.remind_dialog);
        deleteDialog = new RemindDialog(this,true,
                "确定删除该图片吗?"
                ,"删除图片","取消","确定");
        deleteDialog.setOnReminderClickListener(this);
        artisticWorks1 = new ArtisticWorks();
        artisticWorks2 = new ArtisticWorks();
        artisticWorks3 = new ArtisticWorks();
        // The lists are created before the record request so that setData and the adapters built
        // by initData work on these same list objects.
        photoList1 = new ArrayList<>();
        photoList2 = new ArrayList<>();
        photoList3 = new ArrayList<>();
        permissionDialog = new RemindDialog(this,false,
                "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机",
                "开启相机权限","暂不开启","开启权限");
        permissionDialog.setOnReminderClickListener(this);
        // Requests the current certification record; the reply reaches handler with what 4.
        OkHttpUtil.OkHttpGet("https://webapi.designer-platform.example/designer_api/auth/designer", handler, 4, this, false);
    }

    /**
     * Statuses 0 and 3 show the submit button, agreement row and hint texts; any other value hides
     * them. Only 1 and 2 also change the title, so an unknown status keeps the layout's title.
     */
    private void initData(int status) {
        if (status == 0||status == 3) {
            complete.setVisibility(View.VISIBLE);
            reminderLayout.setVisibility(View.VISIBLE);
            protocol.setVisibility(View.VISIBLE);
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);
            title.setText("设计师认证");
        } else {
            complete.setVisibility(View.GONE);
            reminderLayout.setVisibility(View.GONE);
            protocol.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            if (status == 1) {
                title.setText("审核中");
            } else if (status == 2) {
                title.setText("已认证");
            }
        }

        // Adapters are rebuilt on every call and receive the status, and each wraps the activity's
        // own list object.
        worksAdapter1 = new WorksAdapter(this, photoList1,status);
        worksAdapter2 = new WorksAdapter(this, photoList2,status);
        worksAdapter3 = new WorksAdapter(this, photoList3,status);
        works1.setAdapter(worksAdapter1);
        works2.setAdapter(worksAdapter2);
        works3.setAdapter(worksAdapter3);
    }

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, so replies
     * run on the UI thread. Each message carries a response body in obj and a request code in
     * what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // Replies arriving after the activity is destroyed are dropped, which keeps them from
        // touching released views.
        if (!isDestroyed()) {
            switch (msg.what) {
                // Upload reply: only status 200 with a non-empty photo list reaches checkData; any
                // other reply leaves the grids unchanged without notice.
                case 2:
                    if (msg.obj != null) {
                        BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                        if (baseBean != null) {
                            if (baseBean.getStatus_code() == 200) {
                                if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                                    checkData(baseBean.getList());
                                }
                            }
                        }
                    }
                    break;
                // Submit reply: on status 200 a success dialog shows and the string "designer" is
                // posted on the default EventBus for subscribers elsewhere.
                case 3:
                    if (msg.obj != null) {
                        Status baseBean = ResponseUtil.responseStatus(msg.obj.toString());
                        if (baseBean != null) {
                            if (baseBean.getStatus_code() == 200) {
                                successDialog.show();
                                EventBus.getDefault().post("designer");
                            }
                        }
                    }
                    // Re-enabled for any reply because sending the request disabled it.
                    complete.setClickable(true);
                    break;
                case 4:
                    if (msg.obj != null) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // builds ApiResult holding an IdentityVerifyIndividualVO rather than a raw
                        // map.
                        Type type = new TypeToken<ApiResult<IdentityVerifyIndividualVO>>() {
                        }.getType();
                        ApiResult<IdentityVerifyIndividualVO> apiResult = gson.fromJson(msg.obj.toString(), type);
                        // The response body is passed to setData only when its data is present;
                        // with no record yet the empty form is shown for a first certification.
                        IdentityVerifyIndividualVO designerVO = apiResult.getData();
                        if (designerVO != null) {
                            setData(designerVO);
                        } else {
                            initData(status);
                        }
                    }
                    // The loading cover is hidden even when the body is null.
                    cover.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the status first so initData builds adapters for the right mode, then copies the
     * first three works' files into grids 1 to 3 in order. A record with four works ignores the
     * fourth; a record with two leaves grid 3 empty. Works with null or empty file lists add
     * nothing.
     */
    private void setData(IdentityVerifyIndividualVO designerVO) {
        status = designerVO.getStatus();
        initData(status);
        if (designerVO.getWorks() != null && designerVO.getWorks().size() > 0) {
            for (int i = 0; i < designerVO.getWorks().size(); i++) {
                if (i == 0) {
                    if (designerVO.getWorks().get(i).getWorkFiles() != null && designerVO.getWorks().get(i).getWorkFiles().size() > 0) {
                        photoList1.addAll(designerVO.getWorks().get(i).getWorkFiles());
                    }
                }
                if (i == 1) {
                    if (designerVO.getWorks().get(i).getWorkFiles() != null && designerVO.getWorks().get(i).getWorkFiles().size() > 0) {
                        photoList2.addAll(designerVO.getWorks().get(i).getWorkFiles());
                    }
                }
                if (i == 2) {
                    if (designerVO.getWorks().get(i).getWorkFiles() != null && designerVO.getWorks().get(i).getWorkFiles().size() > 0) {
                        photoList3.addAll(designerVO.getWorks().get(i).getWorkFiles());
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed picks are ignored. Request code 1 comes from an album start(1) and 2
        // from a camera start(2).
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // Both branches read the selected image paths from the EasyPhotos result
                    // extra.
                    ArrayList<String> photos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (photos != null && photos.size() > 0) {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < photos.size(); i++) {
                            try {
                                // A photo whose conversion throws is skipped while the rest are
                                // still uploaded.
                                String path = PictureUtil.bitmapToPath(photos.get(i));
                                files.add(new File(path));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // All converted files go in one upload request whose reply arrives as what
                        // 2.
                        OkHttpUtil.OkHttpPostFile(files, "https://webapi.designer-platform.example/designer_api/files/upload", handler, 2, 17, this);
                    }
                    break;
                }
                case 2: {
                    ArrayList<String> cameras = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (cameras != null && cameras.size() > 0) {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < cameras.size(); i++) {
                            try {
                                // Only camera shots are corrected before conversion; album picks
                                // go straight to bitmapToPath.
                                PictureUtil.correctImage(cameras.get(i));
                                String path = PictureUtil.bitmapToPath(cameras.get(i));
                                files.add(new File(path));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        OkHttpUtil.OkHttpPostFile(files, "https://webapi.designer-platform.example/designer_api/files/upload", handler, 2, 17, this);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the camera plus storage request and code 2 the storage-only request, both sent
        // from onReminderCommit; only the first result is checked, which is CAMERA for code 1.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    GeneralUtil.showToast(this,"请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // currentType was set when the grid was tapped, so the album cap counts that
                    // grid's current photos.
                    if (currentType == 1) {
                        EasyPhotos.createAlbum(this,
                                false,
                                GlideEngine.getInstance()
                        )
                                .setPuzzleMenu(false)
                                .setCount(9-photoList1.size())
                                .start(1);
                    } else if (currentType == 2) {
                        EasyPhotos.createAlbum(this,
                                false,
                                GlideEngine.getInstance()
                        )
                                .setPuzzleMenu(false)
                                .setCount(9-photoList2.size())
                                .start(1);
                    } else if (currentType == 3) {
                        EasyPhotos.createAlbum(this,
                                false,
                                GlideEngine.getInstance()
                        )
                                .setPuzzleMenu(false)
                                .setCount(9-photoList3.size())
                                .start(1);
                    }
                } else {
                    GeneralUtil.showToast(this,"请打开本地存储权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void takeCamera() {
        // The camera path needs both camera and storage permission; otherwise the permission
        // dialog opens in camera mode.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                    .start(2);
        } else {
            permissionDialog.show();
            // Title and text are reset on each showing because the same dialog also serves the
            // storage request.
            permissionDialog.setTitleContent("开启相机权限");
            permissionDialog.setContent("为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机");
            remindStatus = 1;
        }
    }

    @Override
    public void takePhoto() {
        // The album path only needs storage permission; remindStatus 2 makes a confirm request
        // just that.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionDialog.show();
            permissionDialog.setTitleContent("开启存储权限");
            permissionDialog.setContent("为了存储照片或者使用扫一扫功能、以及更换头像设置，我们需要获取存储权限来访问您的相册");
            remindStatus = 2;
        } else {
            if (currentType == 1) {
                EasyPhotos.createAlbum(this,
                        false,
                        GlideEngine.getInstance()
                )
                        .setPuzzleMenu(false)
                        .setCount(9-photoList1.size())
                        .start(1);
            } else if (currentType == 2) {
                EasyPhotos.createAlbum(this,
                        false,
                        GlideEngine.getInstance()
                )
                        .setPuzzleMenu(false)
                        .setCount(9-photoList2.size())
                        .start(1);
            } else if (currentType == 3) {
                EasyPhotos.createAlbum(this,
                        false,
                        GlideEngine.getInstance()
                )
                        .setPuzzleMenu(false)
                        .setCount(9-photoList3.size())
                        .start(1);
            }
        }
    }

    /**
     * Appends the uploaded photos to the grid currentType names and hands the same list back to
     * its adapter.
     */
    private void checkData(List<Photo> list) {
        switch (currentType) {
            case 1:
                photoList1.addAll(list);
                worksAdapter1.setPhotoList(photoList1);
                break;
            case 2:
                photoList2.addAll(list);
                worksAdapter2.setPhotoList(photoList2);
                break;
            case 3:
                photoList3.addAll(list);
                worksAdapter3.setPhotoList(photoList3);
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses whichever dialog is showing; both share this listener, so each is checked.
     */
    @Override
    public void onReminderCancel() {
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // The delete branch removes the photo stored by onItemLongClick; the size check skips the
        // removal if the list has shrunk since, for example a stored position 4 on a list now
        // holding 4 photos.
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            switch (deleteType) {
                case 1:
                    if (deletePosition < photoList1.size()) {
                        photoList1.remove(deletePosition);
                        worksAdapter1.setPhotoList(photoList1);
                    }
                    break;
                case 2:
                    if (deletePosition < photoList2.size()) {
                        photoList2.remove(deletePosition);
                        worksAdapter2.setPhotoList(photoList2);
                    }
                    break;
                case 3:
                    if (deletePosition < photoList3.size()) {
                        photoList3.remove(deletePosition);
                        worksAdapter3.setPhotoList(photoList3);
                    }
                    break;
                default:
                    break;
            }
        }
        // remindStatus chooses request code 1 (camera plus storage) or 2 (storage only), matching
        // the cases in onRequestPermissionsResult.
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            if (remindStatus == 1) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes all pending callbacks and messages, so no reply is handled after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The add cell sits at the position equal to the photo count, one past the last photo: with 3
     * photos only position 3 opens the picker, and taps on photos do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == works1) {
            if (position == photoList1.size()) {
                currentType = 1;
                // The popup is anchored at the grid's parent view and shown at the bottom.
                pickPhotoPopupWindow.showPop((View) works1.getParent(), Gravity.BOTTOM, 0, 0);
            }
        } else if (parent == works2) {
            if (position == photoList2.size()) {
                currentType = 2;
                pickPhotoPopupWindow.showPop((View) works2.getParent(), Gravity.BOTTOM, 0, 0);
            }
        } else if (parent == works3) {
            if (position == photoList3.size()) {
                currentType = 3;
                pickPhotoPopupWindow.showPop((View) works3.getParent(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Deletion is offered only while the record is editable (not 1 or 2). Returning true
        // always consumes the long press, so no click follows it.
        if (status != 1 && status != 2) {
            if (parent == works1) {
                // deleteType and deletePosition are stored for onReminderCommit, which runs after
                // the dialog is confirmed.
                if (position < photoList1.size()) {
                    deleteDialog.show();
                    deleteType = 1;
                    deletePosition = position;
                }
            } else if (parent == works2) {
                if (position < photoList2.size()) {
                    deleteDialog.show();
                    deleteType = 2;
                    deletePosition = position;
                }
            } else if (parent == works3) {
                if (position < photoList3.size()) {
                    deleteDialog.show();
                    deleteType = 3;
                    deletePosition = position;
                }
            }
        }
        return true;
    }

    @OnClick({R.id.back, R.id.complete, R.id.select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                // Each of the three grids needs at least one photo before submitting.
                if (photoList1.size() == 0 || photoList2.size() == 0 || photoList3.size() ==0) {
                    GeneralUtil.showToast(this,"请至少上传三套作品案例");
                    return;
                }
                IdentityVerifyIndividualVO designerVO = new IdentityVerifyIndividualVO();
                List<ArtisticWorks> list = new ArrayList<>();
                // The three ArtisticWorks objects are reused across submits, so each submit
                // overwrites their file lists with the current grid lists.
                artisticWorks1.setWorkFiles(photoList1);
                list.add(artisticWorks1);
                artisticWorks2.setWorkFiles(photoList2);
                list.add(artisticWorks2);
                artisticWorks3.setWorkFiles(photoList3);
                list.add(artisticWorks3);
                designerVO.setWorks(list);
                designerVO.setChannel("2");
                // Sends the record as JSON; the reply arrives as what 3.
                OkHttpUtil.OkHttpPostJson(new Gson().toJson(designerVO), "https://webapi.designer-platform.example/designer_api/auth/designer", handler, 3, this, true);
                // Disabled until the reply so repeated taps send no duplicate submits.
                complete.setClickable(false);
                break;
            case R.id.select:
                // Unticking the agreement greys and disables the submit button; ticking it
                // restores the colour and clickability.
                if (isSelect) {
                    isSelect = false;
                    select.setImageResource(R.mipmap.unselect);
                    complete.setBackgroundColor(ContextCompat.getColor(this,R.color.color_b5));
                    complete.setClickable(false);
                } else {
                    isSelect = true;
                    select.setImageResource(R.mipmap.selected);
                    complete.setBackgroundColor(ContextCompat.getColor(this,R.color.color_e56a69));
                    complete.setClickable(true);
                }
                break;
            default:
                break;
        }
    }
}
