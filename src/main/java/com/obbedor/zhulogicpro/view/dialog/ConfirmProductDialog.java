/*
 * Shows one product line of an inquiry as a bottom sheet: onCreate sizes the window and looks up
 * the views, and setInquiryDetail then fills them from a ConfirmProduct. Library products
 * (productType 1) get a combined spec line and a fixed fabric note, while other products get
 * separate size and material rows plus a fabric flag. The picture prefers the spec's file and
 * falls back to the product cover. A fabric list appears only when the spec lists fabrics.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.FabricAdapter;
import com.obbedor.zhulogicpro.entity.ConfirmProduct;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

//询价单产品详情
public class ConfirmProductDialog extends Dialog {
    private ImageView iv,close;
    private TextView have,product_name,number,price,count,size,material,hasFabric,requirement,reject,spec;
    private Context context;
    private LinearLayout fabric_layout,material_layout,size_layout,reject_layout,requirement_layout,spec_layout;
    private RecyclerView recyclerView;

    public ConfirmProductDialog(@NonNull Context context,int theme) {
        super(context,theme);
        this.context=context;
    }


    /**
     * Writes straight into views found in onCreate, so it must run after the dialog has been
     * created, e.g. after show().
     */
    public void setInquiryDetail(ConfirmProduct confirmProduct){
        setData(confirmProduct);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_dialog);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(getContext()).x;
        // The cast truncates: a 1920-pixel-high screen gives 1267.2, so the sheet is 1267 pixels
        // tall.
        layoutParams.height = (int) (DensityUtil.getScreenSize(getContext()).y * 0.66);
        window.setAttributes(layoutParams);
        iv = findViewById(R.id.iv);
        close = findViewById(R.id.close);
        have = findViewById(R.id.have);
        product_name = findViewById(R.id.product_name);
        number = findViewById(R.id.number);
        price = findViewById(R.id.price);
        count = findViewById(R.id.count);
        size = findViewById(R.id.size);
        material = findViewById(R.id.material);
        hasFabric = findViewById(R.id.hasFabric);
        requirement = findViewById(R.id.requirement);
        size_layout = findViewById(R.id.size_layout);
        fabric_layout = findViewById(R.id.fabric_layout);
        material_layout = findViewById(R.id.material_layout);
        size_layout = findViewById(R.id.size_layout);
        requirement_layout = findViewById(R.id.requirement_layout);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        reject_layout = findViewById(R.id.reject_layout);
        reject = findViewById(R.id.reject);
        spec = findViewById(R.id.spec);
        spec_layout = findViewById(R.id.spec_layout);
        close.setOnClickListener(view -> dismiss());
    }

    private void setData(ConfirmProduct confirmProduct) {
        // A null product leaves every view as laid out.
        if (confirmProduct!=null){
            // The quantity gets an x prefix, so 3 shows as x3.
            count.setText("x" + confirmProduct.getNum());
            // The price view and the reject row change only when the price is positive; at zero or
            // below both keep their layout state.
            if (confirmProduct.getPrice()>0){
                price.setVisibility(View.VISIBLE);
                price.setText("¥" + GeneralUtil.FormatMoney2(confirmProduct.getPrice()));
                price.setTextColor(ContextCompat.getColor(context, R.color.color_21201f));
                reject_layout.setVisibility(View.GONE);
            }
            product_name.setText(confirmProduct.getName());
            number.setVisibility(View.VISIBLE);
            number.setText(confirmProduct.getCode());
            // A null remark and an empty remark both fall back to the placeholder 暂无.
            if (confirmProduct.getRemark() == null || "".equals(confirmProduct.getRemark())) {
                requirement.setText("暂无");
            } else {
                requirement.setText(confirmProduct.getRemark());
            }
            Specifications specifications = confirmProduct.getSpec();
            // Without a spec, only count, price, name, code and remark are filled; the stock
            // badge, spec rows, image, fabric list and fabric note stay as they were.
            if (specifications != null) {
                if (confirmProduct.getProductType() == 1) {//1:库产品
                    // Stock status 0 hides the stock badge; any other value shows it.
                    if (specifications.getStockStatus() == 0) {
                        have.setVisibility(View.GONE);
                    } else {
                        have.setVisibility(View.VISIBLE);
                    }
                    size_layout.setVisibility(View.GONE);
                    material_layout.setVisibility(View.GONE);
                    spec_layout.setVisibility(View.VISIBLE);
                    // Parts are joined with semicolons in color, size, material order, e.g. color
                    // Red, size L and material Oak give Red;L;Oak.
                    spec.setText(specifications.getColor()+";"+specifications.getSize()+";"+specifications.getMaterial());
                } else {
                    size_layout.setVisibility(View.VISIBLE);
                    material_layout.setVisibility(View.VISIBLE);
                    spec_layout.setVisibility(View.GONE);
                    size.setText(specifications.getSize());
                    material.setText(specifications.getMaterial());
                }

                // The spec's own file takes precedence and the cover is used only when the spec
                // has none; if both are missing, iv keeps whatever it showed before.
                Photo photo = specifications.getSpecFile();
                if (photo != null) {
                    if (photo != null) {
                        // The memory cache is skipped, and the request is sized to 80dp converted
                        // to pixels and scaled with fitCenter.
                        Glide.with(context)
                                .load("http://oss.example/" + photo.getKey())
                                .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(
                                        DensityUtil.dip2px(context, 80)
                                ))
                                .into(iv);
                    }
                } else {
                    Photo photo1 = confirmProduct.getCoverFile();
                    if (photo1 != null) {
                        Glide.with(context)
                                .load("http://oss.example/" + photo1.getKey())
                                .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(
                                        DensityUtil.dip2px(context, 80)
                                ))
                                .into(iv);
                    }
                }
                List<ProductFabrics> productFabrics = specifications.getProductFabrics();
                if (productFabrics != null && productFabrics.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built on every call and also receives the spec's hasFabric
                    // flag.
                    FabricAdapter fabricAdapter = new FabricAdapter(context, productFabrics, specifications.isHasFabric());
                    recyclerView.setAdapter(fabricAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                // Library products always show the includes-fabric note whatever hasFabric says;
                // other types follow the flag.
                if (confirmProduct.getProductType() == 1) {
                    hasFabric.setText("含面料（库产品均包含面料）");
                } else {
                    if (specifications.isHasFabric()) {
                        hasFabric.setText("含面料");
                    } else {
                        hasFabric.setText("不含面料");
                    }
                }
            }
        }
    }
}
