/*
 * Lists ProductClass items for order creation, each row showing image, name, code, attributes,
 * stock badge, quantity, remark and price. The isOpen flag limits the count to the first three
 * items while collapsed, and setData swaps the list and redraws. When an item's latest quoted
 * price differs from its quoted price, the row shows both prices and anchors the attribute view
 * beside the new price. Otherwise it anchors the attribute view beside the single price.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderCreateAdapter extends BaseAdapter {
    private List<ProductClass>list;
    private Context context;
    /**
     * False by default, so a new adapter starts collapsed to three rows.
     */
    private boolean isOpen;

    public OrderCreateAdapter(Context context, List<ProductClass> list) {
        this.list = list;
        this.context = context;
    }


    /**
     * Only stores the flag; the new count takes effect on the next redraw, such as a setData or
     * notifyDataSetChanged call.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setData(List<ProductClass>list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 5 items give 3 rows while collapsed and 5 when open; 2 items give 2 rows either
        // way.
        if(!isOpen&&list.size()>3) return 3;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context,R.layout.order_create_item,null);
            holder.iv=(ImageView)convertView.findViewById(R.id.iv);
            holder.name=(TextView)convertView.findViewById(R.id.product_name);
            holder.attribute=(TextView)convertView.findViewById(R.id.attribute);
            holder.remark=(TextView)convertView.findViewById(R.id.remark);
            holder.number=(TextView)convertView.findViewById(R.id.number);
            holder.price=(TextView)convertView.findViewById(R.id.price);
            holder.qty=(TextView)convertView.findViewById(R.id.qty);
            holder.newPrice=(TextView)convertView.findViewById(R.id.newPrice);
            holder.line_layout=(RelativeLayout)convertView.findViewById(R.id.line_layout);
            holder.have=(TextView)convertView.findViewById(R.id.have);
            convertView.setTag(holder);
        }else holder=(ViewHolder)convertView.getTag();
        holder.name.setText(list.get(position).getName());
        // The number is hidden for a null code, an empty string or the literal text "null".
        if (list.get(position).getCode()!=null&&!"".equals(list.get(position).getCode())&&!"null".equals(list.get(position).getCode())) {
            holder.number.setVisibility(View.VISIBLE);
            holder.number.setText(list.get(position).getCode());
        }else holder.number.setVisibility(View.GONE);
        // Each non-empty color, size and material is added with a trailing space, e.g. "Blue M "
        // when material is empty.
        String productAttr="";
        if (!"".equals(list.get(position).getColor())){
            productAttr+=list.get(position).getColor()+" ";
        }
        if (!"".equals(list.get(position).getSize())){
            productAttr+=list.get(position).getSize()+" ";
        }
        if (!"".equals(list.get(position).getMaterial())){
            productAttr+=list.get(position).getMaterial()+" ";
        }
        holder.attribute.setText(productAttr);
        if (list.get(position).getStockStatus()==1)holder.have.setVisibility(View.VISIBLE);
        else holder.have.setVisibility(View.GONE);
        // The quantity shows as an x followed by the count, e.g. x3.
        holder.qty.setText("x"+list.get(position).getCount());
        // The prices are compared with != as doubles; any difference shows the old price greyed
        // out with the latest price beside it.
        if (list.get(position).getLastestQuotedPrice()!=list.get(position).getQuotedPrice()){
            holder.line_layout.setVisibility(View.VISIBLE);
            holder.newPrice.setVisibility(View.VISIBLE);
            holder.price.setTextColor(ContextCompat.getColor(context,R.color.color_b5));
            holder.price.setText("¥ "+GeneralUtil.FormatMoney2(list.get(position).getQuotedPrice()));
            holder.newPrice.setText("¥ "+GeneralUtil.FormatMoney2(list.get(position).getLastestQuotedPrice()));
            // New layout params are built on every bind because the attribute view's LEFT_OF
            // anchor depends on which price view is showing, and a recycled row may have gone
            // through the other branch; the margins of 10 and 2 go through DensityUtil.dip2px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF, holder.newPrice.getId());
            params.addRule(RelativeLayout.BELOW,holder.number.getId());
            params.rightMargin = DensityUtil.dip2px(context,10);
            params.topMargin=DensityUtil.dip2px(context,2);
            holder.attribute.setLayoutParams(params);
        }else {
            holder.line_layout.setVisibility(View.GONE);
           // With equal prices, the strike line and the new price are hidden, the single price
           // takes the five colour, and the attribute view is anchored to its left.
           holder.price.setTextColor(ContextCompat.getColor(context,R.color.five));
            holder.price.setText("¥ "+GeneralUtil.FormatMoney2(list.get(position).getQuotedPrice()));
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF,holder.price.getId());
            params.addRule(RelativeLayout.BELOW,holder.number.getId());
            params.rightMargin=DensityUtil.dip2px(context,10);
            params.topMargin=DensityUtil.dip2px(context,2);
            holder.attribute.setLayoutParams(params);
            holder.newPrice.setVisibility(View.GONE);
        }
        // A non-empty fabric is put directly in front of the remark text; otherwise the remark is
        // shown alone.
        if (list.get(position).getFabric()!=null&&!"".equals(list.get(position).getFabric())){
            holder.remark.setText(list.get(position).getFabric()+list.get(position).getRemark());
        }else holder.remark.setText(list.get(position).getRemark());
        // The row image is loaded from the item's key through Glide with fitCenter.
        Glide.with(context).load(list.get(position).getKey()).apply(new RequestOptions().fitCenter()).into(holder.iv);

        return convertView;
    }
    private class ViewHolder{
        ImageView iv;
        TextView name;
        TextView attribute;
        TextView remark;
        TextView number;
        TextView price;
        TextView qty;
        TextView newPrice;
        RelativeLayout line_layout;
        TextView have;
    }
}
