/*
 * Screen that creates a new favorites folder, or edits or deletes an existing one; which mode
 * applies depends on whether a CollectListVO arrives in the intent. Button clicks build request
 * objects and send them through OkHttpUtil with codes 1 (create), 2 (delete), 3 (cover upload), 4
 * (edit) and 5 (add a resource to a folder). initData, reached through handler, switches on
 * msg.what with those same codes to parse each JSON reply and react to it. A picked or captured
 * photo is uploaded first, and its returned file id is kept in imageId so the next create or save
 * sends it as the cover. Successful results are posted on EventBus before the screen closes.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectListVO;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CollectionFavoriteRequestVO;
import com.obbedor.zhulogicpro.entity.CollectionRequestVO;
import com.obbedor.zhulogicpro.entity.CollectionVO;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.PickPhotoPopupWindow;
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

public class CreateOrEditCollectionActivity extends BaseActivity implements RemindDialog.OnReminderClickListener, PickPhotoPopupWindow.ChoosePhotoListener
{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.cover_iv)
    RoundImageView coverIv;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.description_text)
    TextView descriptionText;
    @BindView(R.id.cover_text)
    TextView coverText;
    @BindView(R.id.add)
    ImageView add;
    /**
     * Shared Gson used to parse the replies in initData and to serialize most requests.
     */
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Non-null only in edit mode. It sets the titles, decides what the commit button does, and
     * supplies the folder id for save and delete.
     */
    private CollectListVO collectListVO;// 收藏夹详情
    private RemindDialog remindDialog;// 删除提示框
    private PickPhotoPopupWindow pickPhotoPopupWindow;// 图片选择框
    private MyInputFilter myInputFilter = new MyInputFilter();// 输入框过滤
    /**
     * Id of the last uploaded cover, set in case 3. A value of 0 means nothing was uploaded: save
     * then resends the folder's existing cover, and create sends no cover.
     */
    private int imageId;
    /**
     * Together with resourceId, decides whether a newly created folder also receives a resource.
     * It is also passed through as the request type and the CollectionBus type.
     */
    private int type;// 素材类型，0 表示直接创建
    /**
     * Left at 0 when the intent carries no resourceId.
     */
    private int resourceId;//素材id

    /**
     * Created while the activity is being built, so it runs on the main thread and initData can
     * update views directly.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_collection);
        ButterKnife.bind(this);

        // 接收数据对象赋值
        resourceId = getIntent().getIntExtra("resourceId", resourceId);
        // A missing collectListVO extra puts the screen into create mode.
        collectListVO = (CollectListVO) getIntent().getSerializableExtra("collectListVO");
        type = getIntent().getIntExtra("type", 0);
        // 判断是否需要填充数据和显示按钮
        if (collectListVO != null)
        {
            rightText.setText("保存");
            rightText.setVisibility(View.VISIBLE);
            commit.setText("删除收藏夹");
            myTitle.setText("编辑收藏夹");
            name.setText(collectListVO.getName());
            description.setText(collectListVO.getRemark());
            if (collectListVO.getCoverFile() != null)
            {
                // The cover is center-cropped to 142dp converted to pixels and bypasses Glide's
                // memory cache.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .centerCrop()
                        .override(DensityUtil.dip2px(CreateOrEditCollectionActivity.this, 142));
                // The cover URL is the storage host plus the file key. The add icon is hidden once
                // a cover is shown.
                Glide.with(this)
                        .load("http://oss.app-host.example/" + collectListVO.getCoverFile().getKey())
                        .apply(options)
                        .into(coverIv);
                add.setVisibility(View.GONE);
            }
        }
        else
        {
            myTitle.setText("创建收藏夹");
            rightText.setVisibility(View.GONE);
            commit.setText("完成");
        }
        // Delete confirmation. Its buttons call onReminderCancel and onReminderCommit.
        remindDialog = new RemindDialog(this, true, null, "确定删除收藏夹吗？", "取消", "确定");
        remindDialog.setOnReminderClickListener(this);
        pickPhotoPopupWindow = new PickPhotoPopupWindow(this);
        pickPhotoPopupWindow.setChoosePhotoListener(this);
        // Filters run in array order, so myInputFilter applies first, then the name is capped at
        // 20 characters and the description at 200.
        InputFilter[] nameFilters = {myInputFilter, new InputFilter.LengthFilter(20)};
        InputFilter[] desFilters = {myInputFilter, new InputFilter.LengthFilter(200)};
        name.setFilters(nameFilters);
        description.setFilters(desFilters);
    }

    // Handler获取的数据处理
    private void initData(Message msg)
    {
        // Replies can arrive after the activity is destroyed. Returning early keeps initData from
        // touching views or calling finish on a dead screen.
        if (isDestroyed())
            return;
        switch (msg.what)
        {
            case 1:// 新建收藏夹
                if (msg.obj != null)
                {
                    // The anonymous TypeToken keeps the generic type, so Gson can fill ApiResult
                    // with a CollectListVO payload.
                    Type type = new TypeToken<ApiResult<CollectListVO>>()
                    {
                    }.getType();
                    ApiResult<CollectListVO> data = gson.fromJson(msg.obj.toString(), type);
                    if (data != null)
                    {
                        // This local is the folder the server just created, not the edit-mode
                        // field it shadows.
                        CollectListVO collectListVO = data.getData();
                        if (collectListVO != null)
                        {
                            // With resourceId 0 or type 0, creation is the whole job. Otherwise,
                            // for example resourceId 42 and type 1, the request is into_favorites
                            // with favoriteIds [newId] and type 1, and this screen closes when the
                            // code-5 reply arrives.
                            if (resourceId == 0 || this.type == 0)
                            {
                                GeneralUtil.showToast(this, "创建成功");
                                CollectionVO collectionVO = new CollectionVO();
                                // CollectionVO type 1 marks a creation. Edit uses 2 and delete
                                // uses 3 in the cases below.
                                collectionVO.setType(1);
                                EventBus.getDefault().post(collectionVO);
                                finish();
                            }
                            else
                            {
                                // 把素材添加到收藏夹
                                CollectionFavoriteRequestVO requestVO = new CollectionFavoriteRequestVO();
                                requestVO.setResourceId(resourceId);
                                List<Integer> list = new ArrayList<>();
                                list.add(collectListVO.getId());
                                requestVO.setFavoriteIds(list);
                                requestVO.setType(this.type);
                                OkHttpUtil.OkHttpPostJson(new Gson().toJson(requestVO),
                                        "http://webapi.app-host.example/designer_api/collection/into_favorites", handler, 5, CreateOrEditCollectionActivity.this, false);
                                // SelectCollectionActivity is closed now, while this screen stays
                                // open waiting for the code-5 reply.
                                AppManager.getAppManager().finishActivity(SelectCollectionActivity.class);
                            }
                        }
                    }
                }
                break;
            case 2:// 删除收藏夹
                if (msg.obj != null)
                {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // Only status code 200 counts as success. Any other reply leaves the screen
                    // open and shows no message.
                    if (status != null && status.getStatus_code() == 200)
                    {
                        GeneralUtil.showToast(this, "删除成功");
                        CollectionVO collectionVO = new CollectionVO();
                        collectionVO.setType(3);
                        EventBus.getDefault().post(collectionVO);
                        // Closes the deleted folder's detail screen as well as this one.
                        AppManager.getAppManager().finishActivity(CollectionDetailActivity.class);
                        finish();
                    }
                }
                break;
            case 3:// 上传文件
                if (msg.obj != null)
                {
                    Type type = new TypeToken<ApiResult<List<CoverFile>>>()
                    {
                    }.getType();
                    ApiResult<List<CoverFile>> data = gson.fromJson(msg.obj.toString(), type);
                    if (data != null)
                    {
                        List<CoverFile> coverFiles = data.getData();
                        // Only the first returned file is used, and the album picker is limited to
                        // one image.
                        if (CollUtil.isNotEmpty(coverFiles))
                        {
                            // Saved for the next create or save request; the upload alone does not
                            // change the folder.
                            imageId = coverFiles.get(0).getId();
                            RequestOptions options = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .override(DensityUtil.dip2px(CreateOrEditCollectionActivity.this, 142));
                            Glide.with(this)
                                    .load("http://oss.app-host.example/" + coverFiles.get(0).getKey())
                                    .apply(options)
                                    .into(coverIv);
                            add.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 4:// 编辑收藏夹
                if (msg.obj != null)
                {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200)
                    {
                        GeneralUtil.showToast(this, "修改成功");
                        CollectionVO collectionVO = new CollectionVO();
                        collectionVO.setType(2);
                        EventBus.getDefault().post(collectionVO);
                        finish();
                    }
                }
                break;
            // Unlike the other cases, this one closes the screen even when the reply is empty or
            // not 200.
            case 5:// 添加到收藏夹

                if (msg.obj != null)
                {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200)
                    {
                        GeneralUtil.showToast(this, "加入成功");
                        CollectionBus collectionBus = new CollectionBus();
                        // type and resourceId here are the fields, because the local Type
                        // declarations in earlier cases are scoped to their own blocks.
                        collectionBus.setType(type);
                        collectionBus.setResourceId(resourceId);
                        EventBus.getDefault().post(collectionBus);
                    }
                }
                finish();
                break;
        }
    }

    // 控件点击事件
    @OnClick({R.id.back, R.id.right_text, R.id.cover_iv, R.id.commit})
    public void onViewClicked(View view)
    {
        // The four IDs match the @OnClick list and the listeners set up by the view binding.
        switch (view.getId())
        {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.right_text:// 保存
                // An empty name is rejected before any request is sent. Whitespace-only names pass
                // this length check.
                if (name.getText().toString().length() > 0)
                {
                    CollectionRequestVO requestVO = new CollectionRequestVO();
                    requestVO.setName(name.getText().toString());
                    // right_text is shown only in edit mode, so collectListVO is set whenever this
                    // runs.
                    requestVO.setId(collectListVO.getId());
                    requestVO.setRemark(description.getText().toString());
                    // Without a new upload, the folder's current cover is sent back, so saving
                    // keeps it.
                    if (imageId != 0)
                    {
                        CoverFile coverFile = new CoverFile();
                        coverFile.setId(imageId);
                        requestVO.setCoverFile(coverFile);
                    }
                    else
                    {
                        requestVO.setCoverFile(collectListVO.getCoverFile());
                    }
                    // The folder id goes in the URL and the reply comes back as code 4.
                    OkHttpUtil.OkHttpPut(gson.toJson(requestVO),
                            PrimaryBean.EDIT_COLLECTION(collectListVO.getId()), handler, 4, CreateOrEditCollectionActivity.this, true);
                }
                else
                {
                    GeneralUtil.showToast(CreateOrEditCollectionActivity.this, "收藏夹名称不能为空");
                }
                break;
            case R.id.cover_iv:// 封面选择
                // The popup is anchored at the bottom of the cover's parent. Its two choices call
                // takeCamera or takePhoto.
                pickPhotoPopupWindow.showPop((View) coverIv.getParent(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.commit:// 完成or删除收藏夹
                // commit means delete in edit mode and create otherwise. Delete waits for the
                // dialog.
                if (collectListVO != null)// 删除收藏夹
                {
                    remindDialog.show();
                }
                else// 创建收藏夹
                {
                    if (name.getText().toString().length() > 0)
                    {
                        CollectionRequestVO requestVO = new CollectionRequestVO();
                        requestVO.setName(name.getText().toString());
                        requestVO.setRemark(description.getText().toString());
                        // Create attaches a cover only if one was uploaded on this screen.
                        if (imageId != 0)
                        {
                            CoverFile coverFile = new CoverFile();
                            coverFile.setId(imageId);
                            requestVO.setCoverFile(coverFile);
                        }
                        // The reply comes back as code 1, which may start a second request for the
                        // resource.
                        OkHttpUtil.OkHttpPostJson(gson.toJson(requestVO),
                                "http://webapi.app-host.example/designer_api/collection/favorites/v2", handler, 1, CreateOrEditCollectionActivity.this, true);
                    }
                    else
                    {
                        GeneralUtil.showToast(CreateOrEditCollectionActivity.this, "收藏夹名称不能为空");
                    }
                }
                break;
        }
    }

    // 取消删除收藏夹
    @Override
    public void onReminderCancel()
    {
        remindDialog.dismiss();
    }

    // 确定删除收藏夹
    @Override
    public void onReminderCommit()
    {
        // Reachable only in edit mode, since the dialog is shown only when collectListVO is set.
        remindDialog.dismiss();
        // Sends an empty body with the folder id in the path. The reply comes back as code 2.
        OkHttpUtil.OkHttpDelete("",
                "http://webapi.app-host.example/designer_api/collection/favorites/" + collectListVO.getId(), handler, 2, CreateOrEditCollectionActivity.this);
    }

    // 拍照
    @Override
    public void takeCamera()
    {
        // Camera and storage permissions are both required. If either is missing, both are
        // requested together under code 1, and the camera then opens from
        // onRequestPermissionsResult.
        int canUseCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int canUseWriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (canUseCamera != PackageManager.PERMISSION_GRANTED || canUseWriteExternalStorage != PackageManager.PERMISSION_GRANTED)// 没有打开相机权限或存储权限
        {
            // Runtime requests exist only from API 23, so below that a missing permission makes
            // the tap do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        else
        {
            // The camera returns with request code 1, the same code the album uses, so
            // onActivityResult handles both.
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                    .start(1);
        }
    }

    // 相册
    @Override
    public void takePhoto()
    {
        // Only storage permission is needed for the album. It is requested under code 2.
        int canUseWriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (canUseWriteExternalStorage != PackageManager.PERMISSION_GRANTED)// 没有打开存储权限
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        }
        else
        {
            // Limits the album to one picture and hides the puzzle option.
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setPuzzleMenu(false)
                    .setCount(1)
                    .start(1);
        }
    }

    // 权限访问回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Codes 1 and 2 match the requests made in takeCamera and takePhoto. Any other code is
        // passed to super.
        switch (requestCode)
        {
            case 1:
                // Only grantResults[0] is checked, which is CAMERA for code 1.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // 开启相机
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(1);
                }
                else
                {
                    GeneralUtil.showToast(this, "请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(1);
                }
                else
                {
                    GeneralUtil.showToast(this, "请打开相册权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // 活动返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both sources use request code 1, so this one branch covers a camera shot and an album
        // pick alike.
        if (resultCode == RESULT_OK && requestCode == 1)
        {
            // EasyPhotos returns the chosen file paths under this extra key.
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (resultPaths != null && resultPaths.size() > 0)
            {
                List<File> files = new ArrayList<>();
                // Each path goes through PictureUtil.correctImage and then bitmapToPath, and the
                // returned path is what gets uploaded. A failing picture is skipped with a toast
                // while the loop continues.
                for (int i = 0; i < resultPaths.size(); i++)
                {
                    try
                    {
                        PictureUtil.correctImage(resultPaths.get(i));
                        String imgPath = PictureUtil.bitmapToPath(resultPaths.get(i));
                        files.add(new File(imgPath));
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        GeneralUtil.showToast(this, "图片处理失败，请重试");
                    }
                }
                // Uploads only if at least one picture was processed. The reply comes back as code
                // 3.
                if (files.size() > 0)
                {
                    OkHttpUtil.OkHttpPostFile(files, "http://webapi.app-host.example/designer_api/files/upload", handler, 3, 55, this);
                }
            }
        }
    }
}
