/*
 * Shows up to three inquiry products as RecyclerView rows from a list of ConfirmProduct. Each bind
 * fills quantity, price, name and code, and loads an image, using the spec picture before the
 * product cover. It then writes the spec text, whose layout depends on the product type. Type 1
 * gets a stock mark and one combined spec line, while other types get separate size and material
 * lines plus a fabric summary. Tapping a row's spec area opens one ConfirmProductDialog that all
 * rows share, loaded with that row's product.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ConfirmProduct;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.dialog.ConfirmProductDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 询价列表条目适配器
 */
public class OrderListProductAdapter extends BaseRecyclerViewAdapter<OrderListProductAdapter.OrderListHolder> {
    private Context context;
    private List<ConfirmProduct> confirmProductList;
    /**
     * Built once in the constructor and reused by every row, so only one product detail dialog
     * exists per adapter.
     */
    private ConfirmProductDialog dialog;

    public OrderListProductAdapter(Context context, List<ConfirmProduct> confirmProductList) {
        this.context = context;
        this.confirmProductList = confirmProductList;
        // The dialog uses the remind_dialog style and the adapter's own context.
        dialog = new ConfirmProductDialog(context, R.style.remind_dialog);
    }

    public void setInquiryDetails(List<ConfirmProduct> confirmProductList) {
        // The list is replaced as given and all rows are redrawn. The cap of three still applies.
        this.confirmProductList = confirmProductList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Rows are capped at three. For example, five products give 3 rows, two products give 2
        // rows, and an empty list gives none.
        if (confirmProductList.size() > 3) {
            return 3;
        } else {
            return confirmProductList.size();
        }
    }

    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inquiry_list_item, parent, false);
        return new OrderListHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderListHolder holder, int position) {
        // The position is always below three here, because getItemCount never reports more.
        final ConfirmProduct product = confirmProductList.get(position);
        if (product != null) {
            holder.qty.setText("x" + product.getNum());
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText("¥" + GeneralUtil.FormatMoney2(product.getPrice()));
            holder.productName.setText(product.getName());
            holder.number.setVisibility(View.VISIBLE);
            holder.number.setText(product.getCode());
            // The old image and spec texts are cleared first. A recycled holder would otherwise
            // keep the previous product's picture or text when this product lacks them.
            Glide.with(context).clear(holder.iv);
            holder.spec.setText("");
            holder.size.setText("");
            holder.fabric.setText("");
            Specifications specifications = product.getSpec();
            // Without a spec, the image and the spec texts stay cleared for this row.
            if (specifications != null) {
                Photo specPic = specifications.getSpecFile();
                // The spec picture is used before the product cover. With neither, the image view
                // stays cleared.
                if (specPic != null) {
                    // The image URL is the fixed host prefix plus the photo key. The image is
                    // resized to 80dp in pixels, fit-centred.
                    Glide.with(context).load("http://oss.example/" + specPic.getKey())
                            .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 80))).into(holder.iv);
                } else {
                    Photo coverFile = product.getCoverFile();
                    if (coverFile != null) {
                        Glide.with(context).load("http://oss.example/" + coverFile.getKey())
                                .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 80))).into(holder.iv);
                    }
                }
                // Type 1 rows hide the size line and show one line with color, size and material
                // joined by semicolons. A stock status of 0 hides the have mark.
                if (product.getProductType() == 1) {
                    if (specifications.getStockStatus() == 0) {
                        holder.have.setVisibility(View.GONE);
                    } else {
                        holder.have.setVisibility(View.VISIBLE);
                    }
                    holder.size.setVisibility(View.GONE);
                    String spec = "规格：" + specifications.getColor() + ";" + specifications.getSize() + ";" + specifications.getMaterial();
                    holder.spec.setText(GeneralUtil.tvChangeColor(context, spec, R.color.color_21201f, 1, 0, 3));
                } else {
                    // Other product types show size and material on two separate lines.
                    holder.size.setVisibility(View.VISIBLE);
                    String size = "尺寸：" + specifications.getSize();
                    holder.size.setText(GeneralUtil.tvChangeColor(context, size, R.color.color_21201f, 1, 0, 3));
                    String material = "材质：" + specifications.getMaterial();
                    holder.spec.setText(GeneralUtil.tvChangeColor(context, material, R.color.color_21201f, 1, 0, 3));
                }
                List<ProductFabrics> productFabrics = specifications.getProductFabrics(); // 显示面料
                // The string starts as "/" so that a length above 1 means at least one fabric has
                // been added. From then on, a semicolon is put between entries. With fabrics A and
                // B it reads "/A/<amount>米/<position>;B/<amount>米/<position>".
                String we = "/";
                if (productFabrics != null && productFabrics.size() > 0) {
                    for (ProductFabrics p : productFabrics) {
                        if (we.length() > 1) {
                            we += ";";
                        }
                        String per = "";
                        // The unit price segment is added only when the spec includes fabric, and
                        // it is then placed between the amount and the position.
                        if (specifications.isHasFabric()) { // 是否含面料
                            per = GeneralUtil.FormatMoney2(p.getFabricUnitPrice()) + "元/ft2/";
                        }
                        // A fabric named "真皮" has its amount written with the ft2 unit, while
                        // every other fabric uses 米.
                        if ("真皮".equals(p.getFabricName())) {
                            we += p.getFabricName() + "/" + GeneralUtil.FormatMoney2(p.getFabricConsumption()) + "ft2/" + per + p.getFabricUsePosition();
                        } else {
                            we += p.getFabricName() + "/" + GeneralUtil.FormatMoney2(p.getFabricConsumption()) + "米/" + per + p.getFabricUsePosition();
                        }
                    }
                }
                // The fabric string is built for every type but shown only for types other than 1.
                if (product.getProductType() == 1) {
                    holder.fabric.setVisibility(View.GONE);
                } else {
                    holder.fabric.setVisibility(View.VISIBLE);
                    if (we.length() == 1) {
                        we = ""; // 如果没有面料的话，不显示/
                    }
                    // The "含面料" or "不含面料" prefix follows isHasFabric. When no fabrics are listed,
                    // only that prefix remains.
                    if (specifications.isHasFabric()) {
                        holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：含面料" + we, R.color.color_21201f, 1, 0, 3));
                    } else {
                        holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：不含面料" + we, R.color.color_21201f, 1, 0, 3));
                    }
                }
            }
            // The handler is replaced on each bind, so a recycled row always opens its current
            // product. The shared dialog is shown first and then given the product, and that
            // product replaces whatever the dialog showed before.
            holder.specLayout.setOnClickListener(v -> {
                if (product != null) {
                    dialog.show();
                    dialog.setInquiryDetail(product);
                }
            });
        }
    }

    /**
     * Row holder. Its fields are filled by the generated OrderListHolder_ViewBinding through
     * ButterKnife.bind.
     */
    class OrderListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.have)
        TextView have;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.invalid)
        TextView invalid;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.fabric)
        TextView fabric;
        @BindView(R.id.spec_linear)
        LinearLayout specLinear;
        @BindView(R.id.sign)
        ImageView sign;
        @BindView(R.id.spec_layout)
        RelativeLayout specLayout;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.normal_layout)
        RelativeLayout normalLayout;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;

        public OrderListHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so that every field is set before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
