/*
 * Shows one changed order line in a sheet at the bottom of the screen, taking two thirds of the
 * screen height. It shows the product's image, name, code, quantity, price, remark and the first
 * spec with its fabric details. onCreate binds the views and sets the window size. setProductClass
 * then fills those views straight away, so it has to be called after the dialog has been shown, or
 * the view fields are still null. The close icon only dismisses the dialog.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.FabricAdapter;
import com.obbedor.zhulogicpro.entity.ListChange;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderChangeProductDialog extends Dialog {

    @BindView(R.id.iv)
    RoundImageView iv;
    @BindView(R.id.have)
    TextView have;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.spec)
    TextView spec;
    @BindView(R.id.spec_layout)
    LinearLayout specLayout;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.size_layout)
    LinearLayout sizeLayout;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.material_layout)
    LinearLayout materialLayout;
    @BindView(R.id.hasFabric)
    TextView hasFabric;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.fabric_layout)
    LinearLayout fabricLayout;
    @BindView(R.id.requirement)
    TextView requirement;
    @BindView(R.id.requirement_layout)
    LinearLayout requirementLayout;
    @BindView(R.id.reject)
    TextView reject;
    @BindView(R.id.reject_layout)
    LinearLayout rejectLayout;
    @BindView(R.id.newChange)
    TextView newChange;
    /**
     * Kept for Glide, the layout manager and the fabric adapter.
     */
    private Context context;


    public OrderChangeProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Fills the views at once rather than storing the bean. Views that a call leaves untouched
     * keep the text from the previous call.
     */
    public void setProductClass(ListChange.ItemAreaListBean.ItemListBean productBean) {
        setData(productBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DensityUtil.getScreenSize(getContext()).x;
        // The height is cut to 66% of the screen height. For example, a 1920 px screen gives
        // (int)1267.2 = 1267 px.
        wl.height = (int)(DensityUtil.getScreenSize(getContext()).y * 0.66);
        window.setAttributes(wl);
        // A vertical list holds the optional fabrics when a spec offers them.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        close.setOnClickListener(v -> dismiss());
    }

    private void setData(ListChange.ItemAreaListBean.ItemListBean productBean) {
        // A null bean or a bean without a product leaves every view unchanged.
        if (null != productBean && null != productBean.getProduct()) {
            if (productBean.getProduct().getCoverFile() != null) {
                // An OutOfMemoryError while loading the cover is swallowed. The image view then
                // keeps whatever it showed before.
                try {
                    Glide.with(context)
                            .load(GeneralUtil.getImagePath(productBean.getProduct().getCoverFile()))
                            .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context,80)))
                            .into(iv);
                } catch (OutOfMemoryError ignored) {
                }
            }
            // Only a newPlus value of exactly 1 shows the new-change marker; any other value hides
            // it.
            if(productBean.getNewPlus() == 1){
                newChange.setVisibility(View.VISIBLE);
            }else {
                newChange.setVisibility(View.GONE);
            }
            //产品规格
            specLayout.setVisibility(View.GONE);
            // The spec row is always hidden. Size, material and fabric are shown in their own rows
            // below.
            productName.setText(productBean.getProduct().getName());
            number.setText(productBean.getProduct().getCode());
            // Quantity shows with an "x" prefix, so a quantity of 3 reads "x3".
            count.setText("x" + productBean.getQtr());
            price.setText("¥"+ GeneralUtil.FormatMoney2(productBean.getOriginPrice()));
            // A null or empty remark shows the placeholder text instead.
            if (productBean.getProduct().getRemark() != null && !"".equals(productBean.getProduct().getRemark())) {
                requirement.setText(productBean.getProduct().getRemark());
            } else {
                requirement.setText("暂无");
            }
            //展示第一个规格
            if(CollUtil.isNotEmpty(productBean.getProduct().getSpecs())){
                OrderVO.ItemListBean.ProductBean.SpecsBean specsBean = productBean.getProduct().getSpecs().get(0);
                size.setText(specsBean.getSize());
                material.setText(specsBean.getMaterial());
                List<ProductFabrics> productFabrics = specsBean.getProductFabrics();
                // Both branches follow the same rule. A named fabric is shown as text and the list
                // is hidden. Without one, a label that depends on hasFabric is shown, and the list
                // appears only if the spec has fabric options.
                if (specsBean.isHasFabric()) {
                    if(GeneralUtil.isNotEmpty(specsBean.getFabric())){
                        //使用具体的某块面料
                        hasFabric.setText(specsBean.getFabric());
                        recycler.setVisibility(View.GONE);
                    }else{
                        //含面料（使用可选面料）
                        hasFabric.setText("含面料");
                        if (CollUtil.isNotEmpty(productFabrics)) {
                            recycler.setVisibility(View.VISIBLE);
                            // The adapter also gets the hasFabric flag, so the same list can show
                            // in either fabric mode.
                            FabricAdapter fabricAdapter = new FabricAdapter(context, specsBean.getProductFabrics(), specsBean.isHasFabric());
                            recycler.setAdapter(fabricAdapter);
                        } else {
                            //规格没有可选面料
                            recycler.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //不含面料
                    if(GeneralUtil.isNotEmpty(specsBean.getFabric())){
                        //使用具体的某块面料
                        hasFabric.setText(specsBean.getFabric());
                        recycler.setVisibility(View.GONE);
                    }else{
                        hasFabric.setText("不含面料");
                        if (CollUtil.isNotEmpty(productFabrics)) {
                            recycler.setVisibility(View.VISIBLE);
                            // Here the flag is false, because this branch runs only when hasFabric
                            // is false.
                            FabricAdapter fabricAdapter = new FabricAdapter(context, specsBean.getProductFabrics(), specsBean.isHasFabric());
                            recycler.setAdapter(fabricAdapter);
                        } else {
                            //规格没有可选面料
                            recycler.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
