/*
 * Lists the colour or fabric entries of an order product, one row each, with an image, name, code,
 * use position, attribute, a confirm control and a details icon. The type passed in picks the code
 * label. A single OrderProductDataDialog is made in the constructor and shared by every row; the
 * search icon fills it with that row's entry. setOnItemClickListener hands the same listener to
 * both the confirm buttons and the dialog, so both report clicks by row position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderProduceData;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.dialog.OrderProductDataDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductDataItemAdapter extends BaseRecyclerViewAdapter<ProductDataItemAdapter.ProductDataItemHolder> {

    private List<OrderProduceData.ItemsBean.ColorsBean> colorsBeanList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Selects the label text: 2 labels the code as a fabric number, any other value as a colour
     * card number.
     */
    private int type;
    private OrderProductDataDialog orderProductDataDialog;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
        // Needs the dialog built in the constructor; the dialog gets the same listener so its
        // clicks report positions the same way.
        orderProductDataDialog.setOnItemClickListener(onItemClickListener);
    }

    public ProductDataItemAdapter(Context context, List<OrderProduceData.ItemsBean.ColorsBean> colorsBeanList, int type) {
        this.context = context;
        this.colorsBeanList = colorsBeanList;
        this.type = type;
        // A single dialog instance, styled with remind_dialog, serves all rows.
        orderProductDataDialog = new OrderProductDataDialog(context, R.style.remind_dialog);
    }

    @Override
    public ProductDataItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_data_child, parent, false);
        ProductDataItemHolder productDataItemHolder = new ProductDataItemHolder(view);
        return productDataItemHolder;
    }

    @Override
    public void onBindViewHolder(ProductDataItemHolder holder, final int position) {
        final OrderProduceData.ItemsBean.ColorsBean colorsBean = colorsBeanList.get(position);
        if (colorsBean!=null) {
            holder.name.setText(colorsBean.getName());
            if(type == 2){
                holder.code.setText("面料编号："+GeneralUtil.formatNull(colorsBean.getCode()));
            }else{
                holder.code.setText("色板编号："+GeneralUtil.formatNull(colorsBean.getCode()));
            }

            holder.usePosition.setText("使用部位："+GeneralUtil.formatNull(colorsBean.getPosition()));
            holder.attribute.setText("属性："+GeneralUtil.formatNull(colorsBean.getNature()));

            if(colorsBean.getImageFile()!=null){
                // The image key is appended to a fixed base address and loaded at 60 dp.
                Glide.with(context).load("http://oss.cdn.example/" + colorsBean.getImageFile().getKey())
                        .apply(new RequestOptions().override(DensityUtil.dip2px(context, 60))).into(holder.iv);

                holder.custom.setVisibility(View.GONE);
                holder.iv.setVisibility(View.VISIBLE);
            }else{
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageDrawable(null);
            }

            // This runs after the image branch, so the customer-provided flag alone decides the
            // final visibility of custom.
            if(colorsBean.isCustomerProvide()){
                holder.custom.setVisibility(View.VISIBLE);
            }else{
                holder.custom.setVisibility(View.GONE);
            }

            // Exactly one of the confirmed tick and the confirm button is visible, chosen by
            // isConfirmed.
            if(colorsBean.isConfirmed()){
                holder.confirmIv.setVisibility(View.VISIBLE);
                holder.confirmBt.setVisibility(View.GONE);
            }else{
                holder.confirmIv.setVisibility(View.GONE);
                holder.confirmBt.setVisibility(View.VISIBLE);
            }
            // Reports the bind-time position; the listener must be set before a tap, because it is
            // called without a null check.
            holder.confirmBt.setOnClickListener(v -> {
               onItemClickListener.onItemClick(position);
            });

            holder.search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shared, so setData replaces whatever the previously tapped row
                    // put into it; the entry, the type and the position go along with it.
                    orderProductDataDialog.show();
                    orderProductDataDialog.setData(colorsBean, type, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the count is read straight from it.
        return colorsBeanList.size();
    }

    class ProductDataItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.custom)
        TextView custom;
        @BindView(R.id.iv_layout)
        RelativeLayout ivLayout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.use_position)
        TextView usePosition;
        @BindView(R.id.confirm_bt)
        TextView confirmBt;
        @BindView(R.id.confirm_iv)
        ImageView confirmIv;
        @BindView(R.id.attribute)
        TextView attribute;
        @BindView(R.id.search)
        ImageView search;

        public ProductDataItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
