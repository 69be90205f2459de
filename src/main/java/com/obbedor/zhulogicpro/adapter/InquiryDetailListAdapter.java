/*
 * Renders each inquiry line item as one row showing quantity, price or rejection state, product
 * name and code, the first spec's details with stock state, an image, and, for non-general
 * products, a fabric summary. Rows come from the inquiryDetails list, which setInquiryDetails
 * replaces as a whole before redrawing. The constructor builds one InquiryProductDialog that every
 * row shares. Tapping a row's spec area shows that dialog and passes it the row's detail and the
 * adapter-wide invalid flag. InquiryProductAdapter builds a new instance of this adapter for each
 * area group it binds.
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
import com.obbedor.zhulogicpro.entity.InquiryDetail;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.dialog.InquiryProductDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InquiryDetailListAdapter extends BaseRecyclerViewAdapter<InquiryDetailListAdapter.InquiryHolder>{

    private Context context;
    private List<InquiryDetail> inquiryDetails;
    /**
     * One dialog instance serves every row, so it holds whatever detail the most recently tapped
     * row passed in.
     */
    private InquiryProductDialog dialog;
    //无效订单
    private boolean isInvalid;

    /**
     * isInvalid is fixed for the adapter's life, because no setter exists. A different flag needs
     * a new adapter, and InquiryProductAdapter builds one on each bind.
     */
    public InquiryDetailListAdapter(Context context, List<InquiryDetail> inquiryDetails, boolean isInvalid) {
        this.context = context;
        this.inquiryDetails = inquiryDetails;
        this.isInvalid=isInvalid;
        this.dialog=new InquiryProductDialog(context, R.style.remind_dialog);
    }


    /**
     * The list reference is replaced rather than copied, so later changes the caller makes to that
     * list show up on the next redraw. notifyDataSetChanged rebinds every row.
     */
    public void setInquiryDetails(List<InquiryDetail> inquiryDetails) {
        this.inquiryDetails = inquiryDetails;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return inquiryDetails.size();
    }



    @Override
    public InquiryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.inquiry_detail_item, viewGroup, false);
        return new InquiryHolder(view);
    }

    @Override
    public void onBindViewHolder(InquiryHolder holder, int i) {
        // A null entry updates no views. Its click listener is still installed, but the listener
        // does nothing because it checks d.
        InquiryDetail d = inquiryDetails.get(i);
        if(d!=null) {
            holder.qty.setText("x"+d.getNum());
            // A positive price takes the first branch. It shows the formatted price, or the
            // invalid label when isInvalid is set. With a price of zero or less, only status 3
            // (rejected) shows the red label and the reason line. For example, price 0 with status
            // 5 hides both views.
            if(d.getPrice()>0){
                holder.price.setVisibility(View.VISIBLE);
                if(this.isInvalid){
                    holder.price.setText("已失效");
                }else{
                    holder.price.setText("¥" + GeneralUtil.FormatMoney2(d.getPrice()));
                }
                // The text color is reset here because a recycled row may still carry the red
                // color from the rejected branch.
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
                holder.product_name.setText(p.getName());
                holder.number.setVisibility(View.VISIBLE);
                holder.number.setText(p.getCode());
                List<Specifications> s = p.getSpecs();
                if(s!=null&&s.size()>0){
                    // Only the first spec is shown in the row. A null or empty spec list leaves
                    // the spec, size, image and fabric views untouched.
                    Specifications spec = s.get(0);
                    if(spec!=null) {
                        //通用
                        if(p.getStatus()==1) {
                            // Status 1 is the general path. A stock status of 0 hides the in-stock
                            // badge, and any other value shows it.
                            if(spec.getStockStatus()==0){  //无货
                                holder.have.setVisibility(View.GONE);
                            }else{
                                holder.have.setVisibility(View.VISIBLE);
                            }
                            holder.size.setVisibility(View.GONE);
                            // General products fold color, size and material into one line after
                            // the 规格： label, joined by semicolons. For example, color Grey, size
                            // 200x90 and material Oak give 规格：Grey;200x90;Oak.
                            holder.spec.setText(GeneralUtil.tvChangeColor(context, "规格："+spec.getColor()+";"+spec.getSize()+";"+spec.getMaterial(), R.color.color_21201f, 1,0,3));
                        } else {
                            //定制
                            holder.have.setVisibility(View.GONE);
                            // The custom path hides the stock badge, then puts size and material
                            // on separate lines.
                            holder.size.setVisibility(View.VISIBLE);
                            holder.size.setText(GeneralUtil.tvChangeColor(context, "尺寸："+spec.getSize(), R.color.color_21201f, 1,0,3));
                            holder.spec.setText(GeneralUtil.tvChangeColor(context, "材质："+spec.getMaterial(), R.color.color_21201f, 1,0,3));
                        }
                        // The spec image is preferred and the product cover is the fallback. With
                        // neither, the image view is cleared.
                        Photo p1 = spec.getSpecFile();
                        if (p1 != null) {
                            if (p1 != null) {
                                // The request targets 80dp converted to pixels and skips Glide's
                                // memory cache, so the image is fetched again on each bind.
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
                                // Clearing cancels any pending load for this view, so a recycled
                                // row does not end up showing another product's image.
                                Glide.with(context).clear(holder.iv);
                            }
                        }

                        // Starts as "/" and later fabric segments follow a ";". A length of 1
                        // later means no fabric was appended.
                        String fb_description="/";
                        // Each fabric adds a name/consumption/price/position segment. An example
                        // is traced at the leather branch below.
                        List<ProductFabrics> fb = spec.getProductFabrics();
                        if(fb!=null&&fb.size()>0){
                            for(ProductFabrics f : fb){
                                // A separator goes in only once the string holds more than the
                                // leading "/". As a result, the first segment follows the slash
                                // directly.
                                if(fb_description.length()>1){
                                    fb_description+=";";
                                }
                                String price="";
                                // The unit-price piece is added only when the spec includes
                                // fabric. Otherwise price stays empty and the segment skips
                                // straight to the position.
                                if(spec.isHasFabric()){
                                    price=GeneralUtil.FormatMoney2(f.getFabricUnitPrice())+ "元/ft2/";
                                }
                                // Leather (真皮) consumption gets the ft2 unit, and every other
                                // fabric gets 米. For example, take fabric A (consumption c1,
                                // position back) and then 真皮 (c2, seat) with hasFabric false. The
                                // result is "/A/<c1>米/back;真皮/<c2>ft2/seat".
                                if("真皮".equals(f.getFabricName())){
                                    fb_description+=f.getFabricName()+"/"+GeneralUtil.FormatMoney2(f.getFabricConsumption())+ "ft2/"+ price +f.getFabricUsePosition();
                                }else{
                                    fb_description+=f.getFabricName()+"/"+GeneralUtil.FormatMoney2(f.getFabricConsumption())+ "米/"+ price +f.getFabricUsePosition();
                                }
                            }
                        }

                        // The fabric line is hidden for general products, even though the
                        // description was built above.
                        if(p.getStatus()==1){
                            holder.fabric.setVisibility(View.GONE);
                        }else {
                            holder.fabric.setVisibility(View.VISIBLE);
                            // A length of exactly 1 means only the leading slash exists. Blanking
                            // it leaves the label with nothing after it.
                            if (fb_description.length() == 1) {
                                fb_description = "";
                            }

                            // hasFabric chooses between the 含面料 and 不含面料 labels. The fabric
                            // description is appended in both cases.
                            if (spec.isHasFabric()) {
                                holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：含面料" + fb_description, R.color.color_21201f, 1, 0, 3));
                            } else {
                                holder.fabric.setText(GeneralUtil.tvChangeColor(context, "面料：不含面料" + fb_description, R.color.color_21201f, 1, 0, 3));
                            }
                        }

                    }
                }

            }
        }

        // The listener is set again on each bind. This replaces the recycled row's old listener,
        // so the tap uses the d for this position and the adapter's isInvalid.
        holder.spec_layout.setOnClickListener(view -> {
            if(d!=null){
                dialog.show();
                dialog.setInvalid(isInvalid);
                dialog.setInquiryDetail(d);
            }
        });
    }





    /**
     * The holder resolves every view by id once per inflated row. onBindViewHolder then reuses
     * these references each time the row is recycled.
     */
    class InquiryHolder extends RecyclerView.ViewHolder{

        ImageView iv;
        TextView product_name;
        TextView number;
        TextView spec;
        TextView qty;
        TextView price;
        TextView delete;
        TextView have;
        TextView size;
        TextView reject;

        RelativeLayout spec_layout;
        TextView fabric;

        public InquiryHolder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.iv);
            product_name = itemView.findViewById(R.id.product_name);
            number = itemView.findViewById(R.id.number);
            spec = itemView.findViewById(R.id.spec);
            qty = itemView.findViewById(R.id.qty);
            price = itemView.findViewById(R.id.price);
            delete = itemView.findViewById(R.id.delete);
            have = itemView.findViewById(R.id.have);
            size = itemView.findViewById(R.id.size);
            reject = itemView.findViewById(R.id.reject);
            spec_layout = itemView.findViewById(R.id.spec_layout);
            fabric = itemView.findViewById(R.id.fabric);
        }
    }

}
