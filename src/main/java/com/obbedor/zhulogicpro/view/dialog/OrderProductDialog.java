/*
 * Bottom-sheet dialog that shows one order line item: the cover image, name, code, quantity, price
 * and remark, plus the size, material and fabric of its first spec. onCreate inflates the layout,
 * binds the annotated views through ButterKnife, sizes the window to the full screen width and
 * about two thirds of the screen height, and makes the close icon dismiss the dialog.
 * setProductClass fills those views through setData, so it needs the views that onCreate binds and
 * must be called after the dialog has been shown.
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
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderProductDialog extends Dialog {
    @BindView(R.id.iv)
    RoundImageView iv;
    @BindView(R.id.have)
    TextView have;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.newChange)
    TextView newChange;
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

    /**
     * Kept for Glide and for the RecyclerView layout manager, which need a Context when onCreate
     * and setData run.
     */
    private Context context;

    public OrderProductDialog(Context context, int theme_Dialog) {
        super(context, theme_Dialog);
        this.context = context;
    }

    /**
     * Public entry point that delegates to setData. Every view it writes stays null until onCreate
     * has run ButterKnife.bind, so call it after show().
     */
    public void setProductClass(OrderVO.ItemListBean itemListBean) {
        setData(itemListBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_dialog);
        // Binds the @BindView fields from the inflated content, so it must follow setContentView
        // for the ids to exist.
        ButterKnife.bind(this);
        Window win = this.getWindow();
        win.setBackgroundDrawable(new BitmapDrawable());
        //底部显示
        win.setGravity(Gravity.BOTTOM);
        //动画
        win.setWindowAnimations(R.style.showDialog);
        //获取LayoutParams对象
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口大小
        params.width = DensityUtil.getScreenSize(getContext()).x;
        // Height is 66% of the screen height, truncated to an int: a 1920 px screen gives 1267 px.
        // The width is the full screen width.
        params.height = (int) (((float)DensityUtil.getScreenSize(getContext()).y)*0.66);
        //设置
        win.setAttributes(params);
        // The vertical manager is set once here, and setData only swaps the adapter.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        close.setOnClickListener(view -> this.dismiss());
    }


    private void setData(OrderVO.ItemListBean dataBean) {
        // A null item or a null product leaves every view as the layout inflated it.
        if (dataBean != null && dataBean.getProduct() != null) {
            if (dataBean.getProduct().getCoverFile() != null) {
                try {
                    // Loads the cover by its storage key appended to a fixed base address,
                    // fit-centered and sized to 80 dp converted to pixels. Without a cover file,
                    // no load is started.
                    Glide.with(context).load("http://oss.example/" + dataBean.getProduct().getCoverFile().getKey())
                            .apply(new RequestOptions().fitCenter()
                                    .override(DensityUtil.dip2px(context, 80)))
                            .into(iv);
                } catch (OutOfMemoryError e) {
                }
            }
            // Only newPlus == 1 shows the new-item marker; any other value, 0 included, hides it.
            if (dataBean.getNewPlus() == 1) {
                newChange.setVisibility(View.VISIBLE);
            } else {
                newChange.setVisibility(View.GONE);
            }
            // The spec row is hidden on every call, because size, material and fabric have their
            // own rows.
            specLayout.setVisibility(View.GONE);
            //商品名称
            productName.setText(dataBean.getProduct().getName());
            //编号
            number.setText(dataBean.getProduct().getCode());
            //数量
            count.setText("x" + dataBean.getNum());
            //价格
            price.setText("¥" + GeneralUtil.FormatMoney2(dataBean.getPrice()));

            // A null or empty remark falls back to a fixed placeholder text instead of leaving the
            // row blank.
            if (dataBean.getProduct().getRemark()!= null && !"".equals(dataBean.getProduct().getRemark())) {
                requirement.setText(dataBean.getProduct().getRemark());
            } else {
                requirement.setText("暂无");
            }

            // Only the first spec is shown. With a null or empty spec list, the size, material and
            // fabric views keep whatever text they already had.
            if (CollUtil.isNotEmpty(dataBean.getProduct().getSpecs())) {
                OrderVO.ItemListBean.ProductBean.SpecsBean specsBean = dataBean.getProduct().getSpecs().get(0);
                size.setText(specsBean.getSize());
                material.setText(specsBean.getMaterial());

                List<ProductFabrics> productFabrics = specsBean.getProductFabrics();
                // Both branches follow one rule. A non-empty fabric string becomes the label and
                // the list is hidden. Otherwise a fixed label that depends on isHasFabric is
                // shown, and the list appears only when productFabrics is non-empty. For example,
                // isHasFabric true with a blank fabric and two ProductFabrics entries gives the
                // has-fabric label and a two-row list.
                if (specsBean.isHasFabric()) {
                    if (GeneralUtil.isNotEmpty(specsBean.getFabric())) {
                        hasFabric.setText(specsBean.getFabric());
                        recycler.setVisibility(View.GONE);
                    } else {
                        hasFabric.setText("含面料");
                        if (CollUtil.isNotEmpty(productFabrics)) {
                            recycler.setVisibility(View.VISIBLE);
                            // A new FabricAdapter is built on each setData call, with isHasFabric
                            // passed through for the adapter to use.
                            recycler.setAdapter(new FabricAdapter(context, specsBean.getProductFabrics(), specsBean.isHasFabric()));
                        } else {
                            recycler.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (GeneralUtil.isNotEmpty(specsBean.getFabric())) {
                        hasFabric.setText(specsBean.getFabric());
                        recycler.setVisibility(View.GONE);
                    } else {
                        hasFabric.setText("不含面料");
                        if (CollUtil.isNotEmpty(productFabrics)) {
                            recycler.setVisibility(View.VISIBLE);
                            recycler.setAdapter(new FabricAdapter(context, specsBean.getProductFabrics(), specsBean.isHasFabric()));
                        } else {
                            recycler.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
