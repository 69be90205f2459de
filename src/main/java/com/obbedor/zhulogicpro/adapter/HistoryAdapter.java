/*
 * Fills the rows of a history list from ProductClass items. getView inflates change_history_item
 * once per new row, keeps its views in a ViewHolder tag, then binds the item's name, code, quoted
 * price and remark. It then scans the item's spec list for the entry whose id matches the selected
 * spec id, and takes the attribute text, stock badge, image and invalid/price visibility from that
 * spec. Reset clicks go back to the owner by row position through OnResetClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    private Context context;
    private List<ProductClass>list;
    private OnResetClickListener onResetClickListener;

    public HistoryAdapter(Context context, List<ProductClass> list) {
        this.context=context;
        this.list=list;
    }

    public void setOnResetClickListener(OnResetClickListener onResetClickListener) {
        this.onResetClickListener = onResetClickListener;
    }

    /**
     * Replaces the backing list and asks the list view to redraw, so the count and the rows come
     * from the new list.
     */
    public void setList(List<ProductClass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row; otherwise the holder stored in its
        // tag is reused, so every bind below has to set each view's state again.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.change_history_item,null);
            holder.iv= (ImageView) convertView.findViewById(R.id.iv);
            holder.have= (TextView) convertView.findViewById(R.id.have);
            holder.product_name= (TextView) convertView.findViewById(R.id.product_name);
            holder.price= (TextView) convertView.findViewById(R.id.price);
            holder.invalid= (TextView) convertView.findViewById(R.id.invalid);
            holder.number= (TextView) convertView.findViewById(R.id.number);
            holder.attribute= (TextView) convertView.findViewById(R.id.attribute);
            holder.remark= (TextView) convertView.findViewById(R.id.remark);
            holder.reset= (TextView) convertView.findViewById(R.id.reset);
            holder.delete= (TextView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        }else holder= (ViewHolder) convertView.getTag();
        holder.product_name.setText(list.get(position).getName());
        // An empty code hides the number view; the text is still set afterwards, so a recycled row
        // never keeps the previous code.
        if ("".equals(list.get(position).getCode())){
            holder.number.setVisibility(View.GONE);
        }else holder.number.setVisibility(View.VISIBLE);
        holder.number.setText(list.get(position).getCode());
        holder.remark.setText(list.get(position).getRemark());
        // A NaN quoted price shows as "¥ 0"; any other value is formatted by
        // GeneralUtil.FormatMoney2 after the yuan sign.
        if(!Double.isNaN(list.get(position).getQuotedPrice()))holder.price.setText("¥ "+ GeneralUtil.FormatMoney2(list.get(position).getQuotedPrice()));
        else holder.price.setText("¥ 0");
        holder.price.setTextColor(ContextCompat.getColor(context,R.color.simplePrice_red));
        if (list.get(position).getProductClassList()!=null) {
            for (int i = 0; i < list.get(position).getProductClassList().size(); i++) {
                // Only a spec whose id equals the item's selected spec id feeds the attribute,
                // stock, image and validity views.
                if (list.get(position).getSelectedProductSpecId() == list.get(position).getProductClassList().get(i).getId()) {
                    String proAttrName = "";
                    // The attribute text joins the non-empty color, size and material with spaces,
                    // e.g. "Red XL Cotton"; material adds no trailing space.
                    if (GeneralUtil.isNotEmpty(list.get(position).getProductClassList().get(i).getColor())) {
                        proAttrName += list.get(position).getProductClassList().get(i).getColor() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProductClassList().get(i).getSize())) {
                        proAttrName += list.get(position).getProductClassList().get(i).getSize() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(position).getProductClassList().get(i).getMaterial())) {
                        proAttrName += list.get(position).getProductClassList().get(i).getMaterial();
                    }
                    holder.attribute.setText(proAttrName);
                    // Stock status 1 shows the have badge; any other value hides it.
                    if (list.get(position).getProductClassList().get(i).getStockStatus() == 1) {
                        holder.have.setVisibility(View.VISIBLE);
                    } else {
                        holder.have.setVisibility(View.GONE);
                    }
                    Glide.with(context).load(list.get(position).getProductClassList().get(i).getKey()).apply(new RequestOptions().fitCenter()).into(holder.iv);
                    // A visible value of 0 marks the spec as invalid, so the invalid label takes
                    // the place of the price.
                    if (list.get(position).getProductClassList().get(i).getVisible() == 0) {
                        holder.invalid.setVisibility(View.VISIBLE);
                        holder.price.setVisibility(View.GONE);
                    } else {
                        holder.invalid.setVisibility(View.GONE);
                        holder.price.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // A new listener is set on every bind so the click reports this row's current position,
        // not the one the recycled view was first built for.
        holder.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetClickListener.onReset(position);
            }
        });
        return convertView;
    }
 private class ViewHolder{
     ImageView iv;
     TextView have;
     TextView product_name;
     TextView price;
     TextView invalid;
     TextView number;
     TextView attribute;
     TextView remark;
     TextView reset;
     TextView delete;
 }
    /**
     * Callback to the owner, receiving the adapter position of the row whose reset view was
     * tapped.
     */
    public interface OnResetClickListener{
        void onReset(int position);
    }
}
