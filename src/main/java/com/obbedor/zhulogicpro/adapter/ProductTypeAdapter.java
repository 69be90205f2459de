/*
 * Lists the specs of one ProjectProductItem, one row per spec, using a holder whose views are
 * looked up by id. Each bind reads the spec at that index and loads the spec's own image, falling
 * back to the item's cover image. It greys out specs that are not visible and hides their select
 * icon, then marks selected and in-stock state. The whole item, not a list, is the data source,
 * and setPosition replaces it and redraws.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 规格列表
 */

public class ProductTypeAdapter extends BaseRecyclerViewAdapter<ProductTypeAdapter.TypeHolder> {
    private Context context;
    /**
     * Source of all rows. Only its spec list and cover file are read here.
     */
    private ProjectProductItem projectProductItem;
    private OnItemClickListener onItemClickListener;

    public ProductTypeAdapter(Context context,ProjectProductItem projectProductItem){
        this.context = context;
        this.projectProductItem = projectProductItem;
    }

    /**
     * Stores a new item as the data source and redraws every row.
     */
    public void setPosition(ProjectProductItem projectProductItem){
        this.projectProductItem = projectProductItem;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null spec list counts as empty, so the adapter reports zero rows instead of failing on
        // size().
        if (projectProductItem.getSpecs() == null || projectProductItem.getSpecs().size() <= 0){
            return 0;
        }else {
            return projectProductItem.getSpecs().size();
        }
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_specifications,viewGroup,false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // The image comes from the spec's own file first, then from the item's cover file, and
        // otherwise nothing is loaded. The key comes from getKey and is joined to a fixed base
        // URL. override is given a single 70 dp value, so width and height are equal.
        if (projectProductItem.getSpecs().get(position).getSpecFile() != null) {
            Glide.with(context).load("http://oss.media.example/"+projectProductItem.getSpecs().get(position).getSpecFile().getKey()).apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 70))).into(holder.iv);
        } else if (projectProductItem.getCoverFile() != null) {
            Glide.with(context).load("http://oss.media.example/"+projectProductItem.getCoverFile().getKey()).apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 70))).into(holder.iv);
        }
        holder.color.setText(projectProductItem.getSpecs().get(position).getColor());
        holder.material.setText(projectProductItem.getSpecs().get(position).getMaterial());
        holder.size.setText(projectProductItem.getSpecs().get(position).getSize());


        // A spec that is not visible is drawn in the lighter colour with no select icon, while
        // visible specs get the normal colour and the icon. Both branches set every value because
        // rows are reused.
        if (!projectProductItem.getSpecs().get(position).isVisible()){
            holder.color.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
            holder.material.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
            holder.size.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
            holder.select_iv.setVisibility(View.GONE);
        }else {
            holder.color.setTextColor(ContextCompat.getColor(context,R.color.five));
            holder.material.setTextColor(ContextCompat.getColor(context,R.color.five));
            holder.size.setTextColor(ContextCompat.getColor(context,R.color.five));
            holder.select_iv.setVisibility(View.VISIBLE);
        }

        // getSelect returns a Boolean that may be null, and null is treated as unselected.
        if (projectProductItem.getSpecs().get(position).getSelect() != null && projectProductItem.getSpecs().get(position).getSelect()){
            holder.select_iv.setImageResource(R.mipmap.selected);
        } else {
            holder.select_iv.setImageResource(R.mipmap.unselect);
        }
        // A stock status of 1 shows the have label, and any other value hides it.
        if (projectProductItem.getSpecs().get(position).getStockStatus() == 1) {
            holder.have.setVisibility(View.VISIBLE);
        } else {
            holder.have.setVisibility(View.GONE);
        }

        // The click reports the bind-time position to the listener, which has to be set before the
        // first tap.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    /**
     * Holder whose fields are filled by findViewById in its constructor. It uses the same
     * product_specifications layout as ProductSpecAdapter's TypeHolder.
     */
    class TypeHolder extends RecyclerView.ViewHolder{
        ImageView iv;
        TextView color;
        TextView material;
        TextView size;
        ImageView select_iv;
        TextView have;
        RelativeLayout layout;

        public TypeHolder(View view){
            super(view);
            iv = (ImageView)view.findViewById(R.id.iv);
            color = (TextView)view.findViewById(R.id.color);
            material = (TextView)view.findViewById(R.id.material);
            size = (TextView)view.findViewById(R.id.size);
            select_iv = view.findViewById(R.id.select_iv);
            have = view.findViewById(R.id.have);
            layout = (RelativeLayout) view.findViewById(R.id.layout);
        }

    }
}
