/*
 * Collects a custom product's name, material, remark and optional custom sizes, sends the cover
 * image key to the server, and opens AddProjectActivity or CreateProjectActivity with the result.
 * onCreate requests the shape definitions; that reply arrives through the handler as message 1 and
 * seeds the size rows. The add and quote buttons validate the form and post the image key. That
 * reply comes back as message 2, where initData builds a LocalProductVO from the current inputs
 * and starts the screen chosen by the type field. setData should be called before the first show
 * so the name reaches the field in onCreate.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.AddProjectActivity;
import com.obbedor.zhulogicpro.activity.CreateProjectActivity;
import com.obbedor.zhulogicpro.adapter.ProductSizeAdapter;
import com.obbedor.zhulogicpro.entity.AddProductRequestVO;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.LocalProductVO;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.ShapeParamSize;
import com.obbedor.zhulogicpro.entity.ShapeSize;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.LinearSpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelfDialog extends BaseDialog {
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.product_name)
    EditText productName;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.normal)
    TextView normal;
    @BindView(R.id.self)
    TextView self;
    @BindView(R.id.self_layout)
    LinearLayout selfLayout;
    @BindView(R.id.addSize)
    ImageView addSize;
    @BindView(R.id.size_recycler)
    RecyclerView sizeRecycler;
    @BindView(R.id.material)
    EditText material;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.quote)
    TextView quote;
    @BindView(R.id.add_project)
    TextView addProject;
    /**
     * Image key sent by the add and quote buttons; it keeps its last value when setData receives
     * no usable key.
     */
    private String imageKey;
    private String name;
    private MyInputFilter myInputFilter=new MyInputFilter();
    /**
     * One inner list per size row, each holding one entry per shape parameter; the first row is
     * the template list itself, later rows are copies, and addSize caps the count at 10.
     */
    private List<List<ShapeParamSize>> shapeList=new ArrayList<>();
    private Context context;
    private Intent intent;
    private ProductSizeAdapter sizeAdapter;
    /**
     * Set by setType, then overwritten by the add and quote buttons so that message 2 knows which
     * screen to open: 0 leads to AddProjectActivity, any other value to CreateProjectActivity.
     */
    private int type;//0--添加产品，1--生成报价
    /**
     * 0 for standard size, 1 for custom; only 1 makes the size rows count in validation and in the
     * request.
     */
    private int sizeType;//0--常规尺寸，1--自定义尺寸
    private List<ShapeParamSize> params;
    private Gson gson= GeneralUtil.getGsonInstance();
    /**
     * Bound to the looper of the thread that constructs the dialog; every message goes to
     * initData, which switches on what.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    public SelfDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * Prefers keyTwo over key when it is non-empty; with a null cover, or with both keys empty,
     * the previous imageKey is kept.
     */
    public void setData(CoverFile coverFile, String name) {
        if (coverFile!=null){
            if (GeneralUtil.isNotEmpty(coverFile.getKeyTwo())){
                this.imageKey = coverFile.getKeyTwo();
            }else if (GeneralUtil.isNotEmpty(coverFile.getKey())){
                this.imageKey = coverFile.getKey();
            }
        }
        // drop any query part from the key
        if (imageKey!=null&&imageKey.indexOf("?")!=-1){
            // For "a/b.jpg?x=1" the cut at index 7 leaves "a/b.jpg".
            this.imageKey = imageKey.substring(0, imageKey.indexOf("?"));
        }
        this.name = name;
    }

    /**
     * @param type 0--添加产品和生成报价都显示
     *             1--添加产品显示
     *             2--生成报价显示
     */
    public void setType(int type){
        // The type is stored even before the views exist, and onCreate applies it again once they
        // are bound.
        this.type = type;
        if (addProject!=null&& quote !=null) {
            if (type == 0) {
                addProject.setVisibility(View.VISIBLE);
                quote.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                addProject.setVisibility(View.VISIBLE);
                quote.setVisibility(View.GONE);
            } else if (type == 2) {
                addProject.setVisibility(View.GONE);
                quote.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.self_dialog);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(getContext()).x;
        layoutParams.height = DensityUtil.getScreenSize(getContext()).y*2/3;
        window.setAttributes(layoutParams);
        sizeRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Rows are separated by 15 dp converted to pixels.
        sizeRecycler.addItemDecoration(new LinearSpacesItemDecoration(DensityUtil.dip2px(context,15)));
        sizeRecycler.setNestedScrollingEnabled(false);
        sizeAdapter = new ProductSizeAdapter(context, shapeList);
        sizeRecycler.setAdapter(sizeAdapter);

        // Name and material are capped at 20 characters and the remark at 200, alongside
        // MyInputFilter.
        productName.setFilters(new InputFilter[]{myInputFilter,new InputFilter.LengthFilter(20)});
        material.setFilters(new InputFilter[]{myInputFilter,new InputFilter.LengthFilter(20)});
        remark.setFilters(new InputFilter[]{myInputFilter,new InputFilter.LengthFilter(200)});

        // Request code 1 is the case initData parses as the shape list.
        OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/shape/select", handler, 1,context,false);

        if (type == 0) {
            addProject.setVisibility(View.VISIBLE);
            quote.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            addProject.setVisibility(View.VISIBLE);
            quote.setVisibility(View.GONE);
        } else if (type == 2) {
            addProject.setVisibility(View.GONE);
            quote.setVisibility(View.VISIBLE);
        }
        // Fills in the name given to setData; a later setData call does not update the field.
        productName.setText(name);
    }

    private void initData(Message msg) {
        switch (msg.what){
            case 1:
                if (msg.obj!=null){
                    // The body is read as an ApiResult wrapping a list of shapes; only the first
                    // shape's parameters are used.
                    Type jsonType = new TypeToken<ApiResult<List<ShapeSize>>>() {
                    }.getType();
                    ApiResult<List<ShapeSize>> result = gson.fromJson(msg.obj.toString(), jsonType);
                    if (result != null) {
                        List<ShapeSize> shapeSizeList = result.getData();
                        if (shapeSizeList!=null&&shapeSizeList.size()>0){
                            params=shapeSizeList.get(0).getParams();
                            // Adding the template only while no rows exist keeps a repeated
                            // response from duplicating the first row.
                            if (params!=null&&params.size()>0&&shapeList.size()==0){
                                shapeList.add(params);
                                sizeAdapter.setShapeList(shapeList);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    // Message 2 carries the reply to the image post; without a parsed photo
                    // nothing is sent and the dialog stays open.
                    Photo photo = ResponseUtil.readSingleUpload(msg.obj.toString());
                    if (photo!=null){
                        LocalProductVO localProductVO=new LocalProductVO();

                        List<AddProductRequestVO> items = new ArrayList<>();
                        AddProductRequestVO addProductRequestVO = new AddProductRequestVO();
                        // Every custom product goes out as a single item with quantity 1.
                        addProductRequestVO.setNum(1);
                        addProductRequestVO.setRemark(remark.getText().toString());
                        ProductItemRequestVO product=new ProductItemRequestVO();
                        product.setName(productName.getText().toString());

                        List<Photo> partFiles = new ArrayList<>();
                        partFiles.add(photo);
                        product.setPartFiles(partFiles);

                        product.setMaterial(material.getText().toString());
                        // Shape data is included only for custom size with at least one non-empty
                        // row; the shape id comes from the first parameter of the first row.
                        if(sizeType==1&&shapeList.size()>0&&shapeList.get(0).size()>0) {
                            product.setShapeId(shapeList.get(0).get(0).getShapeId());
                            product.setShapeParamSizeList(shapeList);
                        }
                        addProductRequestVO.setProduct(product);
                        items.add(addProductRequestVO);
                        localProductVO.setItems(items);

                        if (type == 0) {//添加产品
                            intent = new Intent(context, AddProjectActivity.class);
                            intent.putExtra("from", "productDetailDialogAddSelf");
                        } else {//生成报价
                            intent = new Intent(context, CreateProjectActivity.class);
                            intent.putExtra("from", "productDetailDialogQuoteSelf");
                        }
                        intent.putExtra("localProductVO", localProductVO);
                        // The dialog closes only after the screen has been started.
                        context.startActivity(intent);
                        dismiss();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.close, R.id.normal, R.id.self, R.id.addSize,R.id.add_project,R.id.quote})
    public void onViewClicked(View view) {
        // Starts at 1 on each click and drops to 0 if any size value is missing.
        int sizesComplete=1;
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.normal:
                // Standard size hides the rows and the custom-size area and restyles both toggles;
                // existing rows are kept.
                sizeType=0;
                sizeRecycler.setVisibility(View.GONE);
                selfLayout.setVisibility(View.GONE);
                normal.setTextColor(ContextCompat.getColor(context,R.color.color_e56a69));
                normal.setBackgroundResource(R.drawable.round_ffeded_r2);
                self.setTextColor(ContextCompat.getColor(context,R.color.text_gray_707070));
                self.setBackgroundResource(R.drawable.round_fa_r2);
                break;
            case R.id.self:
                // Custom size shows the rows and marks this toggle as active.
                sizeType=1;
                sizeRecycler.setVisibility(View.VISIBLE);
                selfLayout.setVisibility(View.VISIBLE);
                self.setTextColor(ContextCompat.getColor(context,R.color.color_e56a69));
                self.setBackgroundResource(R.drawable.round_ffeded_r2);
                normal.setTextColor(ContextCompat.getColor(context,R.color.text_gray_707070));
                normal.setBackgroundResource(R.drawable.round_fa_r2);
                break;
            case R.id.addSize:
                // A new row copies each template parameter's label, ids and type with an empty
                // value. Before the shape list has loaded, a tap below 10 rows does nothing; at 10
                // rows a toast reports the limit.
                if (params!=null&&params.size()>0&&shapeList.size()<10){
                    List<ShapeParamSize> shapeParamSizeList=new ArrayList<>();
                    for (ShapeParamSize shapeParamSize:params){
                        ShapeParamSize shapeParamSize1=new ShapeParamSize();
                        shapeParamSize1.setLabel(shapeParamSize.getLabel());
                        shapeParamSize1.setShapeId(shapeParamSize.getShapeId());
                        shapeParamSize1.setShapeParamId(shapeParamSize.getShapeParamId());
                        shapeParamSize1.setType(shapeParamSize.getType());
                        shapeParamSize1.setValue(null);
                        shapeParamSizeList.add(shapeParamSize1);
                    }
                    shapeList.add(shapeParamSizeList);
                    sizeAdapter.setShapeList(shapeList);
                }else if (shapeList.size()>=10){
                    GeneralUtil.showToast(context,"自定义尺寸最多添加10条");
                }
                break;
            case R.id.add_project:
                if (shapeList!=null&&shapeList.size()>0){
                    for (List<ShapeParamSize> list:shapeList){
                        for (ShapeParamSize shapeParamSize:list){
                            // A value that is null or equals the integer 0 counts as missing, e.g.
                            // rows {5, 3} and {null, 3} give 0.
                            if (shapeParamSize.getValue()==null||shapeParamSize.getValue().equals(0)){
                                sizesComplete=0;
                            }
                        }
                    }
                }
                // Checks run in order: name, then material, then sizes only when custom size is
                // selected; the first failure shows its toast and stops.
                if (productName.getText().length()==0){
                    GeneralUtil.showToast(context,"请填写产品名称");
                }else if (material.getText().length()==0){
                    GeneralUtil.showToast(context,"请填写材质");
                }else if (sizeType==1&&sizesComplete==0){
                    GeneralUtil.showToast(context,"请填写完整的尺寸信息");
                }else {
                    // Marks AddProjectActivity as the destination before the request; the reply
                    // builds the product from the fields as they are when it arrives.
                    type=0;
                    // The body carries the image key with type 1; the reply is parsed as a single
                    // upload result under message 2.
                    String jsonStr = "{\"key\":\"" + imageKey + "\",\"type\":1}";
                    OkHttpUtil.OkHttpPostJson(jsonStr, "http://webapi.shop.example/designer_api/files/copy_image", handler, 2,context,true);
                }
                break;
            case R.id.quote:
                if (shapeList!=null&&shapeList.size()>0){
                    for (List<ShapeParamSize> list:shapeList){
                        for (ShapeParamSize shapeParamSize:list){
                            if (shapeParamSize.getValue()==null||shapeParamSize.getValue().equals(0)){
                                sizesComplete=0;
                            }
                        }
                    }
                }
                if (productName.getText().length()==0){
                    GeneralUtil.showToast(context,"请填写产品名称");
                }else if (material.getText().length()==0){
                    GeneralUtil.showToast(context,"请填写材质");
                }else if (sizeType==1&&sizesComplete==0){
                    GeneralUtil.showToast(context,"请填写完整的尺寸信息");
                }else {
                    // Any nonzero type sends the reply handling to CreateProjectActivity.
                    type=1;
                    String jsonStr = "{\"key\":\"" + imageKey + "\",\"type\":1}";
                    OkHttpUtil.OkHttpPostJson(jsonStr, "http://webapi.shop.example/designer_api/files/copy_image", handler, 2,context,true);
                }
                break;
        }
    }
}
