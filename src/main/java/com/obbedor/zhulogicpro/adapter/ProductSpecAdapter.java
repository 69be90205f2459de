/*
 * Shows a product's spec options as a list. Every row except the last uses the spec layout, and
 * the final row uses a separate custom-entry layout. getItemViewType picks the row kind from the
 * position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it from the SpecsBean at the same index. Selection state lives on each SpecsBean, clicks are
 * passed by index to the listener from setOnItemClickListener, and setData swaps the list and
 * redraws every row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductSpecAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list, read directly by every method. Whatever element is last is shown with the
     * custom-entry layout instead of the spec layout.
     */
    private List<ProductVO.SpecsBean> productClassList;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public ProductSpecAdapter(Context context,List<ProductVO.SpecsBean> productClassList){
        this.context = context;
        this.productClassList = productClassList;
    }

    /**
     * Replaces the list by reference and redraws all rows, since this adapter sends no per-item
     * change notices.
     */
    public void setData(List<ProductVO.SpecsBean> productClassList){
        this.productClassList = productClassList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return productClassList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the last row and type 0 every other row. With three specs, positions 0 and
        // 1 get 0 and position 2 gets 1. With an empty list, size()-1 is -1, but no position is
        // requested anyway.
        if (position == productClassList.size()-1) {
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the spec row into a TypeHolder, and any other value inflates the custom
        // row into a SelfHolder, matching the two values from getItemViewType.
        if (viewType==0){
            View view = LayoutInflater.from(context).inflate(R.layout.product_specifications,parent,false);
            holder = new TypeHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.product_spec_self,parent,false);
            holder = new SelfHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof TypeHolder){
            TypeHolder holder = (TypeHolder) holder1;
            // The image key comes from getKeyTwo of the spec file and is joined to a fixed base
            // URL. The request is fit-centred and sized to 70 dp square, converted to pixels.
            if (productClassList.get(position).getSpecFile() != null) {
                Glide.with(context).load("http://oss.media.example/"+productClassList.get(position).getSpecFile().getKeyTwo()).apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 70), DensityUtil.dip2px(context, 70))).into(holder.iv);
            } else {
                // Clearing the pending Glide request and the drawable stops a reused row from
                // keeping another spec's image when this spec has no file.
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageDrawable(null);
            }
            holder.color.setText(productClassList.get(position).getColor());
            holder.material.setText(productClassList.get(position).getMaterial());
            holder.size.setText(productClassList.get(position).getSize());

            // Text colours and the select icon's visibility are set on every bind, because the
            // views may carry values from an earlier row.
            holder.color.setTextColor(ContextCompat.getColor(context,R.color.five));
            holder.material.setTextColor(ContextCompat.getColor(context,R.color.five));
            holder.size.setTextColor(ContextCompat.getColor(context, R.color.five));
            holder.selectIv.setVisibility(View.VISIBLE);


            if (productClassList.get(position).isSelected()) {
                holder.selectIv.setImageResource(R.mipmap.selected);
            } else {
                holder.selectIv.setImageResource(R.mipmap.unselect);
            }

            // A stock status of 1 shows the have label, and any other value hides it.
            if (productClassList.get(position).getStockStatus() == 1) {
                holder.have.setVisibility(View.VISIBLE);
            } else {
                holder.have.setVisibility(View.GONE);
            }

            // The lambda captures the bind-time position and passes it to the listener on click.
            holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }else if (holder1 instanceof SelfHolder){
            SelfHolder holder = (SelfHolder) holder1;
            // The custom row always gets the same fixed label, and its image loads the same way as
            // a spec row when a spec file is present.
            holder.productName.setText("自定义");
            if (productClassList.get(position).getSpecFile() != null) {
                Glide.with(context).load("http://oss.media.example/"+productClassList.get(position).getSpecFile().getKeyTwo()).apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 70), DensityUtil.dip2px(context, 70))).into(holder.iv);
            }


            if (productClassList.get(position).isSelected()) {
                holder.selectIv.setImageResource(R.mipmap.selected);
            } else {
                holder.selectIv.setImageResource(R.mipmap.unselect);
            }
            holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }

    }

    /**
     * Holder for regular spec rows. ButterKnife fills the annotated fields from the view ids while
     * the holder is being constructed.
     */
    class TypeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.have)
        TextView have;
        @BindView(R.id.color)
        TextView color;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.material)
        TextView material;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.layout)
        RelativeLayout layout;
        public TypeHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }
    /**
     * Holder for the final custom-entry row. Only the image, label, select icon and click area are
     * bound for it.
     */
    class SelfHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public SelfHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
