/*
 * Lets the user pick a photo, shows it at screen width, and sends its URL for automatic detection.
 * Each detected box becomes a product entry whose image key carries a crop query for that box.
 * Each crop is downloaded (handler message 6), re-encoded and uploaded (message 3), and uploadSize
 * counts finished uploads; the add-to-project and quote buttons wait until it equals the entry
 * count. Every network reply goes through one Handler, and its message code picks the branch in
 * initData. Choosing a new image from camera, album or collection clears the entries, temp files
 * and counter, then loads the image and runs detection again; the header holder also lets the user
 * draw boxes by hand.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.CropImageProductAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.DetectedBoxes;
import com.obbedor.zhulogicpro.entity.EditProductRequestVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.CropImageView;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.RectView;
import com.obbedor.zhulogicpro.view.SwipeDeleteView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.ProductPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.EasyPhotos;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as listener for adapter item clicks, dialog buttons, swipe-menu item clicks and the popup
 * menu's text views, so several callbacks below share the same fields.
 */
public class ImageSelectorActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener
    , RemindDialog.OnReminderClickListener, OnItemMenuClickListener, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.add_project)
    LinearLayout addProject;
    @BindView(R.id.footer)
    LinearLayout footer;

    /**
     * Current source image; any query in its key is removed so crop parameters can be appended,
     * and it is replaced when a new picture is chosen.
     */
    private Photo photo;

    private CropImageProductAdapter cropImageProductAdapter;

    private ImageSelectHolder holder;

    /**
     * Last detection result, replaced by each message 1 reply.
     */
    private List<DetectedBoxes> detectedBoxes = new ArrayList<>();
    /**
     * Entries in the order shown by the adapter; swipe delete and edit use adapter positions
     * directly as indexes into this list, and the drawn overlays follow the same order.
     */
    private List<EditProductRequestVO> editProductRequestVOList = new ArrayList<>();      // 完成的Product
    /**
     * Uploaded crop photos as returned by the server, one appended per successful upload reply.
     */
    private List<Photo> photos = new ArrayList<>();

    /**
     * screenWidth is the display width in px, display_* is the size the image is drawn at, and
     * image* is the bitmap's pixel size; crop keys and overlays convert between these sizes.
     */
    private int screenWidth, display_height, display_width, imageWidth, imageHeight;
    /**
     * Index of the entry opened in EditProductActivity, used to put the edited entry back when
     * request code 1 returns.
     */
    private int current_position;
    /**
     * uploadSize counts completed crop uploads against the entry count; points is the per-product
     * cost read from the message 4 reply.
     */
    private int uploadSize = 0, points;
    /**
     * Local files to delete when the image changes or every upload is done: the expected download
     * paths plus the re-encoded copies.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Message 3 reads this to start the pending quote or project step once an upload reply
     * arrives.
     */
    private int tag; // 1->询价、2->生成

    /**
     * remindDialog reports that nothing was detected, buyDialog a balance too low for the quote,
     * and quoteDialog the quote cost; all report their buttons back to this activity.
     */
    private RemindDialog remindDialog, buyDialog, quoteDialog;
    /**
     * The permission dialog's confirm button reads this to decide which permissions to request.
     */
    private int remindStatus = 1;       // 1->相机、2->存储权限

    private ProductPopupWindow productPopupWindow;
    private TextView takeCamera, takeClose, takePhoto, takeCollection;

    private RemindDialog permissionDialog;

    /**
     * Downloaded originals whose re-encoded copies were sent; they are deleted while uploads are
     * still pending.
     */
    private List<File> uploadFileList = new ArrayList<>();

    /**
     * Builds the views, dialogs and popup menu, and strips the query from the incoming photo key.
     * It then requests the per-quote cost (message 4) and starts loading the photo; the loaded
     * bitmap triggers detection through simpleTarget.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector);
        ButterKnife.bind(this);

        myTitle.setText("智能识图");
        rightText.setText("更换图片");
        rightText.setVisibility(View.VISIBLE);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header is inflated against mainLayout without being attached, so it takes that
        // parent's layout params and can still be added to the recycler as a header view.
        View top = LayoutInflater.from(this).inflate(R.layout.image_selector_top, mainLayout,false);
        // The holder binds the header's views; they can be used only after this line.
        holder = new ImageSelectHolder(top);

        remindDialog = new RemindDialog(this,
                true , "未识别出可定制产品\n可手动框图添加", "提示","我知道了",null );
        remindDialog.setOnReminderClickListener(this);
        buyDialog = new RemindDialog(this,
                true , "请在我的清单中查看", "智能询价","取消","去购买" );
        buyDialog.setOnReminderClickListener(this);
        quoteDialog = new RemindDialog(this,
                true , "此次报价共三款产品，需要12个恐龙蛋", "智能询价","取消","确定" );
        quoteDialog.setOnReminderClickListener(this);

        // The adapter is given the same list instance, so later setProductClassList calls refresh
        // it from that list after each change.
        cropImageProductAdapter = new CropImageProductAdapter(this, editProductRequestVOList);
        cropImageProductAdapter.setOnItemClickListener(this);
        recycler.setSwipeMenuCreator(new SwipeDeleteView(this));
        recycler.setOnItemMenuClickListener(this);


        //---------------------------------- 菜单栏 --------------------------------------------------
        final View menuPop = View.inflate(this, R.layout.edit_list_pop, null);
        // The popup is as wide as the screen, and its four text views are wired to onClick further
        // down.
        productPopupWindow = new ProductPopupWindow(menuPop,DensityUtil.getScreenSize(this).x,
                ViewGroup.LayoutParams.WRAP_CONTENT, true, R.style.popStyle,this);
        takeCamera = menuPop.findViewById(R.id.takeCamera);
        takeClose = menuPop.findViewById(R.id.close);
        takePhoto = menuPop.findViewById(R.id.takePhoto);
        takeCollection = menuPop.findViewById(R.id.takeCollection);
        //---------------------------------- 菜单栏 --------------------------------------------------

        recycler.setAdapter(cropImageProductAdapter);
        recycler.addHeaderView(top);

        photo = (Photo) getIntent().getSerializableExtra("path");
        // Everything from the first '?' is dropped, e.g. key 'a/b.jpg?v=1' becomes 'a/b.jpg', so
        // the crop query appended later starts a clean query string.
        if (photo != null && photo.getKey() != null && photo.getKey().indexOf("?") != -1) {
            photo.setKey(photo.getKey().substring(0, photo.getKey().indexOf("?")));
        }

        permissionDialog = new RemindDialog(this,
                false, "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机",
                "开启相机权限", "暂不开启", "开启权限");
        permissionDialog.setOnReminderClickListener(this);

        takePhoto.setOnClickListener(this);
        takeCollection.setOnClickListener(this);
        takeClose.setOnClickListener(this);
        takeCamera.setOnClickListener(this);


        screenWidth = DensityUtil.getScreenSize(this).x;
        String url = "http://webapi.app.example/designer_api/points/increase_consume_points?type=quote";
        // The reply arrives as message 4 and sets points, the cost per product used by the balance
        // check in message 5.
        OkHttpUtil.OkHttpGet(url, handler, 4, this, false);

        // Glide refuses to start a load for a destroyed activity, so the load runs only while this
        // one is alive.
        if (photo != null && !isDestroyed()) {
            // skipMemoryCache makes Glide decode the image again rather than reuse a cached
            // bitmap.
            Glide.with(this).load(photo.getKey())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true))
                    .into(simpleTarget);
        }
    }


    /**
     * Handles the title bar and footer: back closes the screen and the right text opens the
     * image-source popup. add_project and apply each need at least one entry and all uploads
     * finished before they go on.
     */
    @OnClick({R.id.back, R.id.right_text, R.id.add_project, R.id.apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                // The popup is anchored to the title bar, the right text's parent, at the bottom.
                productPopupWindow.showPop((View) rightText.getParent(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.add_project:
                List<Photo> list = new ArrayList<>();
                for (EditProductRequestVO editProductRequestVO : editProductRequestVOList) {
                    for (Photo entity : editProductRequestVO.getProduct().getPartFiles()) {
                        if (entity.getId() == 0) {
                            list.add(entity);
                        }
                    }
                }

                // The empty check comes before the upload check because with zero entries
                // uploadSize 0 equals the size and would pass.
                if (editProductRequestVOList.size() == 0) {
                    GeneralUtil.showToast(ImageSelectorActivity.this, "请添加产品");
                    return;
                }

                // Uploads are finished only when the counter equals the entry count, e.g. 2 of 3
                // uploaded shows the wait toast and stops here.
                if (uploadSize != editProductRequestVOList.size()) {
                    GeneralUtil.showToast(ImageSelectorActivity.this, "请等待图片上传完成");
                    return;
                }

                Intent intent = new Intent(ImageSelectorActivity.this, AddProjectActivity.class);
                intent.putExtra("from", "ImageSelector");
                // The cast to Serializable works because the field holds an ArrayList.
                intent.putExtra("list", (Serializable) editProductRequestVOList);
                startActivity(intent);
                break;
            case R.id.apply:
              List<Photo> dslist = new ArrayList<>();
              for (EditProductRequestVO editProductRequestVO : editProductRequestVOList) {
                  for (Photo entity : editProductRequestVO.getProduct().getPartFiles()) {
                      if (entity.getId() == 0) {
                          dslist.add(entity);
                      }
                  }
              }

                if (editProductRequestVOList.size() == 0) {
                    GeneralUtil.showToast(ImageSelectorActivity.this, "请添加产品");
                    return;
                }

                if (uploadSize != editProductRequestVOList.size()) {
                    GeneralUtil.showToast(ImageSelectorActivity.this, "请等待图片上传完成");
                    return;
                }
                String url = "http://webapi.app.example/designer_api/points/balance";
                // The balance reply comes back as message 5, which compares it with the cost and
                // shows either the quote dialog or the buy dialog.
                OkHttpUtil.OkHttpGet(url, handler, 5, this, true);
                break;
        }
    }

    /**
     * Popup menu choices; each one first dismisses the popup. The camera needs both camera and
     * storage permission, the album only storage. When a permission is missing, the shared
     * permission dialog is filled in, and remindStatus records which set its confirm button
     * requests.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                productPopupWindow.dismiss();
                break;
            case R.id.takeCamera:
                productPopupWindow.dismiss();
                if ((ContextCompat.checkSelfPermission(ImageSelectorActivity.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(ImageSelectorActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                    // The camera result returns to onActivityResult with request code 3; the
                    // authority string is the FileProvider authority passed to EasyPhotos for the
                    // captured file.
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(3);
                } else {
                    // The same dialog object serves both permission kinds, so its title and text
                    // are rewritten each time it is shown.
                    permissionDialog.show();
                    permissionDialog.setTitleContent("开启相机权限");
                    permissionDialog.setContent("为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机");
                    remindStatus = 1;
                }
                break;
            case R.id.takePhoto:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.show();
                    permissionDialog.setTitleContent("开启存储权限");
                    permissionDialog.setContent("为了存储照片或者使用扫一扫功能、以及更换头像设置，我们需要获取存储权限来访问您的相册");
                    remindStatus = 2;
                } else {
                    // Single-image album pick; the result returns with request code 2.
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(2);
                }
                break;
            case R.id.takeCollection:
                productPopupWindow.dismiss();

                // The collection picker returns a Photo under the 'path' extra with request code
                // 4.
                Intent intent = new Intent(this, PickCollectionActivity.class);
                intent.putExtra("edit", "");
                startActivityForResult(intent, 4);
                break;
        }
    }

    /**
     * Codes 1 and 2 match the requests made in onReminderCommit. Only the first grant result is
     * checked, which for code 1 is the camera permission, the first one requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(3);
                }else {
                    GeneralUtil.showToast(ImageSelectorActivity.this,"请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(2);
                }else {
                    GeneralUtil.showToast(ImageSelectorActivity.this,"请打开本地存储权限后重试");
                }
                break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Receives the first photo. It shows the photo at screen width, resets the crop panel to the
     * whole image and sends the image key for detection, whose reply arrives as message 1.
     */
    SimpleTarget simpleTarget = new SimpleTarget() {
        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            // Glide may hand over a Bitmap or a BitmapDrawable; any other drawable leaves bitmap
            // null, and then nothing is shown or detected.
            Bitmap bitmap = null;
            if (resource instanceof Bitmap){
                bitmap = (Bitmap)resource;
            }else if (resource instanceof BitmapDrawable){
                bitmap = ((BitmapDrawable)resource).getBitmap();
            }
            if (null != bitmap){
                holder.image.setImageBitmap(bitmap);

                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();

                display_width = screenWidth;
                // Height keeps the aspect ratio in integer math, e.g. a 1080 px screen and a
                // 3000x4000 bitmap give 1080*4000/3000 = 1440.
                display_height = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(display_width, display_height));

                // The crop panel starts out covering the whole displayed image.
                RectF rectF = new RectF(0, 0, display_width, display_height);
                holder.cropPanel.setCropRect(rectF);

                // 智能识图
                String url = "http://webapi.app.example/designer_api/product_ai/detect_url?imageUrl=" + photo.getKey();
                OkHttpUtil.OkHttpPostJson("", url, handler, 1, ImageSelectorActivity.this, true);
                // Hand drawing is enabled only after the sizes above are set, because the crop
                // math in the holder divides by display_width and display_height.
                holder.rectImage.setClickable(true);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Without an image the screen has nothing to show, so it closes.
            GeneralUtil.showToast(ImageSelectorActivity.this, "图片加载失败");
            ImageSelectorActivity.this.finish();
        }
    };

    /**
     * The Handler is created while the activity is being built, so it uses that thread's looper
     * and initData runs there; onDestroy removes its queued messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Dispatches replies by msg.what: 1 detection of the source, 2 detection used to name the last
     * entry, 3 crop upload done, 4 per-product cost, 5 point balance, 6 downloaded crop ready, 7
     * new source image uploaded.
     */
    private void initData(Message msg) {
        // Replies can still arrive after the activity is destroyed; dialogs and views are then
        // left alone.
        if (isDestroyed()){
            return;
        }
        switch (msg.what) {
            case 1:  // 智能识图
                if (msg.obj != null) {
                    // A null parse result does nothing. An empty list shows the nothing-detected
                    // dialog and hides the upload progress, since there are no crops to upload.
                    detectedBoxes = ResponseUtil.readImage(msg.obj.toString());
                    if (detectedBoxes != null) {
                        if (detectedBoxes.size() > 0) {
                            addRectF(detectedBoxes);
                        } else {
                            remindDialog.show();
                            holder.uploading.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    List<DetectedBoxes> mrList = ResponseUtil.readImage(msg.obj.toString());
                    if (mrList != null && mrList.size() > 0) {
                        // The name goes to the last entry in the list, e.g. with three entries,
                        // index 2 gets the first detected type.
                        editProductRequestVOList.get(editProductRequestVOList.size() - 1).getProduct().setName(mrList.get(0).getType());
                        cropImageProductAdapter.setProductClassList(editProductRequestVOList);
                    }
                }
                break;
            case 3:
                if (msg.obj != null) {

                    BaseBean baseBean = ResponseUtil.readUploadForName(msg.obj.toString());
                    if (baseBean != null && baseBean.getList() != null && baseBean.getList().size() > 0) {
                        // The counter is capped at the entry count, so a reply for an entry
                        // deleted in the meantime cannot push it past the total.
                        if (uploadSize < editProductRequestVOList.size()){
                            uploadSize++;
                        }
                        // When every entry is uploaded, the progress text reads done, and all temp
                        // files and the ImgTmp folder under external storage are deleted.
                        // Otherwise only the downloaded originals are removed.
                        if (uploadSize == editProductRequestVOList.size()){
                            holder.uploading.setText("上传完成（" + uploadSize + "/" + editProductRequestVOList.size() + "）");

                            // 删除照片
                            if (CollUtil.isNotEmpty(files)) {
                                for (File file : files) {
                                    if (file != null && file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                            PictureUtil.deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImgTmp");
                        }else {
                            holder.uploading.setText("图片上传中（" + uploadSize + "/" + editProductRequestVOList.size() + "）");
                            if (CollUtil.isNotEmpty(uploadFileList)) {
                                for (File file : uploadFileList) {
                                    // 删除图片
                                    if (file != null && file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        List<Photo> list = baseBean.getList();
                        // Only the first returned photo is used from each upload reply.
                        photos.add(list.get(0));
                        // The server id is matched by file name; message 6 renamed each entry's
                        // part file to its re-encoded file's name, so the names line up here.
                        for (EditProductRequestVO editProductRequestVO : editProductRequestVOList) {
                            if (editProductRequestVO.getProduct() != null
                                    && editProductRequestVO.getProduct().getPartFiles() != null
                                    && editProductRequestVO.getProduct().getPartFiles().size() > 0
                                    && editProductRequestVO.getProduct().getPartFiles().get(0).getName().equals(list.get(0).getName())) {
                                editProductRequestVO.getProduct().getPartFiles().get(0).setId(list.get(0).getId());
                            }
                        }
                        // A pending step (1 quote, 2 project) runs on the upload reply when
                        // checkId returns true, and tag is reset to 0 so the step starts only
                        // once.
                        if (tag == 1) {
                            if (checkId()) {
                                tag = 0;
                                String url = "http://webapi.app.example/designer_api/points/balance";
                                OkHttpUtil.OkHttpGet(url, handler, 5, ImageSelectorActivity.this, true);
                            }
                        } else if (tag == 2) {
                            if (checkId()) {
                                tag = 0;
                                Intent intent = new Intent(ImageSelectorActivity.this, AddProjectActivity.class);
                                intent.putExtra("from", "ImageSelector");
                                intent.putExtra("list", (Serializable) editProductRequestVOList);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case 4:
                if (msg.obj != null) {
                    // Stored for the cost computed in message 5.
                    points = ResponseUtil.responseData(msg.obj.toString());
                }
                break;
            case 5:
                if (msg.obj != null) {
                    int response = ResponseUtil.responseData(msg.obj.toString());
                    // Cost is the entry count times points, made positive, e.g. 3 entries at -4
                    // points gives 12.
                    int inquiry = Math.abs(editProductRequestVOList.size() * points);
                    if (isDestroyed()){
                        return;
                    }
                    // The balance must be strictly greater than the cost; an equal balance, e.g.
                    // 12 against 12, shows the buy dialog.
                    if (response > inquiry) {
                        quoteDialog.show();
                        quoteDialog.setContent("此次报价共" + editProductRequestVOList.size() + "款产品，需要" + inquiry + "个恐龙蛋");
                        quoteDialog.setContentColor(R.color.orange, inquiry + "", "个恐龙蛋");
                    } else {
                        buyDialog.show();
                        buyDialog.setContent("此次报价需要" + inquiry + "个恐龙蛋，\n当前账户恐龙蛋不足");
                        buyDialog.setContentColor(R.color.orange, inquiry + "", "个恐龙蛋");
                    }
                }
                break;
            case 6:    // 文件获取
                if (msg.obj != null) {
                    // msg.obj is the downloaded crop file. A missing or empty file is ignored, so
                    // that entry never gets an upload reply and never counts as uploaded.
                    File file = (File) msg.obj;
                    if (file != null && file.exists() && file.length() > 0) {
                        try {
                            // The file is re-encoded to a new path. The entry whose part-file name
                            // appears in the downloaded file's name takes the new file's name, so
                            // the upload reply can find it by name.
                            String newPath = PictureUtil.bitmapToPath(file.getPath());
                            File newFile = new File(newPath);
                            // The re-encoded copy goes to files and the download to
                            // uploadFileList, so each is deleted at its own stage in message 3.
                            files.add(newFile);
                            uploadFileList.add(file);
                            for (EditProductRequestVO editProductRequestVO : editProductRequestVOList) {
                                if (editProductRequestVO.getProduct() != null
                                        && editProductRequestVO.getProduct().getPartFiles() != null
                                        && editProductRequestVO.getProduct().getPartFiles().size() > 0
                                        && file.getName()!=null && file.getName().contains(editProductRequestVO.getProduct().getPartFiles().get(0).getName())) {
                                    editProductRequestVO.getProduct().getPartFiles().get(0).setName(newFile.getName());
                                }
                            }
                            OkHttpUtil.OkHttpUploadFile(newFile, "http://webapi.app.example/designer_api/files/upload"
                                    , handler, 3, 1, ImageSelectorActivity.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                            OkHttpUtil.OkHttpUploadFile(file, "http://webapi.app.example/designer_api/files/upload"
                                    , handler, 3, 1, ImageSelectorActivity.this);
                        }
                    }
                }
                break;
            case 7:  // 上传图片
                if (msg.obj != null) {
                    // A new source picture from camera or album was uploaded. Its key replaces
                    // photo, the entries, temp files, counter and drawn boxes are cleared, and the
                    // new image is loaded with the same steps as simpleTarget.
                    BaseBean bean = ResponseUtil.readUpload(msg.obj.toString());
                    if (bean != null && bean.getStatus_code() == 200 && bean.getList() != null
                            && bean.getList().size() > 0) {
                        photo = (Photo) bean.getList().get(0);
                        if (photo != null && photo.getKey() != null && photo.getKey().indexOf("?") != -1) {
                            photo.setKey(photo.getKey().substring(0, photo.getKey().indexOf("?")));
                        }
                        // Entries and the counter are cleared before the load, so the new
                        // detection results do not mix with the old entries or counts.
                        editProductRequestVOList.clear();
                        if (CollUtil.isNotEmpty(files)) {
                            for (File file : files) {
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        files.clear();
                        uploadSize = 0;

                        // Removes every drawn box, so overlay indexes again match the empty entry
                        // list.
                        holder.layout.removeAllViews();

                        SimpleTarget target = new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                Bitmap bitmap = null;
                                if (resource instanceof Bitmap){
                                    bitmap = (Bitmap)resource;
                                }else if (resource instanceof BitmapDrawable){
                                    bitmap = ((BitmapDrawable)resource).getBitmap();
                                }
                                if (null != bitmap){
                                    holder.image.setImageBitmap(bitmap);

                                    imageWidth = bitmap.getWidth();
                                    imageHeight = bitmap.getHeight();

                                    display_width = screenWidth;
                                    display_height = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                                    holder.image.setLayoutParams(new RelativeLayout.LayoutParams(display_width, display_height));

                                    RectF rectF = new RectF(0, 0, display_width, display_height);
                                    holder.cropPanel.setCropRect(rectF);

                                    // 智能识图
                                    String url = "http://webapi.app.example/designer_api/product_ai/detect_url?imageUrl=" + photo.getKey();
                                    OkHttpUtil.OkHttpPostJson("", url, handler, 1, ImageSelectorActivity.this, true);

                                    holder.rectImage.setClickable(true);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                GeneralUtil.showToast(ImageSelectorActivity.this, "图片加载失败");
                                ImageSelectorActivity.this.finish();
                            }
                        };
                        Glide.with(this).load(photo.getKey())
                                .apply(new RequestOptions().fitCenter().skipMemoryCache(true))
                                .into(target);
                    }
                }
                break;
        }
    }

    /**
     * Turns each detected box into an overlay, a product entry and a crop download. Box values are
     * read as [left, top, width, height] fractions of the image: overlays multiply them by the
     * display size, crop parameters by the bitmap size.
     */
    private void addRectF(final List<DetectedBoxes> detectedBoxes) {
        for (DetectedBoxes boxes : detectedBoxes) {
            // Boxes without exactly four values are skipped and add no entry.
            if (boxes.getBox() != null && boxes.getBox().size() == 4) {
                RectView rectView = new RectView(ImageSelectorActivity.this);
                // e.g. box [0.1, 0.2, 0.5, 0.25] on a 1080x1440 display gives left 108, top 288,
                // right 108+540 = 648, bottom 288+360 = 648.
                rectView.setSize(
                        (float) (display_width * boxes.getBox().get(0)),
                        (float) (display_height * boxes.getBox().get(1)),
                        (float) (display_width * boxes.getBox().get(0) + display_width * boxes.getBox().get(2)),
                        (float) (display_height * boxes.getBox().get(1) + display_height * boxes.getBox().get(3)));
                holder.layout.addView(rectView);

                ProductItemRequestVO productItemRequestVO = new ProductItemRequestVO();
                productItemRequestVO.setName(boxes.getType());
                productItemRequestVO.setMaterial("常规");

                if (photo != null) {
                    List<Photo> photoList = new ArrayList<>();
                    Photo entity = new Photo();
                    // The name built from the current time in ms is later the key for matching the
                    // download (message 6) and the upload reply (message 3) back to this entry.
                    entity.setName(System.currentTimeMillis() + ".png");
                    // Crop parameters are in bitmap pixels, e.g. the same box on a 3000x4000
                    // bitmap gives x_300, y_800, w_1500, h_1000.
                    entity.setKey(photo.getKey() + "?x-oss-process=image/crop,"
                            + "x_" + (int) (imageWidth * boxes.getBox().get(0))
                            + ",y_" + (int) (imageHeight * boxes.getBox().get(1))
                            + ",w_" + (int) (imageWidth * boxes.getBox().get(2))
                            + ",h_" + (int) (imageHeight * boxes.getBox().get(3)));
                    photoList.add(entity);
                    productItemRequestVO.setPartFiles(photoList);
                }

                EditProductRequestVO requestVO = new EditProductRequestVO();
                requestVO.setNum(1);
                requestVO.setProduct(productItemRequestVO);
                editProductRequestVOList.add(requestVO);

                // The downloaded crop comes back as message 6 under the entry's file name.
                OkHttpUtil.downloadImpFile(productItemRequestVO.getPartFiles().get(0).getKey()
                        , productItemRequestVO.getPartFiles().get(0).getName(), handler
                        , 6, null, ImageSelectorActivity.this);
                // The expected download path is recorded so it can be deleted when the image
                // changes or the uploads finish.
                files.add(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        , productItemRequestVO.getPartFiles().get(0).getName()));
            }
        }

        // Progress is shown only when the first entry has a part file, which means crops are being
        // downloaded; it starts at 0 over the entry count.
        if (CollUtil.isNotEmpty(editProductRequestVOList)) {
            ProductItemRequestVO product = editProductRequestVOList.get(0).getProduct();
            if (product != null && CollUtil.isNotEmpty(product.getPartFiles())){
                holder.uploading.setText("图片上传中（0/"+editProductRequestVOList.size()+"）");
                holder.uploading.setVisibility(View.VISIBLE);
            }
        }
        holder.listSize.setText("产品（" + editProductRequestVOList.size() + "）");
        cropImageProductAdapter.setProductClassList(editProductRequestVOList);
    }

    /**
     * Returns true when any part file of any entry still has id 0, meaning no server id has been
     * set on it yet; it returns false for an empty list.
     */
    private boolean checkId() {
        boolean flag = false;
        for (EditProductRequestVO editProductRequestVO : editProductRequestVOList) {
            for (Photo entity : editProductRequestVO.getProduct().getPartFiles()) {
                if (entity.getId() == 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Handles only RESULT_OK results. Code 1 returns an edited entry; codes 2 (album) and 3
     * (camera) re-encode the pictures and upload them as the new source (message 7). Code 4 takes
     * a collection photo that already has a key.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    EditProductRequestVO editProductRequestVO = (EditProductRequestVO) data.getSerializableExtra("productVO");
                    if (editProductRequestVO != null) {
                        // Replaces the entry at the position saved in onItemClick(int); the
                        // adapter is refreshed even when no entry came back.
                        editProductRequestVOList.set(current_position, editProductRequestVO);
                    }
                    cropImageProductAdapter.setProductClassList(editProductRequestVOList);
                    break;
                case 2: // 相册照片回调
                    List<String> path = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (path != null && path.size() > 0) {
                        List<File> list = new ArrayList<>();
                        for (int i = 0; i < path.size(); i++) {
                            try {
                                // Pictures that fail to re-encode are skipped; if all of them
                                // fail, nothing is uploaded.
                                list.add(new File(PictureUtil.bitmapToPath(path.get(i))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 0) {
                            OkHttpUtil.OkHttpPostFile(list, "http://webapi.app.example/designer_api/files/upload"
                                    , handler, 7, 1, ImageSelectorActivity.this);
                        }
                    }
                    break;
                case 3: // 拍照回调
                    List<String> localPath = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (localPath != null && localPath.size() > 0) {
                        List<File> list = new ArrayList<>();
                        for (int i = 0; i < localPath.size(); i++) {
                            try {
                                // correctImage runs on the camera file before it is re-encoded.
                                PictureUtil.correctImage(localPath.get(i));
                                list.add(new File(PictureUtil.bitmapToPath(localPath.get(i))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 0) {
                            OkHttpUtil.OkHttpPostFile(list, "http://webapi.app.example/designer_api/files/upload"
                                    , handler, 7, 1, ImageSelectorActivity.this);
                        }
                    }
                    break;
                case 4:
                    // The collection photo already has a key, so it is loaded directly, after the
                    // same reset as message 7.
                    photo = (Photo) data.getSerializableExtra("path");
                    if (photo != null) {
                        if (photo != null && photo.getKey() != null && photo.getKey().indexOf("?") != -1) {
                            photo.setKey(photo.getKey().substring(0, photo.getKey().indexOf("?")));
                        }
                        editProductRequestVOList.clear();
                        if (CollUtil.isNotEmpty(files)) {
                            for (File file : files) {
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        files.clear();
                        uploadSize = 0;
                        holder.layout.removeAllViews();

                        SimpleTarget target = new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                Bitmap bitmap = null;
                                if (resource instanceof Bitmap){
                                    bitmap = (Bitmap)resource;
                                }else if (resource instanceof BitmapDrawable){
                                    bitmap = ((BitmapDrawable)resource).getBitmap();
                                }
                                if (null != bitmap){
                                    holder.image.setImageBitmap(bitmap);

                                    imageWidth = bitmap.getWidth();
                                    imageHeight = bitmap.getHeight();

                                    display_width = screenWidth;
                                    display_height = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                                    holder.image.setLayoutParams(new RelativeLayout.LayoutParams(display_width, display_height));

                                    RectF rectF = new RectF(0, 0, display_width, display_height);
                                    holder.cropPanel.setCropRect(rectF);

                                    // 智能识图
                                    String url = "http://webapi.app.example/designer_api/product_ai/detect_url?imageUrl=" + photo.getKey();
                                    OkHttpUtil.OkHttpPostJson("", url, handler, 1, ImageSelectorActivity.this, true);

                                    holder.rectImage.setClickable(true);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                GeneralUtil.showToast(ImageSelectorActivity.this, "图片加载失败");
                                ImageSelectorActivity.this.finish();
                            }
                        };

                        Glide.with(this).load(photo.getKey())
                                .apply(new RequestOptions().fitCenter().skipMemoryCache(true))
                                .into(target);
                    }
                    break;
            }
        }
    }

    /**
     * One listener serves all four dialogs, and only the first showing one, in this order, is
     * dismissed.
     */
    @Override
    public void onReminderCancel() {
        if (remindDialog.isShowing()){
            remindDialog.dismiss();
        }else if (buyDialog.isShowing()){
            buyDialog.dismiss();
        }else if (quoteDialog.isShowing()){
            quoteDialog.dismiss();
        }else if (permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // Each dialog is checked in turn. Buy opens the points purchase; quote passes the entries
        // to CreateProjectActivity; permission requests the set that remindStatus recorded in
        // onClick.
        if (buyDialog.isShowing()) {
            buyDialog.dismiss();
            startActivity(new Intent(this, BuyIntegralActivity.class));
        }
        if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
            Intent intent = new Intent(ImageSelectorActivity.this, CreateProjectActivity.class);
            intent.putExtra("list", (Serializable) editProductRequestVOList);
            intent.putExtra("from", "ImageSelectorDialog");
            startActivity(intent);
        }
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            if (remindStatus == 1){
                // Runtime permission requests exist from API 23 (M); on older versions nothing is
                // requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
                }
            }
        }
    }

    /**
     * Deletes the ImgTmp folder and drops queued handler messages; replies posted later still
     * reach initData, which returns early once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureUtil.deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImgTmp");
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Swipe delete removes the entry and the overlay at the same index, if there is one, then
     * updates the count and progress texts. Overlays stay in entry order because detected boxes
     * are appended and hand-drawn ones are put at index 0 in both lists. The counter is lowered on
     * every delete, e.g. 3/3 done with one deleted shows 2/2 done.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        // Positions past the end of the list are ignored.
        if (adapterPosition < editProductRequestVOList.size()) {
            editProductRequestVOList.remove(adapterPosition);
            cropImageProductAdapter.setProductClassList(editProductRequestVOList);
            if(adapterPosition < holder.layout.getChildCount()){
                holder.layout.removeViewAt(adapterPosition);
            }
            holder.listSize.setText("产品（" + editProductRequestVOList.size() + "）");

            uploadSize--;
            int totalSize = editProductRequestVOList.size();
            if (uploadSize == totalSize){
                holder.uploading.setText("上传完成（" + uploadSize + "/" + totalSize + "）");
            }else {
                holder.uploading.setText("图片上传中（" + uploadSize + "/" + totalSize + "）");
            }
        }
    }

    /**
     * Opens the entry for editing; the result returns with request code 1 and replaces the entry
     * at current_position.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(ImageSelectorActivity.this, EditProductActivity.class);
        intent.putExtra("productVO", editProductRequestVOList.get(position));
        current_position = position;
        startActivityForResult(intent, 1);
    }

    /**
     * Header views: the image, the layout holding the drawn box overlays, the crop panel for
     * drawing a box by hand, its draw, confirm and close controls, and the count and upload
     * progress texts.
     */
    class ImageSelectHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.crop_panel)
        CropImageView cropPanel;
        @BindView(R.id.rect_image)
        TextView rectImage;
        @BindView(R.id.crop_complete)
        ImageView cropComplete;
        @BindView(R.id.crop_close)
        ImageView cropClose;
        @BindView(R.id.listSize)
        TextView listSize;
        @BindView(R.id.uploading)
        TextView uploading;

        public ImageSelectHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * rect_image starts drawing by hiding every overlay and showing the crop panel.
         * crop_complete turns the drawn box into a new first entry, and crop_close leaves without
         * adding one. Both restore the overlays and controls.
         */
        @OnClick({R.id.rect_image, R.id.crop_complete, R.id.crop_close})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rect_image:
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        layout.getChildAt(i).setVisibility(View.GONE);
                    }
                    cropPanel.setVisibility(View.VISIBLE);
                    rectImage.setVisibility(View.GONE);
                    cropComplete.setVisibility(View.VISIBLE);
                    cropClose.setVisibility(View.VISIBLE);
                    break;
                case R.id.crop_complete:
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        layout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    // The overlay takes display coordinates straight from the crop panel and goes
                    // in at index 0, matching the entry inserted at index 0 below.
                    RectView rectView = new RectView(ImageSelectorActivity.this);
                    rectView.setSize(cropPanel.getCropRect().left, cropPanel.getCropRect().top,
                            cropPanel.getCropRect().right, cropPanel.getCropRect().bottom);
                    layout.addView(rectView, 0);

                    ProductItemRequestVO productItemRequestVO = new ProductItemRequestVO();
                    productItemRequestVO.setName("其它");
                    productItemRequestVO.setMaterial("常规");

                    if (photo != null) {
                        List<Photo> photoList = new ArrayList<>();
                        Photo entity = new Photo();
                        entity.setName(System.currentTimeMillis() + ".png");
                        // Display coordinates become bitmap pixels with float division, e.g. crop
                        // left 108 on a 1080 px display of a 3000 px wide bitmap gives
                        // 3000*(108/1080) = x_300.
                        entity.setKey(photo.getKey() + "?x-oss-process=image/crop,"
                                + "x_" + (int) (imageWidth * (cropPanel.getCropRect().left / display_width))
                                + ",y_" + (int) (imageHeight * (cropPanel.getCropRect().top / display_height))
                                + ",w_" + (int) (imageWidth * ((cropPanel.getCropRect().right - cropPanel.getCropRect().left) / display_width))
                                + ",h_" + (int) (imageHeight * ((cropPanel.getCropRect().bottom - cropPanel.getCropRect().top) / display_height)));
                        List<String> list = new ArrayList<>();
                        list.add(entity.getKey());
                        photoList.add(entity);
                        productItemRequestVO.setPartFiles(photoList);

                        // The crop download goes through message 6 just like a detected box, so
                        // the entry is uploaded and counted the same way.
                        OkHttpUtil.downloadImpFile(productItemRequestVO.getPartFiles().get(0).getKey()
                                , productItemRequestVO.getPartFiles().get(0).getName(), handler
                                , 6, null, ImageSelectorActivity.this);
                        files.add(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                , productItemRequestVO.getPartFiles().get(0).getName()));
                    }

                    EditProductRequestVO requestVO = new EditProductRequestVO();
                    requestVO.setNum(1);
                    requestVO.setProduct(productItemRequestVO);
                    // The entry goes first, keeping the same index as its overlay for swipe
                    // delete.
                    editProductRequestVOList.add(0, requestVO);
                    listSize.setText("产品（" + editProductRequestVOList.size() + "）");
                    cropImageProductAdapter.setProductClassList(editProductRequestVOList);
                    uploading.setVisibility(View.VISIBLE);
                    // Progress shows the current count over the new total, e.g. 2/3 after adding a
                    // third entry to two uploaded ones.
                    uploading.setText("图片上传中（" + uploadSize + "/" + editProductRequestVOList.size() + "）");

                    cropPanel.setVisibility(View.GONE);
                    rectImage.setVisibility(View.VISIBLE);
                    cropComplete.setVisibility(View.GONE);
                    cropClose.setVisibility(View.GONE);
                    break;
                case R.id.crop_close:
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        layout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    cropPanel.setVisibility(View.GONE);
                    rectImage.setVisibility(View.VISIBLE);
                    cropComplete.setVisibility(View.GONE);
                    cropClose.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
