/*
 * Lets the user upload a product image (name, material and optional custom size rows) or an
 * inspiration image (description), and edit or delete an item already in a collection. onCreate
 * reads the mode and any existing item from the intent, sets up the screen and fetches the size
 * template. Every request is given the shared handler and a tag, and initData switches on that
 * tag: 1 size template, 2 uploaded image, 3 new product, 4 new inspiration, 5 save or add to
 * favorites, 6 delete. Picking an image goes popup, then permission check, then EasyPhotos, then
 * onActivityResult, which uploads the file and stores its id in imageId. Creating a new item needs
 * that id. The new item then goes straight into favoriteId's folder or to
 * SelectCollectionActivity, and success posts an EventBus event and closes the screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProductSizeAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CollectionFavoriteRequestVO;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.entity.ShapeParamSize;
import com.obbedor.zhulogicpro.entity.ShapeSize;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.TemporaryProduct;
import com.obbedor.zhulogicpro.entity.UploadCollection;
import com.obbedor.zhulogicpro.entity.UploadCollectionVO;
import com.obbedor.zhulogicpro.entity.UploadInspirationVO;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.LinearSpacesItemDecoration;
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

/**
 * 上传产品图/灵感图
 */
public class UploadInspirationActivity extends BaseActivity implements PickPhotoPopupWindow.ChoosePhotoListener, RemindDialog.OnReminderClickListener {
    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they stay null until that
     * call has run.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.iv)
    RoundImageView iv;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.material)
    EditText material;
    @BindView(R.id.routine)
    TextView routine;
    @BindView(R.id.custom)
    TextView custom;
    @BindView(R.id.size_recycler)
    RecyclerView sizeRecycler;
    @BindView(R.id.addSize)
    ImageView addSize;
    @BindView(R.id.product_layout)
    LinearLayout productLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.inspiration_layout)
    LinearLayout inspirationLayout;
    @BindView(R.id.self_layout)
    LinearLayout selfLayout;
    @BindView(R.id.commit)
    TextView commit;

    /**
     * Besides choosing the layout, this value goes into every request body and posted event, and
     * it picks the product or inspiration branch of the save click.
     */
    private int type;//1、上传产品图 其他、上传灵感图
    private PickPhotoPopupWindow pickPhotoPopupWindow;
    /**
     * imageId stays 0 until an upload reply (tag 2) sets it, and creating a new item is refused
     * while it is 0. collectionId is used only in the inspiration edit URL. favoriteId chooses
     * direct add versus the folder chooser and also forms the delete path.
     */
    private int imageId, collectionId, favoriteId;
    /**
     * Parameter list of the first shape in the size template. addSize copies it with blank values
     * for every new custom row.
     */
    private List<ShapeParamSize> params;
    /**
     * One inner list per custom size row. It is handed to sizeAdapter after every change. addSize
     * refuses to grow it past six rows.
     */
    private List<List<ShapeParamSize>> shapeList = new ArrayList<>();
    private ProductSizeAdapter sizeAdapter;
    /**
     * True means standard size. In that mode the custom rows are neither checked nor sent on save,
     * though they are kept in shapeList.
     */
    private boolean isRoutine = true;
    private RemindDialog remindDialog;
    /**
     * When either of these is non-null, the screen edits an existing collected item instead of
     * creating one. That changes the title, the save label and whether delete is shown.
     */
    private Inspirations inspirations;
    private TemporaryProduct temporaryProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_inspiration);
        ButterKnife.bind(this);
        // With no extra the screen falls back to product mode.
        type = getIntent().getIntExtra("type", 1);
        inspirations = (Inspirations) getIntent().getSerializableExtra("inspiration");
        temporaryProduct = (TemporaryProduct) getIntent().getSerializableExtra("temporaryProduct");
        favoriteId = getIntent().getIntExtra("favoriteId", 0);
        // The default is the field's own value, which is still 0 at this point.
        collectionId = getIntent().getIntExtra("collectionId", collectionId);
        if (type == 1) {
            myTitle.setText("上传产品图");
            title.setText("填写产品信息");
            productLayout.setVisibility(View.VISIBLE);
            inspirationLayout.setVisibility(View.GONE);
        } else {
            if (inspirations != null) {
                myTitle.setText("编辑灵感源");
            } else {
                myTitle.setText("上传灵感图");
            }
            title.setText("填写灵感图信息");
            productLayout.setVisibility(View.GONE);
            inspirationLayout.setVisibility(View.VISIBLE);
        }
        // Existing items get a save label and a visible delete button. New uploads get the
        // add-to-favorites label and no delete button.
        if (inspirations != null || temporaryProduct != null) {
            rightText.setText("保存");
            commit.setVisibility(View.VISIBLE);
        } else {
            rightText.setText("加入收藏夹");
            commit.setVisibility(View.GONE);
        }
        rightText.setVisibility(View.VISIBLE);
        sizeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 15dp is converted to pixels for the spacing between size rows.
        int spacingSize = DensityUtil.dip2px(this, 15);
        sizeRecycler.addItemDecoration(new LinearSpacesItemDecoration(spacingSize));
        sizeRecycler.setNestedScrollingEnabled(false);
        sizeRecycler.setAdapter(sizeAdapter = new ProductSizeAdapter(this, shapeList));
        pickPhotoPopupWindow = new PickPhotoPopupWindow(this);
        pickPhotoPopupWindow.setChoosePhotoListener(this);
        // Confirmation for deleting the collected item. Its buttons call back into
        // onReminderCancel and onReminderCommit.
        remindDialog = new RemindDialog(this, true, null, "确定删除该收藏吗？", "取消", "删除");
        remindDialog.setOnReminderClickListener(this);
        if (inspirations != null) {
            edit.setText(inspirations.getCollectorDescribe());
            // The stored image is shown and iv is made unclickable, so an existing item's image
            // cannot be replaced here. imageId stays 0, which the edit paths never check.
            if (inspirations.getInspirationFile() != null) {
                Glide.with(this).load("http://oss.example/" + inspirations.getInspirationFile().getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(DensityUtil.dip2px(this, 100))).into(iv);
                addImg.setVisibility(View.GONE);
                iv.setClickable(false);
            }
        } else if (temporaryProduct != null) {
            productName.setText(temporaryProduct.getName());
            material.setText(temporaryProduct.getMaterial());
            if (temporaryProduct.getCoverFile() != null) {
                Glide.with(this).load("http://oss.example/" + temporaryProduct.getCoverFile().getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(DensityUtil.dip2px(this, 100))).into(iv);
                addImg.setVisibility(View.GONE);
                iv.setClickable(false);
            }
            // Saved custom rows are loaded before requestSize. The template reply only seeds a row
            // when shapeList is empty, so these rows are not topped with a blank one.
            if (CollUtil.isNotEmpty(temporaryProduct.getShapeParamSizeList())) {
                shapeList.addAll(temporaryProduct.getShapeParamSizeList());
                sizeAdapter.setShapeList(shapeList);
                isRoutine = false;
                selfLayout.setVisibility(View.VISIBLE);
                routine.setBackgroundResource(R.drawable.round_gray_solid);
                custom.setBackgroundResource(R.drawable.round_orange_solid3);
                routine.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                custom.setTextColor(ContextCompat.getColor(this, R.color.orange));
            } else {
                isRoutine = true;
                selfLayout.setVisibility(View.GONE);
                routine.setBackgroundResource(R.drawable.round_orange_solid3);
                custom.setBackgroundResource(R.drawable.round_gray_solid);
                routine.setTextColor(ContextCompat.getColor(this, R.color.orange));
                custom.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
            }
        }
        // Runs in both modes, although the size rows only show in product mode.
        requestSize();
    }

    private void requestSize() {
        // The reply comes back to initData with tag 1.
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/shape/select", handler, 1, this, false);
    }

    private void initData(Message msg) {
        // A reply can arrive after the activity is gone. Returning here keeps it from touching
        // destroyed views.
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1://型号列表
                if (msg.obj != null) {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson can
                    // build the nested list of ShapeSize.
                    Type resultType = new TypeToken<ApiResult<List<ShapeSize>>>() {
                    }.getType();
                    ApiResult<List<ShapeSize>> result = gson.fromJson(msg.obj.toString(), resultType);
                    if (result != null) {
                        List<ShapeSize> sizeList = result.getData();
                        if (sizeList != null && sizeList.size() > 0) {
                            // Only the first shape's parameters are used. The seeded first row is
                            // the params list object itself, while rows from addSize are fresh
                            // copies.
                            params = sizeList.get(0).getParams();
                            // A row is seeded only when nothing is there yet. For example, editing
                            // a product with two saved rows leaves those two rows alone.
                            if (params != null && params.size() > 0 && shapeList.size() == 0) {
                                shapeList.add(params);
                                sizeAdapter.setShapeList(shapeList);
                            }
                        }
                    }
                }
                break;
            case 2://上传图片
                if (msg.obj != null) {
                    Type resultType = new TypeToken<ApiResult<List<CoverFile>>>() {
                    }.getType();
                    ApiResult<List<CoverFile>> result = gson.fromJson(msg.obj.toString(), resultType);
                    if (result != null) {
                        List<CoverFile> coverFiles = result.getData();
                        if (CollUtil.isNotEmpty(coverFiles)) {
                            // Only the first returned file is used. Its id is what the later
                            // create request sends as the image, and its key builds the preview
                            // URL.
                            imageId = coverFiles.get(0).getId();
                            Glide.with(this).load("http://oss.example/" + coverFiles.get(0).getKey()).apply(new RequestOptions().skipMemoryCache(true).fitCenter().override(DensityUtil.dip2px(this, 100))).into(iv);
                            addImg.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Reply to creating a new product. The created resource id is needed to file it into a
            // folder.
            case 3://上传产品图
                if (msg.obj != null) {
                    Type resultType = new TypeToken<ApiResult<ProductList>>() {
                    }.getType();
                    ApiResult<ProductList> result = gson.fromJson(msg.obj.toString(), resultType);
                    if (result != null) {
                        ProductList productList = result.getData();
                        if (productList != null) {
                            if (favoriteId != 0) {//已有收藏夹id时直接加入该收藏夹
                                CollectionFavoriteRequestVO collectionFavoriteRequestVO = new CollectionFavoriteRequestVO();
                                collectionFavoriteRequestVO.setResourceId(productList.getId());
                                List<Integer> favoriteIds = new ArrayList<>();
                                favoriteIds.add(favoriteId);
                                collectionFavoriteRequestVO.setFavoriteIds(favoriteIds);
                                collectionFavoriteRequestVO.setType(type);
                                // The reply comes back with tag 5, so it ends in the same success
                                // path as a save.
                                OkHttpUtil.OkHttpPostJson(new Gson().toJson(collectionFavoriteRequestVO), "http://webapi.example/designer_api/collection/into_favorites", handler, 5, this, false);
                            } else {
                                // With no target folder, the new resource id and type are passed
                                // to SelectCollectionActivity and this screen closes.
                                Intent intent = new Intent(this, SelectCollectionActivity.class);
                                intent.putExtra("resourceId", productList.getId());
                                intent.putExtra("type", type);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }
                break;
            // Same flow as the product case, but the reply is parsed as Inspirations.
            case 4://上传灵感图
                if (msg.obj != null) {
                    Type resultType = new TypeToken<ApiResult<Inspirations>>() {
                    }.getType();
                    ApiResult<Inspirations> result = gson.fromJson(msg.obj.toString(), resultType);
                    if (result != null) {
                        Inspirations productList = result.getData();
                        if (productList != null) {
                            if (favoriteId != 0) {//已有收藏夹id时直接加入该收藏夹
                                CollectionFavoriteRequestVO collectionFavoriteRequestVO = new CollectionFavoriteRequestVO();
                                collectionFavoriteRequestVO.setResourceId(productList.getId());
                                List<Integer> favoriteIds = new ArrayList<>();
                                favoriteIds.add(favoriteId);
                                collectionFavoriteRequestVO.setFavoriteIds(favoriteIds);
                                collectionFavoriteRequestVO.setType(type);
                                // Handled by case 5 like the product branch.
                                OkHttpUtil.OkHttpPostJson(new Gson().toJson(collectionFavoriteRequestVO), "http://webapi.example/designer_api/collection/into_favorites", handler, 5, this, false);
                            } else {
                                Intent intent = new Intent(this, SelectCollectionActivity.class);
                                intent.putExtra("resourceId", productList.getId());
                                intent.putExtra("type", type);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }
                break;
            case 5://加入收藏夹或保存
                if (msg.obj != null) {
                    Status registerMessage = ResponseUtil.responseMessage(msg.obj.toString());
                    if (registerMessage != null) {
                        // Only status code 200 counts as success. Any other code leaves the screen
                        // open with no message from here. The posted UploadCollection carries type
                        // so listeners can tell which kind changed.
                        if (registerMessage.getStatus_code() == 200) {
                            UploadCollection uploadCollection = new UploadCollection();
                            uploadCollection.setType(type);
                            EventBus.getDefault().post(uploadCollection);
                            finish();
                        }
                    }
                }
                break;
            case 6://删除收藏
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseMessage(msg.obj.toString());
                    if (status != null) {
                        if (status.getStatus_code() == 200) {
                            // The detail screen for this item is closed through AppManager before
                            // the delete event is posted. The event's resource id comes from the
                            // inspiration's id or the product's resource id, matching the id used
                            // in the delete URL.
                            AppManager.getAppManager().finishActivity(MaterialDetailActivity.class);
                            CollectionBus collectionBus = new CollectionBus();
                            collectionBus.setType(type);
                            if (inspirations != null) {
                                collectionBus.setResourceId(inspirations.getId());
                            } else if (temporaryProduct != null) {
                                collectionBus.setResourceId(temporaryProduct.getResourceId());
                            }
                            collectionBus.setDelete(true);
                            EventBus.getDefault().post(collectionBus);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.iv, R.id.right_text, R.id.routine, R.id.custom, R.id.addSize, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.iv://上传图片
                // The popup is anchored to iv's parent at the bottom. The user's choice arrives in
                // takeCamera or takePhoto.
                pickPhotoPopupWindow.showPop((View) iv.getParent(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.right_text://保存
                if (type == 1) {
                    // Any cell in any row whose value is null or equal to 0 marks the sizes
                    // incomplete. For example, two rows where one cell is still null give false,
                    // and then custom mode shows the size toast.
                    boolean isAllComplete = true;
                    if (shapeList != null && shapeList.size() > 0) {
                        for (List<ShapeParamSize> list : shapeList) {
                            for (ShapeParamSize shapeParamSize : list) {
                                if (shapeParamSize.getValue() == null || shapeParamSize.getValue().equals(0)) {
                                    isAllComplete = false;
                                }
                            }
                        }
                    }
                    // Checks run in order: name, then material, then sizes. In standard mode the
                    // size result is ignored.
                    if (productName.getText().length() == 0) {
                        GeneralUtil.showToast(this, "请填写产品名称");
                    } else if (material.getText().length() == 0) {
                        GeneralUtil.showToast(this, "请填写材质");
                    } else if (isRoutine || isAllComplete) {
                        // Editing an existing product is a PUT to the collection URL built from
                        // the item's id, with the resource id in the body. The reply tag is 5.
                        if (temporaryProduct != null) {
                            UploadCollectionVO uploadCollectionVO = new UploadCollectionVO();
                            uploadCollectionVO.setId(temporaryProduct.getResourceId());
                            uploadCollectionVO.setMaterial(material.getText().toString());
                            uploadCollectionVO.setName(productName.getText().toString());
                            // Sizes are sent only in custom mode and only when the first row has
                            // cells. The shape id comes from the existing product, not from the
                            // rows.
                            if (!isRoutine && shapeList.size() > 0 && shapeList.get(0).size() > 0) {
                                uploadCollectionVO.setShapeParamSizeList(shapeList);
                                uploadCollectionVO.setShapeId(temporaryProduct.getShapeId());
                            }
                            uploadCollectionVO.setType(type);
                            OkHttpUtil.OkHttpPut(gson.toJson(uploadCollectionVO), PrimaryBean.COLLECTION_UPLOAD_URL(temporaryProduct.getId()), handler, 5, this, true);
                        } else {
                            // A new product needs an uploaded image. imageId is only set by a tag
                            // 2 reply.
                            if (imageId == 0) {
                                GeneralUtil.showToast(this, "请上传图片");
                            } else {
                                List<Photo> photos = new ArrayList<>();
                                Photo photo = new Photo();
                                photo.setId(imageId);
                                photos.add(photo);
                                ProductItemRequestVO productItemRequestVO = new ProductItemRequestVO();
                                productItemRequestVO.setName(productName.getText().toString());
                                productItemRequestVO.setMaterial(material.getText().toString());
                                productItemRequestVO.setPartFiles(photos);
                                if (!isRoutine && shapeList.size() > 0 && shapeList.get(0).size() > 0) {
                                    // The shape id is read from the first cell of the first row.
                                    // All rows come from the same template, so they share it.
                                    productItemRequestVO.setShapeId(shapeList.get(0).get(0).getShapeId());
                                    productItemRequestVO.setShapeParamSizeList(shapeList);
                                }
                                // The reply goes to case 3, which then files the new product into
                                // a folder.
                                OkHttpUtil.OkHttpPostJson(gson.toJson(productItemRequestVO), "http://webapi.example/designer_api/resource_upload/product", handler, 3, this, true);
                            }
                        }
                    } else {
                        GeneralUtil.showToast(this, "请填写完整的尺寸信息");
                    }
                } else {
                    // Editing an inspiration sends only the new description. The URL uses
                    // collectionId from the intent, and the body uses the inspiration's own id.
                    if (inspirations != null) {
                        UploadCollectionVO uploadCollectionVO = new UploadCollectionVO();
                        uploadCollectionVO.setId(inspirations.getId());//灵感图id
                        uploadCollectionVO.setType(type);
                        uploadCollectionVO.setDescribe(edit.getText().toString());
                        OkHttpUtil.OkHttpPut(gson.toJson(uploadCollectionVO), PrimaryBean.COLLECTION_UPLOAD_URL(collectionId), handler, 5, this, true);
                    } else {
                        if (imageId == 0) {
                            GeneralUtil.showToast(this, "请上传图片");
                        } else {
                            UploadInspirationVO uploadInspirationVO = new UploadInspirationVO();
                            uploadInspirationVO.setDescribe(edit.getText().toString());
                            Photo photo = new Photo();
                            photo.setId(imageId);
                            uploadInspirationVO.setInspirationFile(photo);
                            // The reply goes to case 4.
                            OkHttpUtil.OkHttpPostJson(gson.toJson(uploadInspirationVO), "http://webapi.example/designer_api/resource_upload/inspiration", handler, 4, this, true);
                        }
                    }
                }
                break;
            // Switching modes only restyles and toggles visibility. shapeList is kept, so going
            // back to custom shows the same rows again.
            case R.id.routine://常规尺寸
                isRoutine = true;
                selfLayout.setVisibility(View.GONE);
                routine.setBackgroundResource(R.drawable.round_orange_solid3);
                custom.setBackgroundResource(R.drawable.round_gray_solid);
                routine.setTextColor(ContextCompat.getColor(this, R.color.orange));
                custom.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                break;
            case R.id.custom://自定义
                isRoutine = false;
                selfLayout.setVisibility(View.VISIBLE);
                routine.setBackgroundResource(R.drawable.round_gray_solid);
                custom.setBackgroundResource(R.drawable.round_orange_solid3);
                routine.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                custom.setTextColor(ContextCompat.getColor(this, R.color.orange));
                break;
            case R.id.addSize://添加尺寸
                // params is empty when the template reply has not arrived yet or brought no shape.
                if (CollUtil.isEmpty(params)) {
                    GeneralUtil.showToast(this, "无法获取尺寸信息");
                } else {
                    // Up to six rows. With six rows already present the toast is shown and nothing
                    // is added.
                    if (shapeList.size() < 6) {
                        List<ShapeParamSize> size = new ArrayList<>();
                        for (ShapeParamSize shapeParamSize : params) {
                            ShapeParamSize shapeParamSize1 = new ShapeParamSize();
                            shapeParamSize1.setLabel(shapeParamSize.getLabel());
                            shapeParamSize1.setShapeId(shapeParamSize.getShapeId());
                            shapeParamSize1.setShapeParamId(shapeParamSize.getShapeParamId());
                            shapeParamSize1.setType(shapeParamSize.getType());
                            // The value is left null, so a new row counts as incomplete on save
                            // until it is filled.
                            shapeParamSize1.setValue(null);
                            size.add(shapeParamSize1);
                        }
                        shapeList.add(size);
                        sizeAdapter.setShapeList(shapeList);
                    } else {
                        GeneralUtil.showToast(this, "自定义尺寸最多添加6条");
                    }
                }
                break;
            case R.id.commit://删除
                // Deletion happens only after the user confirms in onReminderCommit.
                remindDialog.show();
                break;
        }
    }

    /**
     * 拍照
     */
    @Override
    public void takeCamera() {
        // The camera needs both camera and storage permission. Request code 1 matches the camera
        // case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Request code 1 is checked in onActivityResult, which both camera and album share.
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                    .start(1);
        }
    }

    @Override
    public void takePhoto() {//相册
        // The album only needs storage permission and uses request code 2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            // setCount(1) limits the pick to one image, which is what the single imageId can hold.
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setPuzzleMenu(false)
                    .setCount(1)
                    .start(1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: //同意权限申请  打开相机
                // Opens the camera only when the first permission in the result was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(1);
                }
                break;
            case 2: //同意权限申请  打开相册
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(1);
                }
                break;
            default:
                // Codes this screen did not issue go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the camera and the album report here with request code 1. Cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (resultPaths != null && resultPaths.size() > 0) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < resultPaths.size(); i++) {
                    String path;
                    try {
                        // Each image is corrected and then written out by PictureUtil. An
                        // IOException drops that image, so files can end up shorter than
                        // resultPaths.
                        PictureUtil.correctImage(resultPaths.get(i));
                        path = PictureUtil.bitmapToPath(resultPaths.get(i));
                        files.add(new File(path));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The toast is shown only if every image failed. Otherwise the images that worked
                // are uploaded.
                if (files.isEmpty()) {
                    GeneralUtil.showToast(this, "图片处理失败，请重新选择");
                } else {
                    // The reply goes to case 2, which sets imageId and shows the preview.
                    OkHttpUtil.OkHttpPostFile(files, "http://webapi.example/designer_api/files/upload", handler, 2, 3, this);
                }
            }
        }
    }

    @Override
    public void onReminderCancel() {
        // Cancel only closes the dialog and leaves the item untouched.
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        // The dialog is closed first. Then the delete path is built from favoriteId and the item's
        // id, with a request body that differs between the two item kinds, and the reply is tag 6.
        remindDialog.dismiss();
        if (inspirations != null) {
            OkHttpUtil.OkHttpDelete("{\"type\":3}", "http://webapi.example/designer_api/collection/" + favoriteId + "/" + inspirations.getId(), handler, 6, this);
        } else if (temporaryProduct != null) {
            OkHttpUtil.OkHttpDelete("{\"type\":1}", "http://webapi.example/designer_api/collection/" + favoriteId + "/" + temporaryProduct.getResourceId(), handler, 6, this);
        }
    }

    /**
     * This field is set when the activity is constructed, before onCreate, so initData can use it
     * for every reply.
     */
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so initData runs on it and can update views. Every request tag arrives
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };
}
