/*
 * Edits an existing project that arrives in the intent as a serialized ProjectItem. It fills in
 * the name, address, description, cover, type and company, and lets the user change them, pick a
 * new cover, end or reopen the project, or delete it. Every network reply comes back through one
 * Handler, and initData sorts them by what-code: 1 cover upload, 2 region list, 3 project update,
 * 4 the user's identities, 5 open, end or delete result. The fields imageId, locationId, isOpen
 * and isDelete carry the user's choices into the request bodies and decide how a code-5 reply is
 * applied. All three confirm dialogs call back into onConfirm, which checks which dialog is
 * showing to choose the request.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Identity;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.ProjectRequestVO;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.DeleteProjectDialog;
import com.obbedor.zhulogicpro.view.dialog.ProjectDialog;
import com.obbedor.zhulogicpro.view.popupWindow.CompanyTypeWindow;
import com.obbedor.zhulogicpro.view.popupWindow.ProjectTypeWindow;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements the dialog listener so that the end, open and delete dialogs share one onConfirm and
 * one onCancel.
 */
public class EditProjectActivity extends BaseActivity implements BaseDialog.OnDialogClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.iv)
    SmartImageView iv;
    @BindView(R.id.projectName)
    EditText projectName;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.type_down)
    ImageView typeDown;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;
    @BindView(R.id.company_down)
    ImageView companyDown;

    /**
     * One Gson instance both parses the typed ApiResult replies and serializes the update request
     * body.
     */
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * The same filter instance is placed ahead of each field's length limit, so name and
     * description pass through identical character filtering.
     */
    private MyInputFilter myInputFilter = new MyInputFilter();

    /**
     * Holds only the identities of type 2 from the code-4 reply. Both popup windows receive this
     * list, and the company row refuses to open while it is empty.
     */
    private List<Identity> identities = new ArrayList<>();
    /**
     * A Handler built without a Looper attaches to the thread that creates it, which is the UI
     * thread here. Every request in this class passes this handler plus a what-code, so initData
     * can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Id of the cover file. It stays 0 when the project has no cover and nothing was uploaded, and
     * then the update request omits coverFile.
     */
    private int imageId;
    /**
     * 0 means no address is chosen, and saving is refused while it is 0.
     */
    private int locationId;//地址Id
    /**
     * Assigned from the code-2 reply before its status is checked. The address picker opens only
     * while this is non-null.
     */
    private ProvinceBean provinceBean;
    private List<Province> provinceList;

    /**
     * Province and city indices preselected in the address picker. They are derived from
     * locationId on load and overwritten by each pick, so reopening the picker shows the last
     * choice.
     */
    private int currentOptions1;
    private int currentOptions2;
    private ProjectItem projectItem;

    /**
     * Built once in onCreate and reused. onConfirm tells them apart by which one is currently
     * showing.
     */
    private ProjectDialog overProjectDialog;
    private ProjectDialog openProjectDialog;
    private DeleteProjectDialog deleteProjectDialog;

    private ProjectTypeWindow projectTypeWindow;
    private CompanyTypeWindow companyTypeWindow;

    /**
     * Starts from the project's state and is overwritten in onConfirm just before an open or end
     * request. It is copied into projectItem only after a successful code-5 reply, and is also
     * sent with each save.
     */
    private int isOpen;//为0时为结束状态，为1时为立项状态
    /**
     * Set in onConfirm so the shared code-5 reply knows whether to close the project screens or to
     * refresh the footer.
     */
    private boolean isDelete;//是否点击了删除

    /**
     * ButterKnife must bind before any view field is used, and projectItem must be read before
     * anything else. The extra is required, because projectItem.getName() is called on it
     * directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_project);
        ButterKnife.bind(this);

        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        myTitle.setText("项目信息");

        projectItem = (ProjectItem) getIntent().getSerializableExtra("projectItem");

        //结束项目提示框
        overProjectDialog = new ProjectDialog(this,
                true, null, R.mipmap.project_warning, "取消", "确定");
        overProjectDialog.setOnDialogClickListener(this);

        //开启项目提示框
        openProjectDialog = new ProjectDialog(this,
                true, null, R.mipmap.project_remind, "取消", "确定");
        openProjectDialog.setOnDialogClickListener(this);

        //删除项目提示框
        deleteProjectDialog = new DeleteProjectDialog(this, R.style.remind_dialog);
        deleteProjectDialog.setOnDialogClickListener(this);

        //项目名称
        projectName.setText(projectItem.getName());
        //项目地址
        locationId = projectItem.getLocationId();
        //输入过滤及长度限制
        projectName.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(20)});
        description.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(200)});

        // Type 1 is a personal project. There, and in an enterprise project when roleId is 1, an
        // ended project (isOpen 0) shows the footer with open and delete, and an open project
        // shows only the end button with id save. Any other enterprise role sees neither, and the
        // company row shows only for enterprise projects.
        if (projectItem.getType() == 1) {
            projectType.setText("个人项目（仅个人操作）");
            if (projectItem.getIsOpen() == 0) {
                footer.setVisibility(View.VISIBLE);
                save.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.GONE);
                save.setVisibility(View.VISIBLE);
            }
            linearLayout.setVisibility(View.GONE);
        } else {
            projectType.setText("企业项目（支持团队协作）");
            linearLayout.setVisibility(View.VISIBLE);
            company.setText(projectItem.getCompanyName());
            if (projectItem.getRoleId() == 1) {
                if (projectItem.getIsOpen() == 0) {
                    footer.setVisibility(View.VISIBLE);
                    save.setVisibility(View.GONE);
                } else {
                    footer.setVisibility(View.GONE);
                    save.setVisibility(View.VISIBLE);
                }
            } else {
                save.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);
            }
        }
        // Both popups are screen width minus 20 dp wide. For example, a 1080 px screen where 20 dp
        // is 60 px gives 1020 px.
        projectTypeWindow = new ProjectTypeWindow(DensityUtil.getScreenSize(this)
                .x - DensityUtil.dip2px(this, 20), ViewGroup.LayoutParams.WRAP_CONTENT,
                true, EditProjectActivity.this, projectItem.getType());
        projectTypeWindow.setTextView(projectType);
        projectTypeWindow.setLinearLayout(linearLayout);
        companyTypeWindow = new CompanyTypeWindow(DensityUtil.getScreenSize(this)
                .x - DensityUtil.dip2px(this, 20), ViewGroup.LayoutParams.WRAP_CONTENT,
                true, EditProjectActivity.this);
        // The company window starts from the project's current company auth id, which the save
        // check reads back through getCompanyAuthId.
        companyTypeWindow.setDefaultAuthId(projectItem.getCompanyAuthId());
        companyTypeWindow.setTextView(company);


        // Fetches the user's identities. The reply is handled as code 4, which fills the company
        // choices for both windows.
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user/auth_identity", handler, 4, this, false);

        //项目的封面图
        if (projectItem.getCoverFile() != null) {
            // The cover URL is the storage host plus the file key. skipMemoryCache stops a stale
            // in-memory copy from being shown, and recording imageId lets a save without a new
            // upload keep the current cover.
            Glide.with(this).load("http://oss.example/" + projectItem.getCoverFile().getKey()).apply(new RequestOptions()
                    .centerCrop().skipMemoryCache(true)).into(iv);
            imageId = projectItem.getCoverFile().getId();
        }

        //项目描述
        description.setText(projectItem.getRemark());

        isOpen = projectItem.getIsOpen();

        // Either fetches the region list or replays the cached copy. Both paths reach initData as
        // code 2.
        intiLocation();

        //输入多行文本时，进行滑动
        description.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);// 按下的时候设置不允许父类拦截事件，这样多行文本才可以进行滚动
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);// 松开的时候设置多行文本不滚动，这样可以使scrollview正常滚动
            }
            // Returning false leaves the event unconsumed, so the EditText still handles scrolling
            // and cursor placement itself.
            return false;
        });
    }

    /**
     * Replies can arrive after the screen has closed, and Glide rejects loads into a destroyed
     * activity, so anything late is dropped.
     */
    private void initData(Message msg) {
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1://图像上传的响应
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200) {
                        if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                            List<Photo> photoList = baseBean.getList();
                            // Only the first uploaded photo is used. Its id replaces imageId, so
                            // the next save sends it as the cover, and its key is loaded as given.
                            imageId = photoList.get(0).getId();
                            Glide.with(EditProjectActivity.this).load(photoList.get(0).getKey())
                                    .apply(new RequestOptions().centerCrop().skipMemoryCache(true)).into(iv);
                        }
                    }
                }
                break;
            case 2://地区的响应
                if (msg.obj != null) {
                    provinceBean = ResponseUtil.readLocation(msg.obj.toString());
                    if (provinceBean != null && provinceBean.getStatus_code() == 200) {
                        provinceList = provinceBean.getProvinces();
                        if (provinceList != null && provinceList.size() > 0) {
                            // The address row is made clickable only once a non-empty list exists.
                            location.setClickable(true);
                            if (locationId != 0) {
                                location.setText(GeneralUtil.getLocationCityName(provinceList, locationId));
                                // The indices are taken only when at least two come back.
                                // Otherwise the picker keeps its previous selection, 0 and 0 at
                                // first.
                                int[] ints = GeneralUtil.indexOfLocation(provinceList, locationId);
                                if (ints.length >= 2) {
                                    currentOptions1 = ints[0];
                                    currentOptions2 = ints[1];
                                }
                            }
                        }
                        // The raw reply is stored whenever the status is 200, even when its
                        // province list is empty.
                        GeneralUtil.saveLocationMessage(EditProjectActivity.this,
                                msg.obj.toString());
                    }
                }
                break;
            case 3://项目修改的响应
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<ProjectItem>>() {
                    }.getType();
                    ApiResult<ProjectItem> apiResult
                            = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null && apiResult.getStatus_code() == 200) {
                        // On success the updated ProjectItem and the string "refreshProject" go
                        // out over EventBus, RESULT_OK is set and the screen closes. Any other
                        // reply leaves the screen open with no message.
                        EventBus.getDefault().post(apiResult.getData());
                        EventBus.getDefault().post("refreshProject");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                break;
            case 4:
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<List<Identity>>>() {
                    }.getType();
                    ApiResult<List<Identity>> apiResult
                            = gson.fromJson(msg.obj.toString(), type);
                    // A reply that cannot be parsed yields null here. identities is still cleared,
                    // and both windows receive the empty list.
                    List<Identity> identityList = apiResult != null ? apiResult.getData() : null;
                    //只保留企业认证身份
                    identities.clear();
                    if (CollUtil.isNotEmpty(identityList)) {
                        for (Identity identity : identityList) {
                            if (identity.getType() == 2) {
                                identities.add(identity);
                            }
                        }
                        if (identities.size() > 0) {
                            // The row text "-" marks a project with no company name, so the first
                            // enterprise identity is shown in its place.
                            if (company.getText().equals("-")) {
                                company.setText(identities.get(0).getAuthName());
                            }
                        }
                    }
                    projectTypeWindow.setIdentities(identities);
                    companyTypeWindow.setIdentities(identities);
                }
                break;
            case 5:
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<Boolean>>() {
                    }.getType();
                    ApiResult<Boolean> apiResult
                            = gson.fromJson(msg.obj.toString(), type);

                    if (apiResult != null && apiResult.getStatus_code() == 200) {
                        // On deletion, "deleteProject" is broadcast and the message and detail
                        // screens are closed through AppManager before this one finishes, so no
                        // screen for the deleted project stays open.
                        if(isDelete){
                            EventBus.getDefault().post("deleteProject");
                            AppManager.getAppManager().finishActivity(            ProjectMessageActivity.class);
                            AppManager.getAppManager().finishActivity(            ProjectDetailActivity.class);
                            finish();
                        }else{
                            EventBus.getDefault().post("refreshProject");
                            // For open or end, the pending isOpen is written into projectItem, and
                            // the footer and end button switch as in onCreate. For example, isOpen
                            // 0 shows the footer and hides the end button.
                            projectItem.setIsOpen(isOpen);
                            if (projectItem.getIsOpen() == 0) {
                                footer.setVisibility(View.VISIBLE);
                                save.setVisibility(View.GONE);
                            } else {
                                footer.setVisibility(View.GONE);
                                save.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * When GeneralUtil.LOCATION already holds the list, it is queued to the handler as code 2, so
     * cached and network data take the same path. sendMessage queues the message, so it runs after
     * onCreate returns.
     */
    private void intiLocation() {
        if (GeneralUtil.LOCATION == null) {
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/location", handler, 2,
                    this, false);
        } else {
            Message message = new Message();
            message.obj = GeneralUtil.LOCATION;
            message.what = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * Code 1 matches the storage request made when the cover is tapped. A cancelled request gives
     * an empty grantResults, which takes the toast branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // 如果请求被取消，那么结果数组将是空的。
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // Opens the album for a single image with request code 1, which
                    // onActivityResult handles.
                    EasyPhotos.createAlbum(EditProjectActivity.this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false).setCount(1).start(1);
                } else {
                    GeneralUtil.showToast(EditProjectActivity.this, "请打开本地存储权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the album started on a cover tap.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    try {
                        // Each picked path is converted through PictureUtil into a file. A path
                        // that throws IOException is skipped, and the upload goes ahead with the
                        // rest.
                        fileList.add(new File(PictureUtil.bitmapToPath(stringArrayListExtra.get(i))));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileList.size() > 0) {
                    // The reply comes back as code 1, which updates imageId and the preview.
                    OkHttpUtil.OkHttpPostFile(fileList, "http://webapi.example/designer_api/files/upload",
                            handler, 1, 1, this);
                }
            }
        }
    }


    /**
     * add and iv do the same thing: request storage permission or open the album.
     */
    @OnClick({R.id.add, R.id.back, R.id.company_layout,R.id.delete, R.id.iv, R.id.location, R.id.open,
            R.id.right_text, R.id.save, R.id.type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                /*上传图片*/
                if (ContextCompat.checkSelfPermission(EditProjectActivity.this,
                        WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 应用还没有被授予本地存储权限。
                    ActivityCompat.requestPermissions(EditProjectActivity.this,
                            new String[]{WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    // 已经获得权限，打开相册选择图片
                    EasyPhotos.createAlbum(EditProjectActivity.this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false).setCount(1).start(1);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.company_layout:
                if (CollUtil.isEmpty(identities)) {
                    GeneralUtil.showToast(this, "没有可选的所属公司，请先去认证企业");
                } else {
                    // The popup is shifted 15 dp to the left of the company label.
                    companyTypeWindow.showAsPop(company, -DensityUtil.dip2px(this, 15), 0);
                }
                break;
            case R.id.delete:
                deleteProjectDialog.show();
                break;
            case R.id.iv:
                /*上传图片*/
                if (ContextCompat.checkSelfPermission(EditProjectActivity.this,
                        WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 应用还没有被授予本地存储权限。
                    ActivityCompat.requestPermissions(EditProjectActivity.this,
                            new String[]{WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    // 已经获得权限，打开相册选择图片
                    EasyPhotos.createAlbum(EditProjectActivity.this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false).setCount(1).start(1);
                }
                break;
            case R.id.location:
                //隐藏输入法
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard so the picker is not covered by it.
                inputMethodManager.hideSoftInputFromWindow(view
                        .getApplicationWindowToken(), 0);
                if (provinceBean != null) {
                    // The picker returns list indices. The text joins the province name and the
                    // city name with a space, e.g. options1 2 and options2 0 give pList[2] + " " +
                    // cList[2][0]. locationId is then looked up from those two names.
                    OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(EditProjectActivity.this, (options1, options2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String str = provinceBean.getpList().get(options1) + " "
                                + provinceBean.getcList().get(options1).get(options2);
                        location.setText(str);
                        currentOptions1 = options1;
                        currentOptions2 = options2;
                        locationId = GeneralUtil.getLocationId(provinceBean.getProvinces(),
                                provinceBean.getpList().get(options1),
                                provinceBean.getcList().get(options1).get(options2));
                    })
                            .setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setSubCalSize(14)//确定和取消文字大小
                            .setOutSideCancelable(true)
                            .setSubmitColor(R.color.five)//确定按钮文字颜色
                            .setCancelColor(R.color.five)//取消按钮文字颜色
                            .setTextColorCenter(R.color.five)//设置选中项文字颜色
                            .setLineSpacingMultiplier(1.6f)//行间距
                            .setSelectOptions(currentOptions1, currentOptions2)//设置默认选中项
                            .isCenterLabel(false)
                            .setCyclic(false, false, false)//设置循环滚动
                            .build();
                    optionsPickerView.setPicker(provinceBean.getpList(), provinceBean.getcList());
                    optionsPickerView.show();
                }
                break;
            case R.id.open:
                openProjectDialog.show();
                // The content is set after show(), using the project's stored name rather than the
                // edited text.
                openProjectDialog.setContent("您确定开启项目“"+projectItem.getName()+"”吗？");
                break;
            case R.id.right_text://修改项目进行保存
                // Checks run in this order: name, then address, then a company for an enterprise
                // type (2) whose auth id is 0. The first failure shows a toast and nothing is
                // sent.
                if (projectName.getText().length() == 0) {
                    GeneralUtil.showToast(this, "请输入项目名称");
                } else if (locationId == 0) {
                    GeneralUtil.showToast(this, "请选择项目地址");
                } else if(projectTypeWindow.getType()==2&&companyTypeWindow.getCompanyAuthId()==0){
                    GeneralUtil.showToast(this, "请选择项目所属公司");
                }else {
                    // The body carries id, address, name, remark, type and the current isOpen.
                    // companyAuthId is added only for type 2, and coverFile only when imageId is
                    // nonzero. The PUT reply is handled as code 3.
                    ProjectRequestVO projectRequestVO = new ProjectRequestVO();
                    projectRequestVO.setId(projectItem.getId());
                    projectRequestVO.setLocationId(locationId);
                    projectRequestVO.setName(projectName.getText().toString());
                    projectRequestVO.setRemark(description.getText().toString());
                    projectRequestVO.setType(projectTypeWindow.getType());
                    projectRequestVO.setIsOpen(isOpen);
                    if(projectTypeWindow.getType()==2){
                        projectRequestVO.setCompanyAuthId(companyTypeWindow.getCompanyAuthId());
                    }

                    if (imageId != 0) {
                        Photo photo = new Photo();
                        photo.setId(imageId);
                        projectRequestVO.setCoverFile(photo);
                    }
                    OkHttpUtil.OkHttpPut(gson.toJson(projectRequestVO),
                            PrimaryBean.UPDATE_PROJECT_URL(projectItem.getId()),
                            handler, 3, this, true);
                }
                break;
            case R.id.save:
                // The view with id save is the end-project control. Its dialog text gains a team
                // warning only for enterprise projects.
                overProjectDialog.show();
                if (projectItem.getType() == 1) {
                    overProjectDialog.setContent("您确定结束项目“" + projectItem.getName() + "”吗？");
                } else {
                    overProjectDialog.setContent("您确定结束项目“" + projectItem.getName() + "”吗？\n" +
                            "结束项目后，团队成员将无法查看项目");
                }
                break;
            case R.id.type_layout:
                // The popup is shifted 15 dp to the left of the type label.
                projectTypeWindow.showAsPop(projectType, -DensityUtil.dip2px(this,15), 0);
                break;
        }
    }

    @Override
    public void onConfirm() {
        if(overProjectDialog.isShowing()){
            isDelete=false;
            isOpen=0;
            OkHttpUtil.OkHttpPut("",PrimaryBean.OPEN_PROJECT_URL(projectItem.getId()),handler,5,this,true);
            overProjectDialog.dismiss();
        }else
        if(deleteProjectDialog.isShowing()){
            isDelete=true;
            OkHttpUtil.OkHttpDelete("","http://webapi.example/designer_api/projects/"+projectItem.getId(),handler,5,this);
            deleteProjectDialog.dismiss();
        }else
        if(openProjectDialog.isShowing()){
            isDelete= false;
            isOpen=1;
            OkHttpUtil.OkHttpPut("",PrimaryBean.OPEN_PROJECT_URL(projectItem.getId()),handler,5,this,true);
            openProjectDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {

    }
}
