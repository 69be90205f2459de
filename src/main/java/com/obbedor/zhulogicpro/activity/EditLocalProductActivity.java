/*
 * Loads one product of a detailed list into an edit form, lets the user change its text fields and
 * its set of up to five images, then saves it. init fires a GET whose reply reaches handleMessage
 * as case 3, which fills the form via initData. Picked images are uploaded (case 1) to obtain ids,
 * and the save request's reply arrives as case 2. Two index-aligned lists carry image state:
 * photo_url holds every path or key the grid shows, and responseId holds ids for its leading
 * entries only. Commit stays disabled until the load succeeds or an upload replies, and again
 * while an upload or save is in flight.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.LocalProductImageAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.DetailedListProductsRequestVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditLocalProductActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RemindDialog.OnReminderClickListener {

    private ImageView back, commit;
    private GridView gridView;
    private EditText name, size, material, remarks;
    private TextView fabric;
    private LinearLayout fabric_layout;
    private LocalProductImageAdapter photoAdapter;
    /**
     * Grid contents: keys of loaded images followed by local paths of picked ones, in display
     * order.
     */
    private List<String> photo_url = new ArrayList<>();
    private Toast toast;
    private RemindDialog remindDialog;
    private int select_position;
    /**
     * Index i here pairs with photo_url index i; paths past responseId.size() have no id yet and
     * are the ones uploaded next.
     */
    private List<Photo> responseId = new ArrayList<>();//要去服务器添加商品图的图片id
    /**
     * Detailed-list id from the intent's "id" extra, used to build both save URLs.
     */
    private int listId;
    private RemindDialog quoteDialog;
    /**
     * Only used to build the initial GET query.
     */
    private int productId, detailedListItemId;
    private ProductClass productClass;//获取服务器的相关数据
    /**
     * Ids of the images present at load time, compared against responseId on commit to detect
     * added or removed images.
     */
    private List<Photo> first_url = new ArrayList<>();//原来本地商品已有的图片
    /**
     * Values shown at load time, compared on commit to decide whether the quote warning is needed.
     */
    private String firstSize, firstMaterial, firstRemark;
    /**
     * True from the start of an upload until its reply; add and long-press on the grid are ignored
     * meanwhile.
     */
    private boolean uploading;

    /**
     * Every network call in this class passes this handler with a code that selects a case here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {//1：上传图片 2：提交商品 3：获取商品信息
                case 1:
                    // Commit is disabled while an upload runs; this restores clickability.
                    uploading = false;
                    commit.setClickable(true);
                    if (msg.obj != null) {
                        BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                        if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null) {
                            responseId.addAll(baseBean.getList());
                            // With an empty name field, the first returned image's name fills it;
                            // e.g. uploading two images into an unnamed product takes the name of
                            // the first.
                            if (name.getText().length() == 0 && responseId.size() > 0) {
                                name.setText(responseId.get(0).getName());
                            }
                        }
                    }
                    break;
                case 2:
                    // Re-enabled before parsing, so a failed save lets the user retry; on success
                    // the "edit" broadcast is sent and the screen closes.
                    commit.setClickable(true);
                    if (msg.obj != null) {
                        BaseBean baseBean = ResponseUtil.addProductToDetailList(msg.obj.toString());
                        if (baseBean != null && baseBean.getStatus_code() == 200) {
                            Toast toast = Toast.makeText(EditLocalProductActivity.this, "编辑成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            sendBroadcast(new Intent("edit"));
                            finish();
                        }
                    }
                    break;
                case 3:
                    if (msg.obj != null) {
                        productClass = ResponseUtil.editDetailed(msg.obj.toString());
                        if (productClass != null) {
                            initData(productClass);
                            // Commit becomes usable only here or after an upload reply, so the
                            // comparison baselines below are set before any normal save.
                            commit.setClickable(true);

                        }
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_local_product);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("编辑本地产品");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("编辑本地产品");
        MobclickAgent.onPause(this);
    }

    private void init() {
        gridView = findViewById(R.id.gridView);
        name = findViewById(R.id.name);
        size = findViewById(R.id.size);
        material = findViewById(R.id.material);
        commit = findViewById(R.id.commit);
        back = findViewById(R.id.back);
        remarks = findViewById(R.id.remarks);
        fabric = findViewById(R.id.fabric);
        fabric_layout = findViewById(R.id.fabric_layout);
        listId = getIntent().getIntExtra("id", 0);
        commit.setOnClickListener(this);
        back.setOnClickListener(this);
        // Kept unclickable until the product data arrives in handler case 3.
        commit.setClickable(false);
        // Both dialogs share this activity as listener; onReminderCancel and onReminderCommit tell
        // them apart by which one is showing.
        remindDialog = new RemindDialog(this, true, "是否确认删除该产品图？", "删除图片", "取消", "删除");
        remindDialog.setOnReminderClickListener(this);
        quoteDialog = new RemindDialog(this, true, "此产品信息已被编辑，\n点击“确定”后需重新申请报价\n原来已经获取过报价的单品可在“历史报价”中找回", "编辑已报价产品", "取消", "确定");
        quoteDialog.setOnReminderClickListener(this);
        productId = getIntent().getIntExtra("productId", 0);
        detailedListItemId = getIntent().getIntExtra("detailedListItemId", 0);
        //获取数据
        OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/detailed_lists/products?productId=" + productId + "&detailedListItemId=" + detailedListItemId +
                "&type=0", handler, 3, this, false);

    }

    /**
     * Only the first productClassList entry supplies size and material; with an empty list both
     * fields and their baselines stay unset. Each loaded part file adds its key to photo_url and
     * one Photo with its id to both responseId and first_url, so all loaded images start aligned
     * and already have ids. The adapter is created here, after the load, with a limit of 5 images.
     */
    private void initData(ProductClass productClass) {
        if (productClass != null) {
            name.setText(productClass.getName());
            if (productClass.getProductClassList() != null && productClass.getProductClassList().size() > 0) {
                size.setText(productClass.getProductClassList().get(0).getSize());
                firstSize = productClass.getProductClassList().get(0).getSize();
                material.setText(productClass.getProductClassList().get(0).getMaterial());
                firstMaterial = productClass.getProductClassList().get(0).getMaterial();
            }
            remarks.setText(productClass.getRemark());
            // A null or empty fabric hides the whole fabric row instead of showing a blank value.
            if (productClass.getFabric() == null || "".equals(productClass.getFabric())) {
                fabric_layout.setVisibility(View.GONE);
            } else {
                fabric.setText(productClass.getFabric());
                fabric_layout.setVisibility(View.VISIBLE);
            }
            firstRemark = productClass.getRemark();
            if (productClass.getPartFiles() != null && productClass.getPartFiles().size() > 0) {
                for (int j = 0; j < productClass.getPartFiles().size(); j++) {
                    photo_url.add(productClass.getPartFiles().get(j).getKey());
                    Photo photo = new Photo();
                    photo.setId(productClass.getPartFiles().get(j).getId());
                    responseId.add(photo);
                    first_url.add(photo);
                }
            }
        }
        photoAdapter = new LocalProductImageAdapter(this, photo_url, 5);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.default_activity_close_enter, R.anim.default_activity_close_exit);
                break;
            case R.id.commit:
                // Checks run in order images, name, material, size, and only the first failure is
                // shown; isAllSpace's result is tested for length 0, so whitespace-only input
                // counts as empty.
                if (photo_url.size() == 0) {
                    // One Toast is created lazily and reused, so rapid taps replace its text
                    // instead of stacking toasts.
                    if (toast == null) {
                        toast = Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("请选择图片");
                    }
                    toast.show();
                } else if (CheckUtil.isAllSpace(name.getText().toString()).length() == 0) {
                    if (toast == null) {
                        toast = Toast.makeText(this, "请填写名称", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("请填写名称");
                    }
                    toast.show();
                } else if (CheckUtil.isAllSpace(material.getText().toString()).length() == 0) {
                    if (toast == null) {
                        toast = Toast.makeText(this, "请填写材质", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("请填写材质");
                    }
                    toast.show();
                } else if (CheckUtil.isAllSpace(size.getText().toString()).length() == 0) {
                    if (toast == null) {
                        toast = Toast.makeText(this, "请填写尺寸", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("请填写尺寸");
                    }
                    toast.show();
                } else {
                    boolean flag = false;
                    // Only for a product whose intent "status" is 2 do edits trigger the quote
                    // warning; otherwise flag stays false and the save goes straight out.
                    if (getIntent().getIntExtra("status", 0) == 2) {
                        for (int j = 0; j < responseId.size(); j++) {
                            // Any id absent from first_url means an image was added; the size
                            // check below catches removals even when every remaining id is
                            // original.
                            if (!first_url.contains(responseId.get(j))) {
                                flag = true;
                                break;
                            }
                        }
                        if (first_url.size() != responseId.size()) {
                            flag = true;
                        }
                        // The name field is not part of this comparison, so a name-only change
                        // saves without the warning.
                        if (!size.getText().toString().equals(firstSize)) {
                            flag = true;
                        }
                        if (!material.getText().toString().equals(firstMaterial)) {
                            flag = true;
                        }
                        if (!remarks.getText().toString().equals(firstRemark)) {
                            flag = true;
                        }
                    }
                    if (flag) {
                        quoteDialog.show();
                    } else {
                        // Disabled until the handler's case 2 reply re-enables it, so a double tap
                        // cannot send two saves.
                        commit.setClickable(false);
                        DetailedListProductsRequestVO detailedListProductsRequestVO = new DetailedListProductsRequestVO();
                        detailedListProductsRequestVO.setColorId(279);
                        detailedListProductsRequestVO.setDetailedListId(getIntent().getIntExtra("id", 0));
                        detailedListProductsRequestVO.setMaterial(CheckUtil.isAllSpace(material.getText().toString()));
                        detailedListProductsRequestVO.setName(CheckUtil.isAllSpace(name.getText().toString()));
                        detailedListProductsRequestVO.setRemark(CheckUtil.isAllSpace(remarks.getText().toString()));
                        detailedListProductsRequestVO.setSize(CheckUtil.isAllSpace(size.getText().toString()));
                        detailedListProductsRequestVO.setType(0);
                        detailedListProductsRequestVO.setPartFiles(responseId);
                        detailedListProductsRequestVO.setNum(getIntent().getIntExtra("count", 1));
                        // A loaded product is updated with PUT; productClass is null only when the
                        // load reply failed, in which case a one-element list is POSTed as a new
                        // item.
                        if (productClass != null) {
                            //编辑
                            OkHttpUtil.OkHttpPut(new Gson().toJson(detailedListProductsRequestVO), PrimaryBean.EDIT_LIST_PRODUCT_URL(listId, productClass.getDetailedListItemId()), handler, 2, this);
                        } else {
                            //新加
                            List<DetailedListProductsRequestVO> list = new ArrayList<>();
                            list.add(detailedListProductsRequestVO);
                            OkHttpUtil.OkHttpPostJson(new Gson().toJson(list), PrimaryBean.LIST_ADD_PRODUCT_URL(listId), handler, 2, this, true);
                        }
                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers return nothing and leave the lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    data.getSerializableExtra("result");
                    break;
                case 2:
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        photo_url.addAll(resultPaths);
                        photoAdapter.setData(photo_url);
                        List<File> upList = new ArrayList<>();
                        // 只上传还没有图片id的新图
                        for (int s = responseId.size(); s < photo_url.size(); s++) {
                            try {
                                // Each picked path goes through PictureUtil.bitmapToPath to
                                // produce the file actually uploaded.
                                File file = new File(PictureUtil.bitmapToPath(photo_url.get(s)));
                                upList.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                                photo_url.remove(s);
                                s--;
                                photoAdapter.setData(photo_url);
                            }
                        }
                        // If every conversion failed nothing is uploaded and commit keeps its
                        // current state.
                        if (upList.size() > 0) {
                            uploading = true;
                            commit.setClickable(false);
                            OkHttpUtil.OkHttpPostFile(upList, "https://webapi.example/designer_api/files/upload", handler, 1, 1, this);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 comes from onItemClick; when permission is granted the picker
                // opens just as it would have with permission already held.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos
                            .createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)//拼图
                            .setCount(5 - photo_url.size())//选择数量(不包含拼图时的数量)
                            .start(2);//注意：回调到onActivityResult()方法中
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击最后的添加按钮
        if (position == photo_url.size() && !uploading) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                EasyPhotos
                        .createAlbum(this, false, GlideEngine.getInstance())
                        .setPuzzleMenu(false)//拼图
                        .setCount(5 - photo_url.size())//选择数量(不包含拼图时的数量)
                        .start(2);//注意：回调到onActivityResult()方法中
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long-pressing an image (not the add cell) stores its index for onReminderCommit and
        // hides the keyboard before the delete prompt opens.
        if (position != photo_url.size() && !uploading) {
            select_position = position;
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            remindDialog.show();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so a reply arriving after the screen closes does not touch its
        // views.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReminderCancel() {
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
        } else if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // This branch is the delete-image prompt opened by onItemLongClick.
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            //同时从已有图片中移除
            if (productClass != null && productClass.getPartFiles() != null) {
                for (int k = 0; k < productClass.getPartFiles().size(); k++) {
                    // Matches by key against the selected grid entry, so only images from the
                    // loaded product can match.
                    if (productClass.getPartFiles().get(k).getKey().equals(photo_url.get(select_position))) {
                        productClass.getPartFiles().remove(k);
                    }
                }
            }
            // Both lists drop the same index when it has an id, so the path/id alignment holds.
            photo_url.remove(select_position);
            // A path without an id, such as one whose upload failed, exists only in photo_url;
            // e.g. with 4 paths and 3 ids, removing index 3 leaves responseId untouched.
            if (select_position < responseId.size()) {
                responseId.remove(select_position);
            }
            photoAdapter.setData(photo_url);
        } else if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
            commit.setClickable(false);
            DetailedListProductsRequestVO detailedListProductsRequestVO = new DetailedListProductsRequestVO();
            detailedListProductsRequestVO.setColorId(279);
            detailedListProductsRequestVO.setDetailedListId(getIntent().getIntExtra("id", 0));
            detailedListProductsRequestVO.setMaterial(material.getText().toString());
            detailedListProductsRequestVO.setName(name.getText().toString());
            detailedListProductsRequestVO.setRemark(remarks.getText().toString());
            detailedListProductsRequestVO.setSize(size.getText().toString());
            detailedListProductsRequestVO.setType(0);
            detailedListProductsRequestVO.setPartFiles(responseId);
            detailedListProductsRequestVO.setNum(getIntent().getIntExtra("count", 1));
            if (productClass != null) {
                //编辑
                OkHttpUtil.OkHttpPut(new Gson().toJson(detailedListProductsRequestVO), PrimaryBean.EDIT_LIST_PRODUCT_URL(listId, productClass.getDetailedListItemId()), handler, 2, this);
            } else {
                //新加
                List<DetailedListProductsRequestVO> list = new ArrayList<>();
                list.add(detailedListProductsRequestVO);
                OkHttpUtil.OkHttpPostJson(new Gson().toJson(list), PrimaryBean.LIST_ADD_PRODUCT_URL(listId), handler, 2, this, true);
            }
        }

    }
}
