/*
 * Shows one inquiry line item as a bottom sheet: its count, its price or rejection state, product
 * name, code and remark, spec or size and material, an image, and its fabrics in a list. onCreate
 * sets the layout, sizes the window and finds every view. setInquiryDetail then fills those views,
 * so it must be called after the dialog has been created. setInvalid must come before
 * setInquiryDetail, because the invalid flag is read only while data is applied. Product status 1
 * switches the spec area to one combined spec line with a stock badge; any other status uses
 * separate size and material rows.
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
import com.obbedor.zhulogicpro.entity.InquiryDetail;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InquiryProductDialog extends Dialog {
    private TextView number, price, count, size, material;
    private TextView product_name, requirement, hasFabric, have;
    private ImageView iv, close;
    private LinearLayout size_layout, fabric_layout, material_layout, requirement_layout, reject_layout;
    private LinearLayout spec_layout;
    private TextView spec;
    private TextView reject;
    private RecyclerView recyclerView;
    /**
     * Stored from the constructor and used for colors, the fabric adapter, image loading and the
     * list's layout manager.
     */
    private Context context;
    private boolean isInvalid;//询价单是否失效

    public InquiryProductDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Writes to the views at once; before onCreate they are still null, and an expired inquiry
     * needs setInvalid called first.
     */
    public void setInquiryDetail(InquiryDetail inquiryDetail) {
        setData(inquiryDetail);
    }

    /**
     * Affects only later setInquiryDetail calls; text that is already shown is not refreshed.
     */
    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_dialog);
        Window dialogWindow = getWindow();

        // An empty drawable replaces the theme's window background, so only the layout's own
        // background shows.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.showDialog);  //设置弹出动画
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Full screen width and 66% of the screen height; a 1920-pixel-tall screen gives
        // (int)(1920 * 0.66) = 1267 pixels.
        attributes.width = DensityUtil.getScreenSize(getContext()).x;
        attributes.height = (int) (DensityUtil.getScreenSize(getContext()).y * 0.66);
        dialogWindow.setAttributes(attributes);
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
        // The fabric list scrolls vertically; its adapter is set for each item in setData.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        reject_layout = findViewById(R.id.reject_layout);
        reject = findViewById(R.id.reject);
        spec = findViewById(R.id.spec);
        spec_layout = findViewById(R.id.spec_layout);

        // The close icon dismisses the dialog.
        close.setOnClickListener(v -> dismiss());
    }

    private void setData(InquiryDetail inquiryDetail) {
        // A null detail leaves every view as it was.
        if (inquiryDetail != null) {
            // The count gets an x prefix, for example 3 becomes x3.
            count.setText("x" + inquiryDetail.getNum());
            // One of three cases is chosen. A positive price is shown formatted with a ¥ prefix
            // and hides the reject row. Otherwise status 3 shows the rejected label in red, along
            // with the reject reason. Any other state hides both the price and the reject row.
            if (inquiryDetail.getPrice() > 0) {
                price.setVisibility(View.VISIBLE);
                price.setText("¥" + GeneralUtil.FormatMoney2(inquiryDetail.getPrice()));
                price.setTextColor(ContextCompat.getColor(context, R.color.color_21201f));
                reject_layout.setVisibility(View.GONE);
            } else if (inquiryDetail.getStatus() == 3){
                price.setVisibility(View.VISIBLE);
                price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                price.setText("被驳回");
                reject.setText(inquiryDetail.getRejectReason());
                reject_layout.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.GONE);
                reject_layout.setVisibility(View.GONE);
            }
            // The expired label overwrites whichever price text was chosen above but keeps its
            // color and visibility, so with no price and a status other than 3 the price view
            // stays hidden.
            if (isInvalid) {
                price.setText("已失效");
            }
            ProjectProductItem product = inquiryDetail.getProduct();
            if (product != null) {
                product_name.setText(product.getName());
                number.setVisibility(View.VISIBLE);
                number.setText(product.getCode());
                // A null or empty remark shows a placeholder instead.
                if (product.getRemark() != null && !"".equals(product.getRemark())) {
                    requirement.setText(product.getRemark());
                } else {
                    requirement.setText("暂无");
                }
                List<Specifications> specs = product.getSpecs();
                // Only the first spec is shown. A null or empty list, or a null first entry,
                // leaves the image, spec rows, fabric list and fabric text untouched.
                if (specs != null && specs.size() > 0) {
                    Specifications specifications = specs.get(0);
                    if (specifications != null) {
                        // For status 1, the stock badge is hidden only when stock status is 0.
                        // Color, size and material are joined with semicolons into one line, for
                        // example red;200x90;oak.
                        if (product.getStatus() == 1) {
                            if (specifications.getStockStatus() == 0) {
                                have.setVisibility(View.GONE);
                            } else {
                                have.setVisibility(View.VISIBLE);
                            }
                            size_layout.setVisibility(View.GONE);
                            material_layout.setVisibility(View.GONE);
                            spec_layout.setVisibility(View.VISIBLE);
                            spec.setText(specifications.getColor() + ";" + specifications.getSize() + ";" + specifications.getMaterial());
                        } else {
                            // Other statuses show size and material in their own rows and hide the
                            // combined spec line.
                            size_layout.setVisibility(View.VISIBLE);
                            material_layout.setVisibility(View.VISIBLE);
                            spec_layout.setVisibility(View.GONE);
                            size.setText(specifications.getSize());
                            material.setText(specifications.getMaterial());
                        }
                        // The spec image is preferred and the product cover is the fallback; with
                        // neither, the image view keeps what it had.
                        Photo photo = specifications.getSpecFile();
                        if (photo != null) {
                            if (photo != null) {
                                // The image is fitted into an 80 dp box converted to pixels and
                                // skips the memory cache, so each open loads from Glide's disk
                                // cache or the network.
                                Glide.with(context).load("http://files.images.example/" + photo.getKey())
                                        .apply(new RequestOptions()
                                                .fitCenter()
                                                .skipMemoryCache(true)
                                                .override(DensityUtil.dip2px(context, 80)))
                                        .into(iv);
                            }
                        } else {
                            Photo coverFile = product.getCoverFile();
                            if (coverFile != null) {
                                Glide.with(context).load("http://files.images.example/" + coverFile.getKey())
                                        .apply(new RequestOptions()
                                                .fitCenter()
                                                .skipMemoryCache(true)
                                                .override(DensityUtil.dip2px(context, 80)))
                                        .into(iv);
                            }
                        }
                        List<ProductFabrics> fabrics = specifications.getProductFabrics();
                        // The list hides when the spec has no fabrics; the adapter also receives
                        // the spec's hasFabric flag.
                        if (fabrics != null && fabrics.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(new FabricAdapter(context, fabrics, specifications.isHasFabric()));
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Status 1 always gets the fixed includes-fabric text, whatever the spec's
                        // flag says; other statuses follow isHasFabric.
                        if (product.getStatus() == 1) {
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
    }

}
