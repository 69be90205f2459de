/*
 * Shows a short preview list of inquiry items. It displays at most three rows unless setOpen(true)
 * has been called. Each row binds like the detail adapter's: price or rejection state, product
 * name, the first spec's details with stock state, and an image. Unlike that adapter, this one has
 * no invalid label, no fabric line and no tap handling, and it shows the product code only for
 * status 1. Views reach the holder through ButterKnife and
 * InquiryListAdapter$InquiryHolder_ViewBinding.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.InquiryDetail;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InquiryListAdapter extends BaseRecyclerViewAdapter<InquiryListAdapter.InquiryHolder>{

    private Context context;
    private List<InquiryDetail> inquiryDetails;
    /**
     * isOpen starts false, so a new adapter shows the truncated list until it is opened.
     */
    private boolean isOpen;

    public InquiryListAdapter(Context context, List<InquiryDetail> inquiryDetails) {
        this.context = context;
        this.inquiryDetails = inquiryDetails;
    }


    public void setInquiryDetails(List<InquiryDetail> inquiryDetails) {
        this.inquiryDetails = inquiryDetails;
        notifyDataSetChanged();
    }

    /**
     * This method does not call notifyDataSetChanged. The new row count appears only once the
     * caller triggers a refresh.
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public int getItemCount() {
        // The cap applies only while the list is closed. For example, five items show 3 rows when
        // closed and 5 when open, and two items show 2 either way.
        if(!this.isOpen&&inquiryDetails.size()>3){
            return 3;
        }
        return inquiryDetails.size();
    }



    @Override
    public InquiryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.inquiry_list_item, viewGroup, false);
        return new InquiryHolder(view);
    }

    @Override
    public void onBindViewHolder(InquiryHolder holder, int i) {
        // Positions stay below getItemCount, so while the list is closed only indices 0 to 2 are
        // read.
        InquiryDetail d = inquiryDetails.get(i);
        if(d!=null) {
            holder.qty.setText("x"+d.getNum());
            // A positive price shows the formatted amount in the normal color. With no price,
            // status 3 (rejected) shows the red label and the reason, and any other status hides
            // both views.
            if(d.getPrice()>0){
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setText("¥" + GeneralUtil.FormatMoney2(d.getPrice()));
                holder.price.setTextColor(ContextCompat.getColor(context,R.color.color_21201f));
                holder.reject.setVisibility(View.GONE);
            }else{
                //驳回
                if(d.getStatus()==3){
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setTextColor(ContextCompat.getColor(context,R.color.simplePrice_red));
                    holder.price.setText("被驳回");
                    holder.reject.setText("驳回原因："+d.getRejectReason());
                    holder.reject.setVisibility(View.VISIBLE);
                }else{
                    holder.price.setVisibility(View.GONE);
                    holder.reject.setVisibility(View.GONE);
                }
            }
            ProjectProductItem p = d.getProduct();
            if(p!=null){
                holder.productName.setText(p.getName());
                // The product code appears only for status 1 (general). Other statuses hide the
                // code view.
                if(p.getStatus()==1){
                    holder.number.setVisibility(View.VISIBLE);
                    holder.number.setText(p.getCode());
                }else{
                    holder.number.setVisibility(View.GONE);
                }
                List<Specifications> s = p.getSpecs();
                if(s!=null&&s.size()>0){
                    // Only the first spec is displayed. A null or empty spec list skips the spec,
                    // size and image updates.
                    Specifications spec = s.get(0);
                    if(spec!=null) {
                        //通用
                        if(p.getStatus()==1) {
                            // A stock status of 0 hides the in-stock badge, and any other value
                            // shows it.
                            if(spec.getStockStatus()==0){  //无货
                                holder.have.setVisibility(View.GONE);
                            }else{
                                holder.have.setVisibility(View.VISIBLE);
                            }
                            holder.size.setVisibility(View.GONE);
                            holder.spec.setText(GeneralUtil.tvChangeColor(context, "规格："+spec.getColor()+";"+spec.getSize()+";"+spec.getMaterial(), R.color.color_21201f, 1,0,3));
                        } else {
                            //定制
                            holder.size.setVisibility(View.VISIBLE);
                            // For custom products, size and material go on separate labeled lines.
                            // For example, size 200x90 gives 尺寸：200x90.
                            holder.size.setText(GeneralUtil.tvChangeColor(context, "尺寸："+spec.getSize(), R.color.color_21201f, 1,0,3));
                            holder.spec.setText(GeneralUtil.tvChangeColor(context, "材质："+spec.getMaterial(), R.color.color_21201f, 1,0,3));
                        }
                        //SpecImg
                        Photo p1 = spec.getSpecFile();
                        // The spec image wins over the product cover. With neither, the image is
                        // cleared.
                        if (p1 != null) {
                            if (p1 != null) {
                                // The image is sized to 80dp in pixels and bypasses Glide's memory
                                // cache, the same as in the detail adapter.
                                Glide.with(context).load("http://files.storage.example/"+ p1.getKey()).apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(DensityUtil.dip2px(context, 80f))).into(holder.iv);
                            }
                        } else {
                            Photo coverFile = p.getCoverFile();
                            if (coverFile != null) {
                                Glide.with(context)
                                        .load("http://files.storage.example/"+ coverFile.getKey())
                                        .apply(new RequestOptions()
                                                .fitCenter()
                                                .skipMemoryCache(true).override(DensityUtil.dip2px(context,80f)))
                                        .into(holder.iv);
                            } else {
                                // Clearing cancels the pending request, and setting a null
                                // drawable blanks the RoundImageView. Together they stop a
                                // recycled row from keeping another product's picture.
                                Glide.with(context).clear(holder.iv);
                                holder.iv.setImageDrawable(null);
                            }
                        }
                    }
                }
            }
        }
    }





    class InquiryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normal_layout)
        RelativeLayout normalLayout;
        @BindView(R.id.sign)
        ImageView sign;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.have)
        TextView have;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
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
        @BindView(R.id.spec_layout)
        RelativeLayout specLayout;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.parent_layout)
        RelativeLayout parentLayout;
        @BindView(R.id.reject)
        TextView reject;

        public InquiryHolder(View itemView) {
            super(itemView);
            // Binding must happen before any field is read. Otherwise every view field is still
            // null when onBindViewHolder runs.
            ButterKnife.bind(this,itemView);
        }


    }
}
