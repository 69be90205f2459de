/*
 * Lists the items of an order, each with product name, code, stock and new tags, spec text,
 * quantity, price and a cover image loaded with Glide. Unless setOpen(true) is called, at most
 * three rows are shown. onBindViewHolder reads the first spec of each product. For standard
 * products (status 1) it builds a single combined spec line; for others it fills separate size,
 * material and fabric lines. Tapping a row that has a product either opens ProductDetailActivity
 * with the ids of all items that have a product, or shows one shared OrderProductDialog for the
 * tapped item.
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

import androidx.annotation.NonNull;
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

/**
 * 确认订单适配器
 */
public class OrderDetailsAdapter extends BaseRecyclerViewAdapter<OrderDetailsAdapter.ViewHolder> {


    private Context context;
    /**
     * Held by reference; getItemCount calls size() on it without a null check, so it must be
     * non-null.
     */
    private List<OrderVO.ItemListBean> list;
    /**
     * When false, getItemCount caps the row count at three. setOpen alone does not redraw, so a
     * caller that changes it has to trigger a refresh.
     */
    private boolean isOpen;
    private OrderVO order;
    private boolean isShow;

    /**
     * Created once in the constructor with the remind_dialog style and reused for every tap on a
     * non-standard item.
     */
    private OrderProductDialog orderProductDialog;

    public OrderDetailsAdapter(Context context, List<OrderVO.ItemListBean> list) {
        this.context = context;
        this.list = list;
        orderProductDialog = new OrderProductDialog(context, R.style.remind_dialog);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }

    public void setIsShow(boolean isShow){
        this.isShow = isShow;
    }

    // 设置数据源
    public void setData(List<OrderVO.ItemListBean> list) {
        this.list =  list;
        notifyDataSetChanged();
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_create_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows whose item has no product skip all text, image and tag setup. Only afterSale is
        // hidden for them, and their click handler returns at once.
        if (list.get(position).getProduct() != null) {
            holder.productName.setText(list.get(position).getProduct().getName());
            if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getCode())){
                holder.number.setVisibility(View.VISIBLE);
                holder.number.setText(list.get(position).getProduct().getCode());
            } else {
                holder.number.setVisibility(View.GONE);
            }

            // 新增标签显示逻辑
            if (list.get(position).getNewPlus() == 1) {
                holder.newChange.setVisibility(View.VISIBLE);
            } else {
                holder.newChange.setVisibility(View.GONE);
            }

