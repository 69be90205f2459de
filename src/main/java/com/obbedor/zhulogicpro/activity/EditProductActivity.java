/*
 * Edits one product's images, name, material, remark and size rows, loading them from whichever
 * object the launching Intent carries. When a project product is passed (mode 1), saving builds a
 * new request and sends it with a PUT. When a productVO is passed (mode 2), saving writes the
 * edits back into that object and returns it in the result Intent. Network replies all arrive on
 * one Handler and initData dispatches them by message code: 1 for uploaded images, 2 for the size
 * template, 3 for the save result. photoList and shapeList are shared state that the adapters
 * display, the click and dialog callbacks change, and onClick validates and sends.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.LocalProductAdapter;
import com.obbedor.zhulogicpro.adapter.ProductSizeAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.EditProductRequestVO;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.ProjectProduct;
import com.obbedor.zhulogicpro.entity.ShapeParamSize;
import com.obbedor.zhulogicpro.entity.ShapeSize;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;
import com.obbedor.zhulogicpro.view.LinearSpacesItemDecoration;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditProductActivity extends BaseActivity implements View.OnClickListener,
        BaseRecyclerViewAdapter.OnItemClickListener,
        BaseRecyclerViewAdapter.OnItemLongClickListener, RemindDialog.OnReminderClickListener {

    private ImageView back, addSize;
    private TextView myTitle;
    private RecyclerView recyclerView, size_recycler;
    /**
     * In mode 2 this is the object passed in; onClick changes it in place and returns it to the
     * caller.
     */
    private EditProductRequestVO productVO;
    private LocalProductAdapter localProductAdapter;
    private EditText productName, material, requirement;
    private TextView fabric, right_text, routine, custom, image_description;
    private LinearLayout self_layout, fabric_layout;
    /**
     * Images shown in the grid; in mode 1 the cover comes first, then the part files, and the
     * whole list is sent as part files on save.
     */
    private List<Photo> photoList = new ArrayList<>();
    /**
     * Parameter template of the first shape from the size request; stays null until that reply
     * arrives, and addSize copies it to build new rows.
     */
    private List<ShapeParamSize> params;
    /**
     * Each inner list is one size row holding one entry per shape parameter; rows are validated
     * and sent only in custom mode.
     */
    private List<List<ShapeParamSize>> shapeList = new ArrayList<>();
    private ProductSizeAdapter sizeAdapter;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * True hides the size rows and leaves them out of validation and of the saved request; the
     * rows themselves are kept.
     */
    private boolean isRoutine = true;//常规尺寸自定义尺寸选择
    /**
     * id defaults to 0 when the Intent has no "id" extra and is sent as the project id. from stays
     * 0 when neither product source is present, and then image taps do nothing.
     */
    private int id, from; //1为编辑已有项目产品 2为编辑传入的productVO
    /**
     * Index of the long-pressed image, removed only when the delete dialog is confirmed.
     */
    private int select_position;
    private RemindDialog remindDialog;
    private MyInputFilter myInputFilter = new MyInputFilter();
    private ProjectProduct projectProduct;

    /**
     * Reads both possible sources from the Intent, fills the form, wires the two recycler views
     * and then starts the size request. If both extras are present, the productVO block runs last,
     * so from ends as 2 and its images are appended after the project product's.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_product);
        projectProduct = (ProjectProduct) getIntent().getSerializableExtra("product");
        productVO = (EditProductRequestVO) getIntent().getSerializableExtra("productVO");
        id = getIntent().getIntExtra("id", 0);
        myTitle = findViewById(R.id.my_title);
        myTitle.setText("编辑产品");
        back = findViewById(R.id.back);
        right_text = findViewById(R.id.right_text);
        recyclerView = findViewById(R.id.recycler);
        fabric = findViewById(R.id.fabric);
        size_recycler = findViewById(R.id.size_recycler);
        productName = findViewById(R.id.productName);
        material = findViewById(R.id.material);
        addSize = findViewById(R.id.addSize);
        requirement = findViewById(R.id.requirement);
        routine = findViewById(R.id.routine);
        custom = findViewById(R.id.custom);
        self_layout = findViewById(R.id.self_layout);
        fabric_layout = findViewById(R.id.fabric_layout);
        image_description = findViewById(R.id.image_description);
        right_text.setVisibility(View.VISIBLE);
        right_text.setText("确定");
        back.setOnClickListener(this);
        right_text.setOnClickListener(this);
        requirement.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(200)});
        // Mode 1 takes the material, sizes and fabrics from the first spec only; any later specs
        // are ignored.
        if (projectProduct != null && projectProduct.getProduct() != null) {
            from = 1;
            image_description.setText("最多添加5张图片，长按图片可删除");
            if (projectProduct.getProduct().getCoverFile() != null) {
                photoList.add(projectProduct.getProduct().getCoverFile());
            }
            if (projectProduct.getProduct().getPartFiles() != null && projectProduct.getProduct().getPartFiles().size() > 0) {
                photoList.addAll(projectProduct.getProduct().getPartFiles());
            }
            requirement.setText(projectProduct.getRemark());
            productName.setText(projectProduct.getProduct().getName());
            if (projectProduct.getProduct().getSpecs() != null && projectProduct.getProduct().getSpecs().size() > 0) {
                material.setText(projectProduct.getProduct().getSpecs().get(0).getMaterial());
                // Preloaded sizes switch the form to custom mode with the same styling that the
                // custom button applies.
                if (projectProduct.getProduct().getSpecs().get(0).getShapeParamSizeList() != null &&
                        projectProduct.getProduct().getSpecs().get(0).getShapeParamSizeList().size() > 0) {
                    shapeList.addAll(projectProduct.getProduct().getSpecs().get(0).getShapeParamSizeList());
                    isRoutine = false;
                    self_layout.setVisibility(View.VISIBLE);
                    routine.setBackgroundResource(R.drawable.round_gray_solid);
                    custom.setBackgroundResource(R.drawable.round_orange_solid3);
                    routine.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                    custom.setTextColor(ContextCompat.getColor(this, R.color.orange));
                }
                // The fabric row is shown only when the spec is flagged as having fabric and the
                // list is non-empty.
                if (projectProduct.getProduct().getSpecs().get(0).isHasFabric() && projectProduct.getProduct().getSpecs().get(0).getProductFabrics() != null &&
                        projectProduct.getProduct().getSpecs().get(0).getProductFabrics().size() > 0) {
                    fabric_layout.setVisibility(View.VISIBLE);
                    // Builds one summary line from all fabrics. Genuine leather is priced per ft2
                    // and every other fabric per metre. For example, name A, consumption 2, price
                    // 30, position B gives "A/2米/30元/米/B". Entries are joined with ";".
                    String temp = "";
                    List<ProductFabrics> productFabrics = projectProduct.getProduct().getSpecs().get(0).getProductFabrics();
                    if (productFabrics != null && productFabrics.size() > 0) {
                        for (ProductFabrics productFabric : productFabrics) {
                            if (temp.length() > 0) {
                                temp = temp + ";";
                            }
                            if ("真皮".equals(productFabric.getFabricName())) {
                                temp = temp + productFabric.getFabricName() + "/" + productFabric.getFabricConsumption()
                                        + "ft2/" + productFabric.getFabricUnitPrice() + "元/ft2/" +
                                        productFabric.getFabricUsePosition();
                            } else {
                                temp = temp + productFabric.getFabricName() + "/" + productFabric.getFabricConsumption()
                                        + "米/" + productFabric.getFabricUnitPrice() + "元/米/" +
                                        productFabric.getFabricUsePosition();
                            }
                        }
                    }
                    fabric.setText(temp);
                }
            }
        }
        // Mode 2 loads only the part files, not a cover. A non-null size list switches to custom
        // mode even when that list is empty.
        if (productVO != null) {
            from = 2;
            image_description.setText("单击可以替换图片");
            if (productVO.getProduct().getPartFiles() != null && productVO.getProduct().getPartFiles().size() > 0) {
                photoList.addAll(productVO.getProduct().getPartFiles());
            }
            requirement.setText(productVO.getRemark());
            productName.setText(productVO.getProduct().getName());
            material.setText(productVO.getProduct().getMaterial());
            if (productVO.getProduct() != null && productVO.getProduct().getShapeParamSizeList() != null) {
                shapeList.addAll(productVO.getProduct().getShapeParamSizeList());
                isRoutine = false;
                self_layout.setVisibility(View.VISIBLE);
                routine.setBackgroundResource(R.drawable.round_gray_solid);
                custom.setBackgroundResource(R.drawable.round_orange_solid3);
                routine.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                custom.setTextColor(ContextCompat.getColor(this, R.color.orange));
            }
        }
        // Five columns match the five-image limit that the album picker enforces through
        // setCount(5 - photoList.size()).
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10), false));
        localProductAdapter = new LocalProductAdapter(this, photoList, from);
        localProductAdapter.setOnItemLongClickListener(this);
        localProductAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(localProductAdapter);
        // One dialog is reused for every delete; onReminderCommit acts on select_position, which
        // the long press sets just before show().
        remindDialog = new RemindDialog(this, true, "是否确认删除该产品图？", "删除图片",
                "取消", "删除");
        remindDialog.setOnReminderClickListener(this);
        size_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        size_recycler.addItemDecoration(new LinearSpacesItemDecoration(DensityUtil.dip2px(this, 15)));
        size_recycler.setNestedScrollingEnabled(false);
        // The adapter gets the same shapeList instance that onClick later validates and sends.
        size_recycler.setAdapter(sizeAdapter = new ProductSizeAdapter(this, shapeList));
        // Called after sizeAdapter exists, because the reply handler calls
        // sizeAdapter.setShapeList.
        requestSize();
        addSize.setOnClickListener(this);
        routine.setOnClickListener(this);
        custom.setOnClickListener(this);
        // Lets the multi-line remark field scroll inside a scrolling parent. The parent is barred
        // from intercepting while the finger is down and is released on ACTION_UP. Returning false
        // keeps the EditText's own touch handling.
        requirement.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Created while the activity is being constructed on the main thread, so it binds to that
     * thread's looper and initData can touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    /**
     * 获取尺寸信息
     */
    private void requestSize() {
        // The reply is delivered to handler with what = 2 and parsed in initData case 2.
        OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/shape/select", handler, 2, this, false);
    }

    /**
     * Routes each reply by its what code. A null msg.obj is ignored in every case, so failed
     * requests leave the screen unchanged.
     */
    private void initData(Message msg) {
        switch (msg.what) {
            // Upload reply from onActivityResult; the returned photos join photoList only on
            // status 200 with a non-null list.
            case 1:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null) {
                        // In mode 2 the picker allows one image, and the uploaded result replaces
                        // the whole list. Mode 1 appends, so 3 existing images plus 2 uploads
                        // gives 5.
                        if (from == 2)
                            photoList.clear();
                        photoList.addAll(baseBean.getList());
                        localProductAdapter.setList(photoList);
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    // The TypeToken keeps the generic type so Gson can build
                    // ApiResult<List<ShapeSize>> rather than raw maps.
                    Type getString = new TypeToken<ApiResult<List<ShapeSize>>>() {
                    }.getType();
                    ApiResult<List<ShapeSize>> apiResult = gson.fromJson(msg.obj.toString(), getString);
                    if (apiResult != null) {
                        List<ShapeSize> temp = apiResult.getData();
                        if (temp != null && temp.size() > 0) {
                            // Only the first shape returned is used as the template.
                            params = temp.get(0).getParams();
                            if (params != null && params.size() > 0) {
                                // A blank first row is seeded only when nothing was preloaded, so
                                // existing sizes are never overwritten. This first row is the
                                // template list itself, not a copy.
                                if (shapeList.size() == 0) {
                                    shapeList.add(params);
                                    sizeAdapter.setShapeList(shapeList);
                                }
                            }
                        }
                    }
                }
                break;
            // Save reply for mode 1. True data reports success, returns RESULT_OK and closes the
            // screen; false shows a failure toast; an unparsable reply shows nothing.
            case 3:
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.isData()) {
                        GeneralUtil.showToast(this, "修改成功");
                        setResult(RESULT_OK);
                        finish();
                    } else if (status != null && !status.isData()) {
                        GeneralUtil.showToast(this, "修改失败");
                    }
                }
                break;
        }
    }

    /**
     * Handles back, save, the routine/custom toggle and adding size rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                // Stays true unless any value in any row is null or equal to 0; for example, rows
                // [[5, null]] make it false. The scan runs in both modes, but its result is only
                // checked in custom mode.
                boolean falg = true;
                if (shapeList != null && shapeList.size() > 0) {
                    for (List<ShapeParamSize> paramSizeList : shapeList
                            ) {
                        for (ShapeParamSize shape : paramSizeList) {
                            if (shape.getValue() == null || shape.getValue().equals(0))
                                falg = false;
                        }
                    }
                }
                // Checks run in this order and only the first failure is shown: images, name,
                // material, then size completeness.
                if (photoList.size() == 0) {
                    GeneralUtil.showToast(this, "请至少添加一张图片");
                } else if (productName.getText().length() == 0) {
                    GeneralUtil.showToast(this, "请填写产品名称");
                } else if (material.getText().length() == 0) {
                    GeneralUtil.showToast(this, "请填写材质");
                } else if (!isRoutine && !falg) {
                    GeneralUtil.showToast(this, "请填写完整的尺寸信息");
                } else {
                    // Mode 1 builds a fresh request. The quantity and item id come from
                    // projectProduct and the project id comes from the Intent; the PUT reply
                    // returns as code 3.
                    if (projectProduct != null) {
                        EditProductRequestVO editProductRequestVO = new EditProductRequestVO();
                        editProductRequestVO.setNum(projectProduct.getNum());
                        editProductRequestVO.setProjectId(id);
                        editProductRequestVO.setProjectItemId(projectProduct.getId());
                        editProductRequestVO.setRemark(requirement.getText().toString());
                        ProductItemRequestVO productItemRequestVO = new ProductItemRequestVO();
                        productItemRequestVO.setName(productName.getText().toString());
                        productItemRequestVO.setMaterial(material.getText().toString());
                        productItemRequestVO.setPartFiles(photoList);
                        // The shape id is taken from the first parameter of the first row. In
                        // routine mode the shape fields are simply never set on the new request.
                        if (!isRoutine && shapeList.size()>0 && shapeList.get(0).size() > 0) {
                            productItemRequestVO.setShapeId(shapeList.get(0).get(0).getShapeId());
                            productItemRequestVO.setShapeParamSizeList(shapeList);
                        }
                        editProductRequestVO.setProduct(productItemRequestVO);
                        OkHttpUtil.OkHttpPut(gson.toJson(editProductRequestVO), PrimaryBean.EDIT_LOCAL_URL(projectProduct.getId()), handler, 3, this, true);
                    } else {
                        productVO.setRemark(requirement.getText().toString());
                        productVO.getProduct().setName(productName.getText().toString());
                        productVO.getProduct().setMaterial(material.getText().toString());
                        productVO.getProduct().setPartFiles(photoList);
                        if (!isRoutine && shapeList.size()>0 && shapeList.get(0).size() > 0) {
                            productVO.getProduct().setShapeId(shapeList.get(0).get(0).getShapeId());
                            productVO.getProduct().setShapeParamSizeList(shapeList);
                        } else {
                            productVO.getProduct().setShapeId(null);
                            productVO.getProduct().setShapeParamSizeList(null);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("productVO", productVO);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            // Only the mode and styling change; shapeList is untouched, so switching back restores
            // the rows already entered.
            case R.id.custom:
                isRoutine = false;
                self_layout.setVisibility(View.VISIBLE);
                routine.setBackgroundResource(R.drawable.round_gray_solid);
                custom.setBackgroundResource(R.drawable.round_orange_solid3);
                routine.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                custom.setTextColor(ContextCompat.getColor(this, R.color.orange));
                break;
            case R.id.routine:
                isRoutine = true;
                self_layout.setVisibility(View.GONE);
                routine.setBackgroundResource(R.drawable.round_orange_solid3);
                custom.setBackgroundResource(R.drawable.round_gray_solid);
                routine.setTextColor(ContextCompat.getColor(this, R.color.orange));
                custom.setTextColor(ContextCompat.getColor(this, R.color.color_bf));
                break;
            // Adds a row, up to ten in total. It copies the label, ids and type of each template
            // parameter with a null value, so the save check rejects the row until it is filled
            // in.
            case R.id.addSize:
                if (params != null && params.size() > 0 && shapeList.size() < 10) {
                    List<ShapeParamSize> temp = new ArrayList<>();
                    for (ShapeParamSize param : params
                            ) {
                        ShapeParamSize paramSize = new ShapeParamSize();
                        paramSize.setLabel(param.getLabel());
                        paramSize.setShapeId(param.getShapeId());
                        paramSize.setShapeParamId(param.getShapeParamId());
                        paramSize.setType(param.getType());
                        paramSize.setValue(null);
                        temp.add(paramSize);
                    }
                    shapeList.add(temp);
                    sizeAdapter.setShapeList(shapeList);
                } else {
                    GeneralUtil.showToast(this, "自定义尺寸最多添加10条");
                }
                break;
        }
    }

    /**
     * In mode 1 only the cell after the last image (position == photoList.size()) opens the
     * picker, allowing the remaining slots; with 3 images, tapping position 3 allows 2 more. In
     * mode 2 any cell opens a single-image pick. Without storage permission it asks first, using
     * request code 1.
     */
    @Override
    public void onItemClick(int position) {
        if ((from == 1 && position == photoList.size()) || from == 2) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                if (from == 2) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(1);
                } else {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(5 - photoList.size())
                            .start(1);
                }
            }
        }
    }

    /**
     * Long-pressing the add cell is ignored. The keyboard is hidden before the delete dialog
     * appears.
     */
    @Override
    public void onItemLongClick(int position) {
        if (position != photoList.size()) {
            select_position = position;
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(recyclerView.getApplicationWindowToken(), 0);
            remindDialog.show();
        }
    }

    /**
     * Code 1 comes from onItemClick; once permission is granted, the album launch that was blocked
     * earlier runs with the same counts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (from == 2) {
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setPuzzleMenu(false)
                                .setCount(1)
                                .start(1);
                    } else {
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setPuzzleMenu(false)
                                .setCount(5 - photoList.size())
                                .start(1);
                    }
                } else {
                    GeneralUtil.showToast(this, "请打开本地存储权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Request 1 is the album. Each path is converted through PictureUtil.bitmapToPath, and a path
     * that throws IOException is skipped. The remaining files are uploaded together, and the reply
     * returns as code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (resultPaths != null && resultPaths.size() > 0) {
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < resultPaths.size(); i++) {
                    try {
                        fileList.add(new File(PictureUtil.bitmapToPath(resultPaths.get(i))));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileList.size() > 0) {
                    OkHttpUtil.OkHttpPostFile(fileList, "https://webapi.example/designer_api/files/upload", handler, 1, 1, this);
                }
            }
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        photoList.remove(select_position);
        localProductAdapter.setList(photoList);
    }
}
