/*
 * Lists the products of an edit request. Each row shows the product name, a custom-requirement
 * line with placeholder text when the remark is empty, the product's material, and a thumbnail of
 * the first part file. Glide fits the thumbnail into a square 80dp target. Tapping a row reports
 * its position to the OnItemClickListener, and setProductClassList replaces the list and redraws
 * every row.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.EditProductRequestVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CropImageProductAdapter extends BaseRecyclerViewAdapter<CropImageProductAdapter.CropImageProductHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    private List<EditProductRequestVO> projectProductList;

    public CropImageProductAdapter(Context context, List<EditProductRequestVO> projectProductList) {
        this.context = context;
        this.projectProductList = projectProductList;
    }

    public void setProductClassList(List<EditProductRequestVO> projectProductList) {
        this.projectProductList = projectProductList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return projectProductList.size();
    }

    class CropImageProductHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView product_name, attribute, remark;
        RelativeLayout layout;

        public CropImageProductHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            product_name = (TextView) view.findViewById(R.id.product_name);
            attribute = (TextView) view.findViewById(R.id.attribute);
            remark = (TextView) view.findViewById(R.id.remark);
            layout = (RelativeLayout) view.findViewById(R.id.layout);
        }
    }

    @Override
    public CropImageProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.crop_product_item, parent, false);
        return new CropImageProductHolder(view);
    }

    @Override
    public void onBindViewHolder(CropImageProductHolder holder, int position) {
        holder.product_name.setText(projectProductList.get(position).getProduct().getName());
        // A null remark and an empty remark both show the placeholder text instead of a blank
        // line.
        if (projectProductList.get(position).getRemark() != null && !"".equals(projectProductList.get(position).getRemark())) {
            holder.remark.setText("定制需求：" + projectProductList.get(position).getRemark());
        } else {
            holder.remark.setText("定制需求：暂无");
        }
        ProductItemRequestVO productItemRequestVO = projectProductList.get(position).getProduct();

        // Only the first part file is shown. It is cast to Photo, so any other element type throws
        // ClassCastException. override with a single value sizes both dimensions to 80dp in
        // pixels, for example 240px at density 3.
        if (productItemRequestVO != null &&
                productItemRequestVO.getPartFiles() != null &&
                productItemRequestVO.getPartFiles().size() > 0) {
            Glide.with(context).load(((Photo) productItemRequestVO.getPartFiles().get(0)).getKey())
                    .apply(new RequestOptions().fitCenter()
                            .override(DensityUtil.dip2px(context, 80))).into(holder.iv);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an earlier
            // row's image cannot arrive late. Setting a null drawable then empties the view.
            Glide.with(context).clear(holder.iv);
            holder.iv.setImageDrawable(null);
        }

        if (productItemRequestVO != null) {
            holder.attribute.setText(productItemRequestVO.getMaterial());
        }
        // The listener must be set before the first tap. The lambda captures the position at bind
        // time.
        holder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }
}