            // The stock tag and spec lines depend only on the first spec. CollUtil.isNotEmpty is
            // false for a null or empty list, and then none of those views are touched in this
            // bind.
            if (CollUtil.isNotEmpty(list.get(position).getProduct().getSpecs())) {
                //判断是否有货
                if (list.get(position).getProduct().getSpecs().get(0).getStockStatus() == 1) {
                    //有货
                    holder.have.setVisibility(View.VISIBLE);
                } else {
                    //无货
                    holder.have.setVisibility(View.GONE);
                }
                //判断是否是标品
                if (list.get(position).getProduct().getStatus() == 1) {
                    //标品
                    holder.size.setVisibility(View.GONE);
                    holder.fabric.setVisibility(View.GONE);
                    holder.sign.setVisibility(View.GONE);
                    holder.material.setVisibility(View.GONE);
                    holder.attribute.setVisibility(View.VISIBLE);
                    // Each non-empty part is appended with a trailing space. For color Red, no
                    // size and material Oak, the text becomes the prefix plus 'Red Oak '. With no
                    // parts, it is the prefix alone.
                    String text = "规格：";
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getColor())) {
                        text += list.get(position).getProduct().getSpecs().get(0).getColor() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getSize())) {
                        text += list.get(position).getProduct().getSpecs().get(0).getSize() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProduct().getSpecs().get(0).getMaterial())) {
                        text += list.get(position).getProduct().getSpecs().get(0).getMaterial() + " ";
                    }

                    holder.attribute.setText(GeneralUtil.tvChangeColor(context, text, R.color.color_21201f, 1, 0, 3));
                } else {
                    //非标品
                    holder.size.setVisibility(View.VISIBLE);
                    holder.fabric.setVisibility(View.VISIBLE);
                    holder.sign.setVisibility(View.VISIBLE);
                    holder.material.setVisibility(View.VISIBLE);
                    holder.attribute.setVisibility(View.GONE);

                    // Size and material are shown for every non-standard product without an
                    // emptiness check. Only fabric is hidden, when it is null or empty.
                    holder.size.setText(GeneralUtil.tvChangeColor(context, "尺寸：" + list.get(position).getProduct().getSpecs().get(0).getSize(), R.color.color_21201f, 1, 0, 3));

                    holder.material.setText(GeneralUtil.tvChangeColor(context, "材质：" + list.get(position).getProduct().getSpecs().get(0).getMaterial(), R.color.color_21201f, 1, 0, 3));

                    if (list.get(position).getProduct().getSpecs().get(0).getFabric() != null && !"".equals(list.get(position).getProduct().getSpecs().get(0).getFabric())) {
                        holder.fabric.setVisibility(View.VISIBLE);
                        holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：" + list.get(position).getProduct().getSpecs().get(0).getFabric(), R.color.color_21201f, 1, 0, 3));
                    } else {
                        holder.fabric.setVisibility(View.GONE);
                    }
                }

            }


            // Quantity is shown as x followed by getNum, e.g. x2 for two pieces.
            holder.qty.setText("x" + list.get(position).getNum());

            // The line layout and newPrice are always hidden here and price always uses the five
            // color, so each row shows a single price.
            holder.lineLayout.setVisibility(View.GONE);

            holder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
            holder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(position).getPrice()));
            holder.newPrice.setVisibility(View.GONE);
            // The cover loads only when a cover file exists. Otherwise iv is cleared.
            if (list.get(position).getProduct().getCoverFile() != null) {
                try {
                // The image path is the cover file's getKeyTwo value appended to a fixed host.
                // Glide requests it as a square of 65dp converted to pixels and fit-centers it
                // into iv.
                Glide.with(context)
                        .load("http://oss.shop.example/" + list.get(position).getProduct().getCoverFile().getKeyTwo())
                        .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 65)))
                        .into(holder.iv);
                } catch (OutOfMemoryError outOfMemoryError) {
                    // 图片加载内存不足时忽略
                }
            } else {
                // Clearing cancels any earlier request for this reused view, so a previous row's
                // image does not remain in a row without a cover.
                Glide.with(context).clear(holder.iv);
            }

        }

        //默认不显示售后
        holder.afterSale.setVisibility(View.GONE);




        //点击
        holder.layout.setOnClickListener(view -> {

            if (list.get(position).getProduct() == null) {
                return;
            }

            // 订单中的商品状态status为1时就是标品
            if (list.get(position).getProduct().getStatus() == 1) {
                // Collects the product id of every item that has a product, including rows hidden
                // by the three-row limit. The clicked row's index within that list is sent with it.
                List<Integer> data = new ArrayList<>();
                // For items A, B (no product) and C, tapping C gives data [idA, idC] and index 1.
                // Matching is by reference, so the tapped entry itself is found even if other
                // entries look equal.
                int index = 0;
                for (OrderVO.ItemListBean bean : list){
                    if (bean.getProduct() == null) {
                        continue;
                    }
                    if (bean == list.get(position)) {
                        index = data.size();
                    }
                    data.add(bean.getProduct().getId());
                }
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("position", index);
                // The ArrayList is cast to Serializable so it can be put as an extra.
                // ProductDetailActivity receives the ids under 'list' and the start index under
                // 'position'.
                intent.putExtra("list", (Serializable) data);
                context.startActivity(intent);

            } else {
                if (list.get(position) != null) {
                    // show() is called before setProductClass, so the dialog is already visible
                    // when it receives the item.
                    orderProductDialog.show();
                    orderProductDialog.setProductClass(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // With isOpen false, lists of up to three items show every row and longer lists show
        // three. For five items that is 3 closed and 5 open; an empty list gives 0.
        return (isOpen || list.size() < 4) ? list.size() : 3;
    }

    /**
     * Holds one row's views; all eighteen ids must be present in order_create_item, because the
     * binding requires each of them.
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
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.newChange)
        TextView newChange;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
