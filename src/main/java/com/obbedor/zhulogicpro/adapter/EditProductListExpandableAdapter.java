/*
 * Drives an expandable list with one group that holds every product of a list being edited. The
 * group row shows the product count and an up or down arrow that follows the expansion state. Each
 * child row shows one product's image, name, quantity, code, quoted price and selected spec, plus
 * either its remark or its chosen customizations. A tap on a child's delete label goes to
 * OnExpandableDeleteListener with the child position. setData swaps the product list and redraws,
 * and every count and row reads that list directly.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Choices;
import com.obbedor.zhulogicpro.entity.DetailedListProductCustomizations;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.entity.ProductCustomizations;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class EditProductListExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ProductClass> productClassList;
    public EditProductListExpandableAdapter (Context context, List<ProductClass> productClassList) {
        this.context = context;
        this.productClassList = productClassList;
    }

    /**
     * The delete handler in getChildView calls this listener directly, so it must be set before a
     * delete label can be tapped.
     */
    public void setOnExpandableDeleteListener(OnExpandableDeleteListener onExpandableDeleteListener) {
        this.onExpandableDeleteListener = onExpandableDeleteListener;
    }

    private OnExpandableDeleteListener onExpandableDeleteListener;

    public interface OnExpandableDeleteListener {
        void deleteClick(int childPosition);
    }

    public void setData(List<ProductClass> productClassList) {
        this.productClassList = productClassList;
        notifyDataSetChanged();
    }

    /**
     * There is exactly one group, so every child position is an index into productClassList.
     */
    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return productClassList.size();
    }

    /**
     * The single group carries no data object; its row text is built from the product list in
     * getGroupView.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return productClassList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder;
        if (convertView == null) {
            holder = new ParentHolder();
            convertView = View.inflate(context, R.layout.edit_product_item_parent, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            holder.arrowhead = (ImageView) convertView.findViewById(R.id.arrowhead);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        if (!isExpanded) {
            holder.arrowhead.setImageResource(R.mipmap.down);
        } else {
            holder.arrowhead.setImageResource(R.mipmap.up);
        }
        // The header reads 共N件产品 ('N products in total'); for example, 3 products give 共3件产品.
        if (productClassList != null) {
            holder.textView.setText("共" + productClassList.size() + "件产品");
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = View.inflate(context, R.layout.edit_product_item_child, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.name = (TextView) convertView.findViewById(R.id.product_name);
            holder.attribute = (TextView) convertView.findViewById(R.id.attribute);
            holder.requirement = (TextView) convertView.findViewById(R.id.requirement);
            holder.remark = (TextView) convertView.findViewById(R.id.remark);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.qty = (TextView) convertView.findViewById(R.id.qty);
            holder.delete = (TextView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // A new listener is set on every bind, so a reused row reports the position it now shows,
        // not the one it was created for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandableDeleteListener.deleteClick(childPosition);
            }
        });
        holder.name.setText(productClassList.get(childPosition).getName());
        holder.qty.setText("x"+productClassList.get(childPosition).getCount());
        // The code line is shown only when the code is non-null, non-empty and not the literal
        // text null; failing any of the three hides it.
        if (productClassList.get(childPosition).getCode() != null && !"".equals(productClassList.get(childPosition).getCode()) && !"null".equals(productClassList.get(childPosition).getCode())) {
            holder.number.setVisibility(View.VISIBLE);
            holder.number.setText(productClassList.get(childPosition).getCode());
        } else {
            holder.number.setVisibility(View.GONE);
        }

        // A quoted price of 0 or NaN counts as not quoted and shows 未报价 ('not quoted') in colour
        // five. Any other value is formatted by GeneralUtil.FormatMoney2 after a ¥ sign, in red.
        if (productClassList.get(childPosition).getQuotedPrice() == 0 || Double.isNaN(productClassList.get(childPosition).getQuotedPrice())) {
            holder.price.setText("未报价");
            holder.price.setTextColor(ContextCompat.getColor(context,R.color.five));
        } else {
            holder.price.setText("¥ " + GeneralUtil.FormatMoney2(productClassList.get(childPosition).getQuotedPrice()));
            holder.price.setTextColor(ContextCompat.getColor(context,R.color.simplePrice_red));
        }

        // Type 0 products show their remark under the same three-way check as the code and always
        // hide the requirement line. Other types hide the remark and show the requirement line.
        if (productClassList.get(childPosition).getType() == 0) {
            if (productClassList.get(childPosition).getRemark() != null && !"".equals(productClassList.get(childPosition).getRemark()) && !"null".equals(productClassList.get(childPosition).getRemark())) {
                holder.remark.setText(productClassList.get(childPosition).getRemark());
                holder.remark.setVisibility(View.VISIBLE);
            } else {
                holder.remark.setVisibility(View.GONE);
            }
            holder.requirement.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.GONE);
            holder.requirement.setVisibility(View.VISIBLE);
            // With no selected customizations, whether the list is null or empty, the line reads
            // 暂无定制 ('no customization yet').
            if (productClassList.get(childPosition).getDetailedListProductCustomizationses() != null && productClassList.get(childPosition).getDetailedListProductCustomizationses().size() > 0) {
                String requirement = "";
                // Join the chosen customization options as "part：choice", separated by "；"
                for (int i = 0; i < productClassList.get(childPosition).getDetailedListProductCustomizationses().size(); i++) {
                    for (int j = 0; j < productClassList.get(childPosition).getProductCustomizationsList().size(); j++) {
                        for (int x = 0; x < productClassList.get(childPosition).getProductCustomizationsList().get(j).getChoices().size(); x++) {
                            // For each selection, every choice of every part is scanned, and each
                            // choice whose productCustomizationId equals the selection's is
                            // appended, so the order follows the selection list and then the part
                            // list. With selections matching Red under Colour and Oak under Wood,
                            // the text becomes Colour：Red；Wood：Oak. A selection that matches no
                            // choice adds nothing, and one that matches choices in two parts adds
                            // both.
                            if (productClassList.get(childPosition).getDetailedListProductCustomizationses().get(i).getProductCustomizationId().equals(productClassList.get(childPosition).getProductCustomizationsList().get(j).getChoices().get(x).getProductCustomizationId())) {
                                // The separator goes before every entry except the first, so the
                                // text never starts or ends with ；.
                                if (requirement.length() > 0) {
                                    requirement +=  "；" + productClassList.get(childPosition).getProductCustomizationsList().get(j).getPart() + "：" + productClassList.get(childPosition).getProductCustomizationsList().get(j).getChoices().get(x).getName();
                                } else {
                                    requirement += productClassList.get(childPosition).getProductCustomizationsList().get(j).getPart() + "：" + productClassList.get(childPosition).getProductCustomizationsList().get(j).getChoices().get(x).getName();
                                }
                            }
                        }
                    }
                }
                holder.requirement.setText(requirement);
            } else {
                holder.requirement.setText("暂无定制");
            }
        }


        // Cleared first so a reused row never keeps the previous product's spec when no spec
        // matches.
        holder.attribute.setText("");
        if (productClassList.get(childPosition).getProductClassList() != null) {
            for (int i = 0; i < productClassList.get(childPosition).getProductClassList().size(); i++) {
                // Each spec whose id equals the selected spec id overwrites the text with
                // colour；size；material. With several matches the last one wins, and with none the
                // text stays empty.
                if (productClassList.get(childPosition).getSelectedProductSpecId() == productClassList.get(childPosition).getProductClassList().get(i).getId()) {
                    holder.attribute.setText(productClassList.get(childPosition).getProductClassList().get(i).getColor() + "；" + productClassList.get(childPosition).getProductClassList().get(i).getSize() + "；" + productClassList.get(childPosition).getProductClassList().get(i).getMaterial());
                }
            }

        }

        // The image is loaded with fitCenter alone, without skipping Glide's memory cache.
        Glide.with(context).load(productClassList.get(childPosition).getKey()).apply(new RequestOptions().fitCenter()).into(holder.iv);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ParentHolder {
        TextView textView;
        ImageView arrowhead;
    }
    /**
     * Views of one product row, looked up once at inflation and kept as the row's tag for reuse.
     */
    private class ChildHolder {
        ImageView iv;
        TextView name;
        TextView attribute;
        TextView requirement;
        TextView remark;
        TextView number;
        TextView price;
        TextView qty;
        TextView delete;
    }
}
