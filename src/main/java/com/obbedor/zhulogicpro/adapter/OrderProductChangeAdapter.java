/*
 * Shows the line items of an order change as a list. Each row gives the change description,
 * changed quantity and unit price. When the item has a product, the row also shows its name, code,
 * stock label, spec text, quantity, original price and cover image. Rows are bound from the shared
 * list field, which setList replaces before redrawing every row. Tapping a row whose product has
 * status 1 opens ProductDetailActivity with the ids of all rows that have a product and the tapped
 * row's place among them. Any other tap shows the single dialog built in the constructor, filled
 * with that row's item.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.entity.ListChange;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.dialog.OrderChangeProductDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderProductChangeAdapter extends BaseRecyclerViewAdapter<OrderProductChangeAdapter.OrderProductChangeHolder> {
    private Context context;
    private List<ListChange.ItemAreaListBean.ItemListBean> list;
    /**
     * One dialog is built per adapter and reused for every tapped row. setProductClass is called
     * on it at each tap, so it always shows the latest tapped item.
     */
    private OrderChangeProductDialog orderProductDialog;

    public OrderProductChangeAdapter(Context context, List<ListChange.ItemAreaListBean.ItemListBean> list) {
        this.context = context;
        this.list = list;
        orderProductDialog = new OrderChangeProductDialog(context, R.style.remind_dialog);
    }

    /**
     * Replaces the backing list and redraws all rows. The list must not be null, because
     * getItemCount and onBindViewHolder call methods on it directly.
     */
    public void setList(List<ListChange.ItemAreaListBean.ItemListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderProductChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.change_item, parent, false);
        return new OrderProductChangeHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderProductChangeHolder holder, final int position) {
        // Hides the separator only under the last row. With 3 rows, positions 0 and 1 show cutLine
        // and position 2 hides it. Both branches set visibility, so a recycled holder never keeps
        // the old state.
        if (position == list.size() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
        holder.remark.setText(list.get(position).getChangeDesc());
        // Appending "" turns the numeric quantity into a String. This makes setText use its text
        // overload rather than the int one, which takes a resource id.
        holder.changeCount.setText(list.get(position).getChangeQtr() + "");
        holder.changePrice.setText("¥" + GeneralUtil.FormatMoney(list.get(position).getChangeUnitPrice()));
        // Only newPlus equal to 1 shows the newChange label; any other value hides it.
        if (list.get(position).getNewPlus() == 1) {
            holder.newChange.setVisibility(View.VISIBLE);
        } else {
            holder.newChange.setVisibility(View.GONE);
        }
        // Everything below depends on the product. With no product, the product views are cleared
        // for this row.
        if (list.get(position).getProduct() != null) {
            holder.productName.setText(list.get(position).getProduct().getName());
            if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getCode())) {
                holder.number.setVisibility(View.VISIBLE);
                holder.number.setText(list.get(position).getProduct().getCode());
            } else {
                holder.number.setVisibility(View.GONE);
            }
            // Only the first spec is read. When the spec list is null or empty, this block is
            // skipped and the stock, size, fabric, sign, material and attribute views are not
            // touched.
            if (CollUtil.isNotEmpty(list.get(position).getProduct().getSpecs())){
                if (list.get(position).getProduct().getSpecs().get(0).getStockStatus() == 1){  //=1是有货
                    holder.have.setVisibility(View.VISIBLE);
                } else {
                    holder.have.setVisibility(View.GONE);
                }
                // Status 1 shows one combined spec line in attribute and hides the separate size,
                // fabric, sign and material views. Any other status does the reverse. The same
                // status 1 test also decides what a tap on the row does.
                if (list.get(position).getProduct().getStatus() == 1) {

                    holder.size.setVisibility(View.GONE);
                    holder.fabric.setVisibility(View.GONE);
                    holder.sign.setVisibility(View.GONE);
                    holder.material.setVisibility(View.GONE);
                    holder.attribute.setVisibility(View.VISIBLE);
                    // Starts from the label alone, then appends each non-empty value with a
                    // trailing space, in the order color, size, material. For example, color "A",
                    // an empty size and material "B" give "规格：A B ".
                    String categoryAttribute = "规格：";
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getColor())) {
                        categoryAttribute = "规格：" + list.get(position).getProduct().getSpecs().get(0).getColor() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getSize())) {
                        categoryAttribute = categoryAttribute + list.get(position).getProduct().getSpecs().get(0).getSize() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getMaterial())) {
                        categoryAttribute = categoryAttribute + list.get(position).getProduct().getSpecs().get(0).getMaterial() + " ";
                    }
                    holder.attribute.setText(GeneralUtil.tvChangeColor(context, categoryAttribute, R.color.color_21201f, 1, 0, 3));
                } else {

                    holder.size.setVisibility(View.VISIBLE);
                    holder.fabric.setVisibility(View.VISIBLE);
                    holder.sign.setVisibility(View.VISIBLE);
                    holder.material.setVisibility(View.VISIBLE);
                    holder.attribute.setVisibility(View.GONE);
                    holder.size.setText(GeneralUtil.tvChangeColor(context, "尺寸：" + list.get(position).getProduct().getSpecs().get(0).getSize(), R.color.color_21201f, 1, 0, 3));
                    holder.material.setText(GeneralUtil.tvChangeColor(context, "材质：" + list.get(position).getProduct().getSpecs().get(0).getMaterial(), R.color.color_21201f, 1, 0, 3));
                    // Fabric is hidden when it is null or empty, which overrides the VISIBLE set
                    // just above.
                    if (list.get(position).getProduct().getSpecs().get(0).getFabric() == null || "".equals(list.get(position).getProduct().getSpecs().get(0).getFabric())) {
                        holder.fabric.setVisibility(View.GONE);
                    } else {
                        holder.fabric.setVisibility(View.VISIBLE);
                        holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：" + list.get(position).getProduct().getSpecs().get(0).getFabric(), R.color.color_21201f, 1, 0, 3));
                    }
                }
            }
            holder.qty.setText("x" + list.get(position).getQtr());
            // For rows with a product, lineLayout and newPrice are always hidden, and price shows
            // the original price in the "five" colour.
            holder.lineLayout.setVisibility(View.GONE);
            holder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
            holder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(position).getOriginPrice()));
            holder.newPrice.setVisibility(View.GONE);
            // With no cover file, no load is started and the image view is cleared.
            if (list.get(position).getProduct().getCoverFile() != null) {
                // Glide only starts the request on this thread and decodes in the background. The
                // catch therefore covers errors raised while setting up the load, not during
                // decoding.
                try {
                    Glide.with(context)
                            .load(GeneralUtil.getImagePath(list.get(position).getProduct().getCoverFile()))
                            .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 82)))
                            .into(holder.iv);
                } catch (OutOfMemoryError err) {
                    // image is skipped when memory runs out
                }
            } else {
                // Cancels any load still pending for this recycled view, so an image from a
                // previous row cannot appear here.
                Glide.with(context).clear(holder.iv);
            }
        } else {
            // Blanks the product views so a recycled row does not keep the previous item's product
            // details.
            holder.productName.setText("");
            holder.number.setVisibility(View.GONE);
            holder.have.setVisibility(View.GONE);
            holder.size.setVisibility(View.GONE);
            holder.fabric.setVisibility(View.GONE);
            holder.sign.setVisibility(View.GONE);
            holder.material.setVisibility(View.GONE);
            holder.attribute.setVisibility(View.GONE);
            holder.qty.setText("");
            holder.price.setText("");
            Glide.with(context).clear(holder.iv);
        }

        // The listener reads list through the captured position each time it fires, so it uses
        // whatever list the adapter holds when the tap happens.
        holder.layout.setOnClickListener(view -> {
            // Same test as the bind branch above: the product must exist and have status 1.
            if (list.get(position).getProduct() != null && list.get(position).getProduct().getStatus() == 1) {
                // Ids are collected in list order, skipping rows with no product, so the index
                // passed alongside is the tapped row's place among the ids.
                List<Integer> ids = new ArrayList<>();
                int index = 0;
                for (ListChange.ItemAreaListBean.ItemListBean product : list) {
                    if (product.getProduct() == null) {
                        continue;
                    }
                    // Compares by reference, so the index follows the tapped object. For example,
                    // rows [A, no product, C] with C tapped give ids [idA, idC] and index 1.
                    if (product == list.get(position)) {
                        index = ids.size();
                    }
                    ids.add(product.getProduct().getId());
                }
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("position", index);
                // The ArrayList is passed as a Serializable extra, next to the index under
                // "position".
                intent.putExtra("list", (Serializable) ids);
                context.startActivity(intent);
            } else {
                // Covers taps on rows with no product or with a product whose status is not 1. The
                // dialog is shown first and then given the row's item.
                if(list.get(position)!=null){
                    orderProductDialog.show();
                    orderProductDialog.setProductClass(list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per entry in list, including entries without a product.
        return list.size();
    }





    /**
     * Holder whose fields are filled by the binding class above when ButterKnife.bind runs. The
     * fields have package access so that class can assign them.
     */
    class  OrderProductChangeHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.newChange)
        TextView newChange;
        @BindView(R.id.num_layout)
        LinearLayout numLayout;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.material)
        TextView material;
        @BindView(R.id.attribute)
        TextView attribute;
        @BindView(R.id.fabric)
        TextView fabric;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.sign)
        ImageView sign;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.afterSale)
        TextView afterSale;
        @BindView(R.id.normal_layout)
        RelativeLayout normalLayout;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.change_count)
        TextView changeCount;
        @BindView(R.id.change_price)
        TextView changePrice;
        @BindView(R.id.change_layout)
        LinearLayout changeLayout;
        @BindView(R.id.cutLine)
        TextView cutLine;
        @BindView(R.id.layout)
        RelativeLayout layout;
        public OrderProductChangeHolder(View itemView) {
            super(itemView);
            // Binding must run here, before onBindViewHolder touches any field; otherwise the
            // fields are still null.
            ButterKnife.bind(this, itemView);
        }
    }

}
