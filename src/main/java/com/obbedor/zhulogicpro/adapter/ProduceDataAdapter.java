/*
 * Binds order production-data rows: product name, price, code, quantity and first spec, then two
 * collapsible sections that list colors and fabrics through nested ProductDataItemAdapter lists.
 * Each section's open state lives in flags on the row's ItemsBean, so every bind rebuilds list
 * visibility and arrow rotation from them, and the header click handlers change the flags and call
 * notifyDataSetChanged. Opening one section closes the other and clears the draw flag. Taps in a
 * nested list reach OnDataItemClickListener with the outer position, a section code of 6 for
 * colors or 7 for fabrics, and the nested callback's integer.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderProduceData;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProduceDataAdapter extends BaseRecyclerViewAdapter<ProduceDataAdapter.DataHolder> {

    private Context context;
    private List<OrderProduceData.ItemsBean> itemsBeanList;

    public ProduceDataAdapter(Context context, List<OrderProduceData.ItemsBean> itemsBeanList) {
        this.context = context;
        this.itemsBeanList = itemsBeanList;
    }

    private OnDataItemClickListener onDataItemClickListener;

    /**
     * The listener receives the outer row position, a section code and the value reported by the
     * nested adapter.
     */
    public void setOnChildClickListener(OnDataItemClickListener onDataItemClickListener) {
        this.onDataItemClickListener = onDataItemClickListener;
    }

    public void setItemsBeanList(List<OrderProduceData.ItemsBean> itemsBeanList) {
        this.itemsBeanList = itemsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the XML root's layout params
        // resolve against the RecyclerView without adding the view yet.
        View view = LayoutInflater.from(context).inflate(R.layout.produce_data_item, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, final int position) {

        // A null entry skips all of the binding below, leaving the holder's views as they were.
        final OrderProduceData.ItemsBean itemsBean = itemsBeanList.get(position);

        if (itemsBean != null) {
            OrderVO.ItemListBean item = itemsBean.getItem();
            if (item != null) {
                OrderVO.ItemListBean.ProductBean product = item.getProduct();
                if (product != null) {
                    holder.name.setText(product.getName());
                    // Price goes through FormatMoney2 after a yuan sign; quantity becomes x plus
                    // the number, so a num of 3 shows x3.
                    holder.price.setText("¥ " + GeneralUtil.FormatMoney2(item.getPrice()));
                    holder.productCode.setText(product.getCode());
                    holder.count.setText("x" + item.getNum());

                    // Only the first spec is shown. With color red, material cotton and size M,
                    // the text is the prefix followed by red，cotton，M; each empty part is left out
                    // along with its own comma.
                    if (CollUtil.isNotEmpty(product.getSpecs())) {
                        String spec = "规格：";
                        if (GeneralUtil.isNotEmpty(product.getSpecs().get(0).getColor())) {
                            spec = "规格：" + product.getSpecs().get(0).getColor() + "，";
                        }
                        if (GeneralUtil.isNotEmpty(product.getSpecs().get(0).getMaterial())) {
                            spec = spec + product.getSpecs().get(0).getMaterial() + "，";
                        }
                        if (GeneralUtil.isNotEmpty(product.getSpecs().get(0).getSize())) {
                            spec = spec + product.getSpecs().get(0).getSize();
                        }
                        holder.spec.setText(spec);

                        // A stock status of 0 hides the wonderful label; any other value shows it.
                        if (product.getSpecs().get(0).getStockStatus() == 0) {
                            holder.wonderful.setVisibility(View.GONE);
                        } else {
                            holder.wonderful.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no specs the text is blanked and the label hidden, so a recycled
                        // row keeps nothing from its previous item.
                        holder.spec.setText("");
                        holder.wonderful.setVisibility(View.GONE);
                    }

                    if (product.getCoverFile() != null) {
                        // The cover is decoded at 82 dp, converted to pixels by
                        // DensityUtil.dip2px.
                        Glide.with(context).load(GeneralUtil.getImagePath(product.getCoverFile())).apply(new RequestOptions().override(DensityUtil.dip2px(context, 82))).into(holder.iv);
                    } else {
                        Glide.with(context).clear(holder.iv);
                    }
                }
            }

            List<OrderProduceData.ItemsBean.ColorsBean> colors = itemsBean.getColors();

            //是否展开颜色
            if (itemsBean.isColorOpened()) {
                // An open section shows its list and turns the arrow 180 degrees; a closed one
                // hides the list and resets the arrow to 0.
                holder.colorRecycler.setVisibility(View.VISIBLE);
                holder.colorSign.setRotation(180);
            } else {
                holder.colorRecycler.setVisibility(View.GONE);
                holder.colorSign.setRotation(0);
            }

            if (CollUtil.isNotEmpty(colors)) {

                // When confirmed, the check icon shows; otherwise the count from
                // getColorNotConfirmedNum, such as 2, appears beside the pending text.
                if (itemsBean.isColorConfirmed()) {
                    holder.colorCount.setVisibility(View.GONE);
                    holder.colorText.setText("已确认");
                    holder.confirmColor.setVisibility(View.VISIBLE);
                } else {
                    holder.colorCount.setVisibility(View.VISIBLE);
                    holder.colorCount.setText("" + itemsBean.getColorNotConfirmedNum());
                    holder.colorText.setText("款待确认");
                    holder.confirmColor.setVisibility(View.GONE);
                }

                // A fresh nested adapter is built on every bind, with type 1 for colors; its taps
                // are forwarded with section code 6.
                ProductDataItemAdapter colorAdapter = new ProductDataItemAdapter(context, colors, 1);
                colorAdapter.setOnItemClickListener(integer -> onDataItemClickListener.onDataChildClick(position, 6, integer));
                holder.colorRecycler.setAdapter(colorAdapter);


            } else {
                // An empty or null color list hides the count and the check and shows the
                // not-uploaded text, while the list's visibility still follows the open flag set
                // above.
                holder.colorCount.setVisibility(View.GONE);
                holder.colorText.setText("暂未上传");
                holder.confirmColor.setVisibility(View.GONE);
            }

            List<OrderProduceData.ItemsBean.ColorsBean> fabrics = itemsBean.getFabrics();

            //是否展开面辅
            if (itemsBean.isMaterialOpened()) {
                holder.materialRecycler.setVisibility(View.VISIBLE);
                holder.materialSign.setRotation(180);
            } else {
                holder.materialRecycler.setVisibility(View.GONE);
                holder.materialSign.setRotation(0);
            }

            // Fabrics repeat the color logic with their own flags, nested type 2 and section code
            // 7.
            if (CollUtil.isNotEmpty(fabrics)) {

                if (itemsBean.isFabricConfirmed()) {
                    holder.materialCount.setVisibility(View.GONE);
                    holder.materialText.setText("已确认");
                    holder.confirmMaterial.setVisibility(View.VISIBLE);
                } else {
                    holder.materialCount.setVisibility(View.VISIBLE);
                    holder.materialCount.setText("" + itemsBean.getFabricNotConfirmedNum());
                    holder.materialText.setText("款待确认");
                    holder.confirmMaterial.setVisibility(View.GONE);
                }

                ProductDataItemAdapter fabricAdapter = new ProductDataItemAdapter(context, fabrics, 2);
                fabricAdapter.setOnItemClickListener(integer -> onDataItemClickListener.onDataChildClick(position, 7, integer));
                holder.materialRecycler.setAdapter(fabricAdapter);
            } else {
                holder.materialCount.setVisibility(View.GONE);
                holder.materialText.setText("暂未上传");
                holder.confirmMaterial.setVisibility(View.GONE);
            }


            // Tapping the color header when there are no colors only shows a toast. Otherwise it
            // flips the color flag, and opening also closes fabrics and clears the draw flag; the
            // rotations set here give feedback before the rebind reapplies them from the flags.
            holder.colorLayout.setOnClickListener(view -> {
                if (CollUtil.isEmpty(itemsBean.getColors())) {
                    GeneralUtil.showToast(context, "暂未上传生产资料");
                } else {
                    if (itemsBean.isColorOpened()) {
                        itemsBean.setColorOpened(false);
                        holder.colorSign.setRotation(0);
                    } else {
                        itemsBean.setColorOpened(true);
                        itemsBean.setMaterialOpened(false);
                        holder.materialSign.setRotation(0);
                        itemsBean.setDrawOpened(false);
                        holder.colorSign.setRotation(180);
                    }
                    // A full refresh is used because list visibility is set only during bind, and
                    // this row's fabric section may have just closed as well.
                    notifyDataSetChanged();
                }
            });

            holder.materialLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the color header: opening fabrics closes colors and clears the
                    // draw flag.
                    if (CollUtil.isEmpty(itemsBean.getFabrics())) {
                        GeneralUtil.showToast(context, "暂未上传生产资料");
                    } else {
                        if (itemsBean.isMaterialOpened()) {
                            itemsBean.setMaterialOpened(false);
                            holder.materialSign.setRotation(0);
                        } else {
                            itemsBean.setMaterialOpened(true);
                            itemsBean.setColorOpened(false);
                            holder.colorSign.setRotation(0);
                            itemsBean.setDrawOpened(false);
                            holder.materialSign.setRotation(180);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The row count tracks whichever list the constructor or the last setItemsBeanList call
        // supplied.
        return itemsBeanList.size();
    }

    /**
     * An inner class rather than a static one, so its constructor can use the adapter's context
     * for the layout managers.
     */
    class DataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.iv_layout)
        RelativeLayout ivLayout;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.wonderful)
        TextView wonderful;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.product_code)
        TextView productCode;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.color)
        TextView color;
        @BindView(R.id.color_count)
        TextView colorCount;
        @BindView(R.id.confirm_color)
        ImageView confirmColor;
        @BindView(R.id.color_text)
        TextView colorText;
        @BindView(R.id.color_sign)
        ImageView colorSign;
        @BindView(R.id.color_recycler)
        RecyclerView colorRecycler;
        @BindView(R.id.material)
        TextView material;
        @BindView(R.id.material_count)
        TextView materialCount;
        @BindView(R.id.confirm_material)
        ImageView confirmMaterial;
        @BindView(R.id.material_text)
        TextView materialText;
        @BindView(R.id.material_sign)
        ImageView materialSign;
        @BindView(R.id.material_recycler)
        RecyclerView materialRecycler;
        @BindView(R.id.color_layout)
        RelativeLayout colorLayout;
        @BindView(R.id.material_layout)
        RelativeLayout materialLayout;

        public DataHolder(View itemView) {
            super(itemView);
            // Binding must come first, since colorRecycler and materialRecycler are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            // Each nested list gets its own vertical LinearLayoutManager, because one manager
            // cannot serve two RecyclerViews.
            LinearLayoutManager colorLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            colorRecycler.setLayoutManager(colorLinearLayoutManager);

            LinearLayoutManager materialLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            materialRecycler.setLayoutManager(materialLinearLayoutManager);
        }
    }
}
