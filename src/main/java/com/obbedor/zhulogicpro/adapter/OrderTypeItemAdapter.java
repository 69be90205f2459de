/*
 * Renders the items of one order area as rows and opens product details on tap. Each bind fills
 * the product views only when the item has a product, using its first spec for the stock and
 * attribute labels. It then sets the after-sale label for every item. A tap either starts
 * ProductDetailActivity with the product ids of the whole list or shows an OrderProductDialog.
 * That dialog is built once in the constructor and shared by every row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.dialog.OrderProductDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderTypeItemAdapter extends BaseRecyclerViewAdapter<OrderTypeItemAdapter.ViewHolder> {

    private Context context;
    private List<OrderVO.ItemListBean> list;
    private OrderProductDialog orderProductDialog;

    public OrderTypeItemAdapter(Context context, List<OrderVO.ItemListBean> list) {
        this.context = context;
        this.list = list;
        orderProductDialog = new OrderProductDialog(context, R.style.remind_dialog);
    }

    /**
     * Keeps the given list itself and redraws every row. Click listeners read this field at tap
     * time, so they see whichever list was set most recently.
     */
    public void setData(List<OrderVO.ItemListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_create_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Name, code, spec, price and image views are set only when the item has a product. The
        // after-sale label further down is handled for every item.
        if (list.get(position).getProduct() != null) {
            holder.productName.setText(list.get(position).getProduct().getName());
            // Only a newPlus of exactly 1 shows the newChange marker; any other value hides it.
            if (list.get(position).getNewPlus()==1) {
                holder.newChange.setVisibility(View.VISIBLE);
            } else {
                holder.newChange.setVisibility(View.GONE);
            }
            // The code view is hidden when the product code is empty, so a recycled row does not
            // keep an old code.
            if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getCode())) {
                holder.number.setVisibility(View.VISIBLE);
                holder.number.setText(list.get(position).getProduct().getCode());
            }else{
                holder.number.setVisibility(View.GONE);
            }
            // Only the first spec is read, and only when the spec list is non-empty. A stock
            // status of 1 shows the have view.
            if (CollUtil.isNotEmpty(list.get(position).getProduct().getSpecs())) {
                if (list.get(position).getProduct().getSpecs().get(0).getStockStatus() == 1) {
                    holder.have.setVisibility(View.VISIBLE);
                } else {
                    holder.have.setVisibility(View.GONE);
                }
                // Product status 1 folds the spec into one attribute line and hides the separate
                // size, material, fabric and sign views. Any other status shows those views
                // instead.
                if (list.get(position).getProduct().getStatus() == 1) {
                    holder.size.setVisibility(View.GONE);
                    holder.fabric.setVisibility(View.GONE);
                    holder.sign.setVisibility(View.GONE);
                    holder.material.setVisibility(View.GONE);
                    holder.attribute.setVisibility(View.VISIBLE);
                    // Each part is added only when non-empty and is followed by a space. Example:
                    // color Red, size L and an empty material give 规格：Red L with a trailing space.
                    // If all three parts are empty, the label is just 规格：.
                    String text = "规格：";
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getColor())) {
                        text = "规格：" + list.get(position).getProduct().getSpecs().get(0).getColor() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getSize())) {
                        text = text + list.get(position).getProduct().getSpecs().get(0).getSize() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getMaterial())) {
                        text = text + list.get(position).getProduct().getSpecs().get(0).getMaterial() + " ";
                    }
                    holder.attribute.setText(GeneralUtil.tvChangeColor(context, text, R.color.color_21201f, 1, 0, 3));
                } else {
                    holder.size.setVisibility(View.VISIBLE);
                    holder.fabric.setVisibility(View.VISIBLE);
                    holder.sign.setVisibility(View.VISIBLE);
                    holder.material.setVisibility(View.VISIBLE);
                    holder.attribute.setVisibility(View.GONE);
                    holder.size.setText(GeneralUtil.tvChangeColor(context, "尺寸：" + list.get(position).getProduct().getSpecs().get(0).getSize(), R.color.color_21201f, 1, 0, 3));
                    holder.material.setText(GeneralUtil.tvChangeColor(context, "材质：" + list.get(position).getProduct().getSpecs().get(0).getMaterial(), R.color.color_21201f, 1, 0, 3));
                    // The fabric view is shown in both cases; hasFabric only chooses between the
                    // 含面料 and 不含面料 texts.
                    if (list.get(position).getProduct().getSpecs().get(0).isHasFabric()) {
                        holder.fabric.setVisibility(View.VISIBLE);
                        holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：含面料", R.color.color_21201f, 1, 0, 3));
                    } else {
                        holder.fabric.setVisibility(View.VISIBLE);
                        holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：不含面料", R.color.color_21201f, 1, 0, 3));
                    }
                }
            }
            // The quantity gets an x prefix, so a num of 2 shows x2. The line layout and newPrice
            // view are always hidden here. The price colour is set to five before the price is
            // shown as ¥ followed by the FormatMoney2 result.
            holder.qty.setText("x" + list.get(position).getNum());
            holder.lineLayout.setVisibility(View.GONE);
            holder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
            holder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(position).getPrice()));
            holder.newPrice.setVisibility(View.GONE);
            // keyTwo is preferred, and key is used only when keyTwo is empty. Without a cover
            // file, the image view is cleared. The image is sized to 65dp.
            if (list.get(position).getProduct().getCoverFile() != null) {
                if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getCoverFile().getKeyTwo())) {
                    try {
                        Glide.with(context)
                                .load("http://oss.images-host.example/" + list.get(position).getProduct().getCoverFile().getKeyTwo())
                                .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 65)))
                                .into(holder.iv);
                    } catch (OutOfMemoryError e) {
                    }
                } else {
                    try {
                        Glide.with(context)
                                .load("http://oss.images-host.example/" + list.get(position).getProduct().getCoverFile().getKey())
                                .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 65)))
                                .into(holder.iv);
                    } catch (OutOfMemoryError e) {
                    }
                }
            } else {
                // Clearing also cancels any pending load for this recycled view, so it does not go
                // on to show the previous row's cover.
                Glide.with(context).clear(holder.iv);
            }
        }
        // The label is made visible first, so that a holder hidden for an earlier row can show it
        // again. Statuses 1 and 2 show 售后中 on white; status 3 shows 申请售后 on the orange rounded
        // background; any other value hides it. This runs even when the item has no product.
        holder.afterSale.setVisibility(View.VISIBLE);
        if (list.get(position).getAfterSaleStatus() == 1 || list.get(position).getAfterSaleStatus() == 2) {
            holder.afterSale.setText("售后中");
            holder.afterSale.setBackgroundResource(R.color.white);
        } else if (list.get(position).getAfterSaleStatus() == 3) {
            holder.afterSale.setText("申请售后");
            holder.afterSale.setBackgroundResource(R.drawable.round_orange_solid);
        } else {
            holder.afterSale.setVisibility(View.GONE);
        }
        // The listener uses the position from bind time. Status 1 opens ProductDetailActivity with
        // the product ids of the items that have a product, in list order, plus the tapped item's
        // index among them. Any other status fills and shows the shared dialog.
        holder.layout.setOnClickListener(v -> {
            if (list.get(position).getProduct() == null) {
                return;
            }
            if (list.get(position).getProduct().getStatus() == 1) {
                // The index is the number of ids collected before the tapped item, found by
                // reference comparison. Example: for items A with a product, B without one and C
                // with one, tapping C sends the ids of A and C with position 1.
                List<Integer> productId = new ArrayList<>();
                int index = 0;
                for (OrderVO.ItemListBean bean : list) {
                    if (bean.getProduct() == null) {
                        continue;
                    }
                    if (bean == list.get(position)) {
                        index = productId.size();
                    }
                    productId.add(bean.getProduct().getId());
                }
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("position", index);
                // The cast selects the Serializable overload of putExtra; the ArrayList built
                // above is Serializable.
                intent.putExtra("list", (Serializable) productId);
                context.startActivity(intent);
            } else {
                if (list.get(position) != null) {
                    // The single shared dialog is shown first and then given the tapped item to
                    // display.
                    orderProductDialog.show();
                    orderProductDialog.setProductClass(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, which ButterKnife binds field by field in the constructor. layout is
     * the view that receives the row tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.have)
        TextView have;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.line_layout)
        RelativeLayout lineLayout;
        @BindView(R.id.newPrice)
        TextView newPrice;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.material)
        TextView material;
        @BindView(R.id.attribute)
        TextView attribute;
        @BindView(R.id.fabric)
        TextView fabric;
        @BindView(R.id.sign)
        ImageView sign;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.afterSale)
        TextView afterSale;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.newChange)
        TextView newChange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
