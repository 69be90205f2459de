/*
 * Runs the company certification screen, where the user fills in five text fields, attaches one
 * authorization image and sends the form to the server, or views and deletes an existing record.
 * An IdentityVerifyCompanyVO passed in the launching intent sets the int status, and status
 * decides which fields can be edited and which request the bottom button sends. Every network call
 * gets the shared handler and a code from 1 to 4, and initData routes each reply by that code.
 * Photo picking starts from PickPhotoPopupWindow callbacks. These lead through permission requests
 * to EasyPhotos and then onActivityResult, which uploads the chosen files and stores the returned
 * Photo for the form. The delete and submit replies post the string "company" on the EventBus
 * default bus.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.IdentityVerifyCompanyVO;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;
import com.obbedor.zhulogicpro.view.dialog.OptionDialog;
import com.obbedor.zhulogicpro.view.dialog.SuccessDialog;
import com.obbedor.zhulogicpro.view.popupWindow.PickPhotoPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The two photo-source callbacks of PickPhotoPopupWindow.ChoosePhotoListener are takeCamera and
 * takePhoto, and both use the same request codes that onActivityResult and
 * onRequestPermissionsResult switch on.
 */
public class CompanyCertificationActivity extends BaseActivity implements PickPhotoPopupWindow.ChoosePhotoListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.business_username)
    EditText businessUsername;
    @BindView(R.id.business_code)
    EditText businessCode;
    @BindView(R.id.business_person)
    EditText businessPerson;
    @BindView(R.id.business_person_code)
    EditText businessPersonCode;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.business_layout)
    RelativeLayout businessLayout;
    @BindView(R.id.demo)
    LinearLayout demo;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.select_layout)
    LinearLayout selectLayout;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Used only to serialize the request body for the create and update calls.
     */
    private Gson gson = GeneralUtil.getGsonInstance();
    //图片上传选择栏
    private PickPhotoPopupWindow pickPhotoPopupWindow;
    /**
     * Holds the authorization image that goes into the form. It is set by a successful upload
     * reply or by a loaded record, and submission is blocked while it is null.
     */
    private Photo photo;
    //下载提示框
    private DownloadDialog downloadDialog;
    //认证提交成功弹出框
    private SuccessDialog successDialog;
    /**
     * The record from the "data" extra, possibly null. Its id is reused for the delete URL and the
     * update body, which is why it stays in a field after setData.
     */
    private IdentityVerifyCompanyVO identityVerifyCompanyVO;
    /**
     * Built only when a status-2 record has a non-null id, so the right icon does nothing
     * otherwise.
     */
    private OptionDialog optionDialog;
    /**
     * Stays 0 when no record was passed. 0 and 3 keep the form editable and send a POST or a PUT,
     * 1 hides the submit button, and 2 turns the button press into a delete.
     */
    private int status;
    /**
     * Starts true to match the submit button, which starts clickable.
     */
    private boolean isSelect = true;
    /**
     * A single filter instance is shared by all five text fields.
     */
    private MyInputFilter myInputFilter = new MyInputFilter();

    /**
     * Constructed with the activity, so the handler runs initData on the thread that created it,
     * the main thread, which lets the replies touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business);

        // Binding must follow setContentView so that the @BindView ids resolve to inflated views.
        ButterKnife.bind(this);
        title.setText("企业认证");

        pickPhotoPopupWindow = new PickPhotoPopupWindow(this);
        pickPhotoPopupWindow.setChoosePhotoListener(this);
        //下载提示框
        downloadDialog = new DownloadDialog(this);
        downloadDialog.setMessage("文件下载中");
        //认证提交成功弹出框
        successDialog = new SuccessDialog(this, R.style.remind_dialog);

        // Making the header focusable in touch mode gives the screen a non-input view that can
        // hold focus.
        header.setFocusable(true);
        header.setFocusableInTouchMode(true);

        // setData runs before the filters are attached, so prefilled values from the record are
        // not passed through MyInputFilter or cut at 30 characters by setText.
        identityVerifyCompanyVO = (IdentityVerifyCompanyVO) getIntent().getSerializableExtra("data");
        if (identityVerifyCompanyVO != null) {
            setData(identityVerifyCompanyVO);
        }

        //输入框限制输入30字符并且不输入非法字符
        realName.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(30)});
        businessUsername.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(30)});
        businessCode.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(30)});
        businessPerson.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(30)});
        businessPersonCode.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(30)});

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Width is 0 until layout has run, so the guard skips the early focus event. With a width
        // of 900, both views get a height of 900 * 2 / 3 = 600.
        if (businessLayout.getWidth() > 0) {
            // The third argument is a layout weight of 1, and the demo view is given the same
            // height as the upload area.
            businessLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, businessLayout.getWidth() * 2 / 3, 1));
            demo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, businessLayout.getWidth() * 2 / 3, 1));
        }
    }

    private void initData(Message msg) {
        // Replies can arrive after the screen has closed, so messages for a destroyed activity are
        // dropped without touching views or dialogs.
        if (!this.isDestroyed()) {
            switch (msg.what) {
                //删除企业认证记录
                case 1:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            EventBus.getDefault().post("company");
                            AppManager.getAppManager().finishActivity(DesignerResultActivity.class);
                            finish();
                        } else {
                            GeneralUtil.showToast(this, "删除失败");
                        }
                    }
                    break;
                //下载文件
                case 2:
                    if (msg.obj != null) {
                        // msg.obj carries the local path of the downloaded file.
                        File temp = new File(msg.obj.toString());
                        try {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            //设置intent的action属性
                            intent.setAction(Intent.ACTION_VIEW);
                            //获取文件的MIME类型
                            String type = GeneralUtil.getMIMEType(temp);

                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //使用FileProvider访问私有目录下的文件
                                uri = FileProvider.getUriForFile(this, "com.obbedor.zhulogicpro.fileprovider", temp);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                uri = Uri.fromFile(temp);
                            }
                            intent.setDataAndType(uri, type);
                            //跳转到该页面
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            GeneralUtil.showToast(this, "您的设备中可能没有包含可以打开此类型文件的应用");
                        }
                    }
                    break;
                //上传图片
                case 3:
                    if (msg.obj != null) {
                        BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                        // Only the first returned Photo is kept, because the album picker is
                        // limited to one image. Hiding the layout swaps the upload prompt for the
                        // loaded image.
                        if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null && baseBean.getList().size() > 0) {
                            List<Photo> photos = baseBean.getList();
                            if (CollUtil.isNotEmpty(photos)) {
                                photo = photos.get(0);
                                // The key from the upload reply is loaded as it is, while setData
                                // puts a fixed base address in front of a stored record's key.
                                Glide.with(this).load(photos.get(0).getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(img);
                                layout.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                //创建企业认证
                case 4:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            //展示提交成功对话框
                            successDialog.show();
                            EventBus.getDefault().post("company");
                        }
                    }
                    // Runs for every reply, null or not, because submitting disabled the button to
                    // stop a second request while one is pending.
                    complete.setClickable(true);
                    break;
            }
        }
    }

    //Bean文件转视图
    private void setData(IdentityVerifyCompanyVO identityVerifyCompanyVO) {
        status = identityVerifyCompanyVO.getStatus();
        // With status 0 the fields stay empty and editable.
        if (status != 0) {
            //status不等于0展示数据
            realName.setText(identityVerifyCompanyVO.getCompanyName());
            businessCode.setText(identityVerifyCompanyVO.getRegCode());
            businessUsername.setText(identityVerifyCompanyVO.getLegalPerson());
            businessPerson.setText(identityVerifyCompanyVO.getAgent());
            businessPersonCode.setText(identityVerifyCompanyVO.getIdNumber());
            if (identityVerifyCompanyVO.getEvidenceMaterialFile() != null) {
                // skipMemoryCache(true) stops Glide from drawing an image kept in memory from an
                // earlier load.
                Glide.with(this).load("https://oss.vendor.example/" + identityVerifyCompanyVO.getEvidenceMaterialFile().getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(img);
                layout.setVisibility(View.GONE);
                // Keeping the stored file lets a status-3 record be resubmitted without a new
                // upload.
                photo = identityVerifyCompanyVO.getEvidenceMaterialFile();
            }
            if (status == 1 || status == 2) {
                //status为1或2时信息不可编辑
                realName.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                businessCode.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                businessPerson.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                businessPersonCode.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                businessUsername.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                realName.setFocusable(false);
                businessCode.setFocusable(false);
                businessPerson.setFocusable(false);
                businessUsername.setFocusable(false);
                businessPersonCode.setFocusable(false);
                // ButterKnife.bind already ran and registering a click listener makes a view
                // clickable, so these later setClickable(false) calls are what hold. onViewClicked
                // also checks status.
                businessLayout.setClickable(false);
                img.setClickable(false);
                selectLayout.setVisibility(View.GONE);
                if (status == 2) {
                    title.setText("认证成功");
                    complete.setVisibility(View.GONE);
                    demo.setVisibility(View.INVISIBLE);
                    download.setVisibility(View.INVISIBLE);
                    rightIcon.setVisibility(View.VISIBLE);
                    rightIcon.setImageResource(R.mipmap.option);
                    //id不为空时才创建选项对话框
                    if (identityVerifyCompanyVO.getId() != null) {
                        optionDialog = new OptionDialog(this, R.style.remind_dialog);
                        optionDialog.setId(identityVerifyCompanyVO.getId());
                    }
                } else if (status == 1) {
                    complete.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.business_layout, R.id.img, R.id.complete, R.id.demo, R.id.download, R.id.select, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮销毁当前布局就行
            case R.id.back:
                finish();
                break;
            //点击委托授权书布局上传委托授权书
            case R.id.business_layout:
                //!=0/3的时候 文件不可点击 即使点击也不会触发上传事件
                if (status == 0 || status == 3) {
                    // Both the layout and the image open the popup anchored at the bottom of the
                    // layout's parent.
                    pickPhotoPopupWindow.showPop((View) businessLayout.getParent(), Gravity.BOTTOM, 0, 0);
                }
                break;
            //点击图片上传委托授权书
            case R.id.img:
                if (status == 0 || status == 3) {
                    pickPhotoPopupWindow.showPop((View) businessLayout.getParent(), Gravity.BOTTOM, 0, 0);
                }
                break;
            //提交认证或删除认证记录
            case R.id.complete:
                //当status为2时 点击底部按钮触发删除事件
                if (status == 2) {
                    // status is 2 only when it came from a non-null record, so reading the id here
                    // does not hit a null field. Code 1 sends the reply to the delete branch of
                    // initData.
                    OkHttpUtil.OkHttpDelete("", "https://webapi.vendor.example/designer_api/auth/company/" + identityVerifyCompanyVO.getId(), handler, 1, this);
                } else {
                    // Fields are checked in screen order, and only the first one whose isAllSpace
                    // result has length 0 is reported. The image is checked last.
                    if (CheckUtil.isAllSpace(realName.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(this, "请输入企业名称");
                    } else if (CheckUtil.isAllSpace(businessUsername.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(this, "请输入法人姓名");
                    } else if (CheckUtil.isAllSpace(businessCode.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(this, "请输入统一社会信用代码");
                    } else if (CheckUtil.isAllSpace(businessPerson.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(this, "请输入经办人姓名");
                    } else if (CheckUtil.isAllSpace(businessPersonCode.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(this, "请输入经办人身份证号");
                    } else if (photo == null) {
                        GeneralUtil.showToast(this, "请上传企业委托授权书");
                    } else {
                        // This local shadows the field, so reaching the loaded record's id below
                        // needs the this. prefix.
                        IdentityVerifyCompanyVO identityVerifyCompanyVO = new IdentityVerifyCompanyVO();
                        identityVerifyCompanyVO.setChannel(2);
                        // Only the company name and the registration code are sent through
                        // isAllSpace, and the other three fields are sent as typed.
                        identityVerifyCompanyVO.setCompanyName(CheckUtil.isAllSpace(realName.getText().toString()));
                        identityVerifyCompanyVO.setAgent(businessPerson.getText().toString());
                        identityVerifyCompanyVO.setRegCode(CheckUtil.isAllSpace(businessCode.getText().toString()));
                        identityVerifyCompanyVO.setIdNumber(businessPersonCode.getText().toString());
                        identityVerifyCompanyVO.setLegalPerson(businessUsername.getText().toString());
                        identityVerifyCompanyVO.setEvidenceMaterialFile(photo);
                        // POST creates a record and PUT updates one, both with reply code 4. Any
                        // other status sends nothing, but here that can only be 1, whose button is
                        // hidden.
                        if (status == 0) {
                            //创建
                            OkHttpUtil.OkHttpPostJson(gson.toJson(identityVerifyCompanyVO), "https://webapi.vendor.example/designer_api/auth/company", handler, 4, this, true);
                            complete.setClickable(false);
                        } else if (status == 3) {
                            identityVerifyCompanyVO.setId(this.identityVerifyCompanyVO.getId());
                            //修改
                            OkHttpUtil.OkHttpPut(gson.toJson(identityVerifyCompanyVO), "https://webapi.vendor.example/designer_api/auth/company", handler, 4, this, true);
                            complete.setClickable(false);
                        }
                    }
                }
                break;
            //查看委托授权书示例
            case R.id.demo:
                Intent intent = new Intent(this, PictureActivity.class);
                // The extra holds a drawable resource id rather than a file path.
                intent.putExtra("path", R.mipmap.weituo);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            //下载文件
            case R.id.download:
                // Request code 3 ties the permission reply back to the same download in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    // Code 2 sends the saved file path to the viewer branch of initData.
                    OkHttpUtil.downloadFile("https://oss.vendor.example/doc/20190514.doc", "委托书模板" + ".doc", handler, 2, downloadDialog, this);
                }
                break;
            //切换是否选中，未选中时提交按钮不可点击
            case R.id.select:
                // Toggling changes the button's color and whether it can be clicked. Handler case
                // 4 makes the button clickable again without reading isSelect.
                if (isSelect) {
                    isSelect = false;
                    select.setImageResource(R.mipmap.unselect);
                    complete.setBackgroundColor(ContextCompat.getColor(this, R.color.color_b5));
                    complete.setClickable(false);
                } else {
                    isSelect = true;
                    select.setImageResource(R.mipmap.selected);
                    complete.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e56a69));
                    complete.setClickable(true);
                }
                break;
            //optionDialog!=null时展示dialog
            case R.id.right_icon:
                if (optionDialog != null) {
                    optionDialog.show();
                }
                break;
        }
    }


    //项目图片上传选择拍照、相册
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return no result code of RESULT_OK and are ignored.
        if (resultCode == RESULT_OK) {
            File file;
            ArrayList<File> files;
            switch (requestCode) {
                //相册
                case 1:
                    ArrayList<String> uri = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (uri != null && uri.size() > 0) {
                        files = new ArrayList<>();
                        for (int i = 0; i < uri.size(); i++) {
                            try {
                                // A path that fails to convert is logged and skipped, so the
                                // upload gets whatever files did convert.
                                String path = PictureUtil.bitmapToPath(uri.get(i));
                                file = new File(path);
                                files.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Code 3 sends the reply to the upload branch of initData, which fills
                        // photo.
                        OkHttpUtil.OkHttpPostFile(files, "https://webapi.vendor.example/designer_api/files/upload", handler, 3, 17, this);
                    }
                    break;
                //拍照
                case 2:
                    ArrayList<String> pathList = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (pathList != null && pathList.size() > 0) {
                        files = new ArrayList<>();
                        for (int i = 0; i < pathList.size(); i++) {
                            try {
                                //检查图片是否旋转
                                PictureUtil.correctImage(pathList.get(i));
                                String path = PictureUtil.bitmapToPath(pathList.get(i));
                                file = new File(path);
                                files.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        OkHttpUtil.OkHttpPostFile(files, "https://webapi.vendor.example/designer_api/files/upload", handler, 3, 17, this);
                    }
                    break;
            }
        }
    }

    //申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 1, 2 and 3 are requested by takeCamera, takePhoto and the download button. Each
        // branch looks only at the first grant result.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // For code 1 the first result is the camera permission, the first one in
                    // takeCamera's request array.
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    GeneralUtil.showToast(this, "请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(1);
                } else {
                    GeneralUtil.showToast(this, "请打开本地存储权限后重试");
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OkHttpUtil.downloadFile("https://oss.vendor.example/doc/20190514.doc", "委托书模板" + ".doc", handler, 2, downloadDialog, this);
                } else {
                    GeneralUtil.showToast(this, "请打开本地存储权限后重试");
                }
                break;
            // Unknown codes go to the superclass so its own requests still get their answers.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void takeCamera() {
        // The camera opens only when camera and storage are both granted. Otherwise both are
        // requested together under code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                    .start(2);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void takePhoto() {
        // The album needs only storage permission. setCount(1) limits the pick to one image, which
        // matches the single Photo the form keeps.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setPuzzleMenu(false)
                    .setCount(1)
                    .start(1);
        }
    }
}
