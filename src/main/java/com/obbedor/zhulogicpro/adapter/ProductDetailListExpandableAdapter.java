/*
 * Binds a list of product rows into a ListView-style adapter, drawing each row either as a
 * read-only summary (name, code, quantity, price status, customizations, spec) or, when edit mode
 * is on, as a quantity editor with a selection icon. The caller supplies the list and toggles the
 * edit and normal flags, then refreshes the adapter. getView fills a recycled ChildHolder, reads
 * the selected spec to set the image, attributes and greyed state, and wires every tap, text
 * change and layout change back to one OnChangeClickListener. Typed quantities are written into
 * the backing list as they change.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Choices;
import com.obbedor.zhulogicpro.entity.DetailedListProductCustomizations;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.entity.ProductCustomizations;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductDetailListExpandableAdapter extends BaseAdapter {
    private Context context;
    private List<ProductClass> list;
    /**
     * Filled only while row 0 is being bound and only if that row's selected spec is found, so
     * getFirstImagePath returns the empty string until then.
     */
    private String firstImagePath = ""; //第一项的图片
    private OnChangeClickListener onChangeClickListener;
    /**
     * Decides which of the two row layouts getView shows and whether the quantity field gets its
     * text set on each bind.
     */
    private boolean isEdit; //是否是编辑状态
    /**
     * When true, a row whose type is 1 always shows the unquoted label instead of its quote
     * status.
     */
    private boolean isNormal;

    public ProductDetailListExpandableAdapter(Context context, List<ProductClass> list) {
        this.context = context;
        this.list = list;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    /**
     * Replaces the backing list and triggers a redraw; the flag setters below do not redraw, so
     * the caller must call notifyDataSetChanged after them.
     */
    public void setData(List<ProductClass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIsNormal(boolean isNormal) {
        this.isNormal = isNormal;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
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
        // The id is just the position, so ids are not stable when the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(final int childPosition, View convertView, ViewGroup parent) {
        final ChildHolder childHolder;
        // The holder is built once per inflated view and stored as its tag, so a recycled view
        // reuses its lookups and keeps the watcher and layout listener attached by the previous
        // bind.
        if (null == convertView) {
            childHolder = new ChildHolder();
            convertView = View.inflate(context, R.layout.product_item_child, null);
            childHolder.parent_layout = convertView.findViewById(R.id.parent_layout);
            childHolder.iv = convertView.findViewById(R.id.iv);
            childHolder.name = convertView.findViewById(R.id.product_name);
            childHolder.attribute = convertView.findViewById(R.id.attribute);
            childHolder.requirement = convertView.findViewById(R.id.requirement);
            childHolder.remark = convertView.findViewById(R.id.remark);
            childHolder.number = convertView.findViewById(R.id.number);
            childHolder.price = convertView.findViewById(R.id.price);
            childHolder.qty = convertView.findViewById(R.id.qty);
            childHolder.delete = convertView.findViewById(R.id.delete);
            childHolder.invalid = convertView.findViewById(R.id.invalid);

            childHolder.normal_layout = convertView.findViewById(R.id.normal_layout);
            childHolder.reject = convertView.findViewById(R.id.reject);
            childHolder.select = convertView.findViewById(R.id.select);

            childHolder.description = convertView.findViewById(R.id.description);
            childHolder.minus = convertView.findViewById(R.id.minus);
            childHolder.plus = convertView.findViewById(R.id.plus);
            childHolder.edit_count = convertView.findViewById(R.id.edit_count);
            childHolder.edit_layout = convertView.findViewById(R.id.edit_layout);
            childHolder.have = convertView.findViewById(R.id.have);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        //是否可以编辑
        if (!isEdit) {
            childHolder.normal_layout.setVisibility(View.VISIBLE);
            childHolder.edit_layout.setVisibility(View.GONE);
            childHolder.name.setText(list.get(childPosition).getName());
            // A code that is null, empty or the literal text "null" hides the number view instead
            // of showing a blank or the word null.
            if (null == list.get(childPosition).getCode() || "".equals(list.get(childPosition).getCode()) || "null".equals(list.get(childPosition).getCode())) {
                childHolder.number.setText("");
                childHolder.number.setVisibility(View.GONE);
            } else {
                childHolder.number.setText(list.get(childPosition).getCode());
                childHolder.number.setVisibility(View.VISIBLE);
            }

            childHolder.qty.setText("x" + list.get(childPosition).getCount());

            // Status 3 is the only case that shows the reject view, which opens the detail
            // callback when tapped.
            if (list.get(childPosition).getStatus() == 3) {
                childHolder.reject.setVisibility(View.VISIBLE);
            } else {
                childHolder.reject.setVisibility(View.GONE);
            }

            // Normal mode differs from the else branch only in the type 1 check; every other type
            // follows the same quote-status ladder below.
            if (isNormal) {
                if (list.get(childPosition).getType() == 1) { //永远显示未报价
                    childHolder.price.setText("未报价");
                    childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
                } else {
                    if (list.get(childPosition).isQuotePriceIsValid()) { //报价未失效
                        if (list.get(childPosition).getStatus() == 2) { //报成功
                            // A NaN quoted price shows "¥ 0" rather than a formatted NaN.
                            if (!Double.isNaN(list.get(childPosition).getQuotedPrice())) {
                                childHolder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(childPosition).getQuotedPrice()));
                                childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                            } else {
                                childHolder.price.setText("¥ " + 0);
                                childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                            }
                        } else if (list.get(childPosition).getStatus() == 0) { //未报价
                            childHolder.price.setText("未报价");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
                        } else if (list.get(childPosition).getStatus() == 1) { //报价中
                            childHolder.price.setText("报价中");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        } else if (list.get(childPosition).getStatus() == 3) { //报失败
                            childHolder.price.setText("报价失败");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        }
                    } else { //报价已失效
                        childHolder.price.setText("价格已失效");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.seven));
                    }
                }

            } else {
                //是否超过报价时效
                if (list.get(childPosition).isQuotePriceIsValid()) { //报价未失效
                    if (list.get(childPosition).getStatus() == 2) { //报成功
                        if (!Double.isNaN(list.get(childPosition).getQuotedPrice())) {
                            childHolder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(childPosition).getQuotedPrice()));
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        } else {
                            childHolder.price.setText("¥ " + 0);
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        }
                    } else if (list.get(childPosition).getStatus() == 0) { //未报价
                        childHolder.price.setText("未报价");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
                    } else if (list.get(childPosition).getStatus() == 1) { //报价中
                        childHolder.price.setText("报价中");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                    } else if (list.get(childPosition).getStatus() == 3) { //报失败
                        childHolder.price.setText("报价失败");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                    }
                } else { //报价已失效
                    childHolder.price.setText("价格已失效");
                    childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.seven));
                }
            }


            // Any non-zero type counts as customized; type 0 leaves the requirement text empty.
            if (list.get(childPosition).getType() != 0) { //定制
                if (null != list.get(childPosition).getDetailedListProductCustomizationses() && list.get(childPosition).getDetailedListProductCustomizationses().size() > 0) {
                    String temp = "";
                    // For each selected customization, every choice of every available
                    // customization is scanned and each choice whose customization id matches adds
                    // "part：choice name". For example, two selected entries matching choices under
                    // parts A and B give "A：x；B：y". An entry matching nothing adds nothing, so the
                    // text can end up empty rather than the no-customization label.
                    for (int i = 0; i < list.get(childPosition).getDetailedListProductCustomizationses().size(); i++) {
                        //            DetailedListProductCustomizations 已选定制
                        //            ProductCustomizations 定制
                        //            Choices 定制里的选择
                        //           根据已选定制id在选择中找到对应项
                        for (int j = 0; j < list.get(childPosition).getProductCustomizationsList().size(); j++) {
                            for (int k = 0; k < list.get(childPosition).getProductCustomizationsList().get(j).getChoices().size(); k++) {
                                if (list.get(childPosition).getDetailedListProductCustomizationses().get(i).getProductCustomizationId().equals(
                                        list.get(childPosition).getProductCustomizationsList().get(j).getChoices().get(k).getProductCustomizationId()
                                )) {
                                    // The first match gets no leading "；". Each later match is
                                    // preceded by one.
                                    if (temp.length() > 0) {
                                        temp = temp + "；" + list.get(childPosition).getProductCustomizationsList().get(j).getPart() + "："
                                                + list.get(childPosition).getProductCustomizationsList().get(j).getChoices().get(k).getName();
                                    } else {
                                        temp = temp + list.get(childPosition).getProductCustomizationsList().get(j).getPart() + "："
                                                + list.get(childPosition).getProductCustomizationsList().get(j).getChoices().get(k).getName();
                                    }

                                }

                            }
                        }
                    }
                    childHolder.requirement.setText(temp);
                } else {
                    // The no-customization placeholder is shown only when the
                    // selected-customization list is null or empty.
                    childHolder.requirement.setText("暂无定制");
                }
            } else {
                childHolder.requirement.setText("");
            }

        } else {
            // Edit mode swaps the layouts and always shows the selection icon here; the
            // invisible-spec branch further down can hide it again because it runs later.
            childHolder.select.setVisibility(View.VISIBLE);
            childHolder.normal_layout.setVisibility(View.GONE);
            childHolder.edit_layout.setVisibility(View.VISIBLE);
            // Status 1 rows are greyed in edit mode, matching the later lines that make their
            // quantity field unfocusable and send their plus and minus taps to onItemClick.
            if (list.get(childPosition).getStatus() == 1) { //报价中
                childHolder.description.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                childHolder.edit_count.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
            } else {
                childHolder.description.setTextColor(ContextCompat.getColor(context, R.color.five));
                childHolder.edit_count.setTextColor(ContextCompat.getColor(context, R.color.five));
            }
        }


        // Fabric is glued directly before the remark with no separator; when fabric is null or
        // empty only the remark shows.
        if (null != list.get(childPosition).getFabric() && !"".equals(list.get(childPosition).getFabric())) {
            childHolder.remark.setText(list.get(childPosition).getFabric() + list.get(childPosition).getRemark());
        } else {
            childHolder.remark.setText(list.get(childPosition).getRemark());
        }
        if (null != list.get(childPosition).getProductClassList()) {
            for (int i = 0; i < list.get(childPosition).getProductClassList().size(); i++) {
                // Only the spec whose id equals the row's selected spec id is rendered; if none
                // matches, the attribute, image and greyed state keep whatever the recycled view
                // last showed.
                if (list.get(childPosition).getSelectedProductSpecId() == list.get(childPosition).getProductClassList().get(i).getId()) {
                    // Color and size are each followed by a space and material is not; for example
                    // color "Red", empty size and material "Oak" give "Red Oak", while an empty
                    // material leaves a trailing space.
                    String temp = "";
                    if (GeneralUtil.isNotEmpty(list.get(childPosition).getProductClassList().get(i).getColor())) {
                        temp = list.get(childPosition).getProductClassList().get(i).getColor() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(childPosition).getProductClassList().get(i).getSize())) {
                        temp = temp + list.get(childPosition).getProductClassList().get(i).getSize() + " ";
                    }
                    if (GeneralUtil.isNotEmpty(list.get(childPosition).getProductClassList().get(i).getMaterial())) {
                        temp = temp + list.get(childPosition).getProductClassList().get(i).getMaterial();
                    }
                    // The same attribute text goes to the summary view in normal mode and to the
                    // description view in edit mode.
                    if (!isEdit) {
                        childHolder.attribute.setText(temp);
                    } else {
                        childHolder.description.setText(temp);
                    }
                    // Stock status 1 shows the in-stock marker; any other value hides it.
                    if (list.get(childPosition).getProductClassList().get(i).getStockStatus() == 1) {
                        childHolder.have.setVisibility(View.VISIBLE);

                    } else {
                        childHolder.have.setVisibility(View.GONE);
                    }
                    //图片
                    Glide.with(context)
                            .load(list.get(childPosition).getProductClassList().get(i).getKey())
                            .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 65)))
                            .into(childHolder.iv);
                    // The first image path is taken from row 0 only, and is overwritten each time
                    // row 0 is bound again.
                    if (childPosition == 0) {
                        firstImagePath = list.get(childPosition).getProductClassList().get(i).getKey();
                    }

                    // A spec with visible 0 greys the text views, shows the invalid marker and
                    // makes price and selection INVISIBLE, keeping their space in the layout; any
                    // other value restores the normal colors and visibility.
                    if (list.get(childPosition).getProductClassList().get(i).getVisible() == 0) {
                        childHolder.invalid.setVisibility(View.VISIBLE);
                        childHolder.price.setVisibility(View.INVISIBLE);
                        childHolder.name.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                        childHolder.number.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                        childHolder.attribute.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                        childHolder.requirement.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                        childHolder.remark.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                        childHolder.select.setVisibility(View.INVISIBLE);
                    } else {
                        childHolder.invalid.setVisibility(View.GONE);
                        childHolder.price.setVisibility(View.VISIBLE);
                        childHolder.name.setTextColor(ContextCompat.getColor(context, R.color.five));
                        childHolder.number.setTextColor(ContextCompat.getColor(context, R.color.five));
                        childHolder.attribute.setTextColor(ContextCompat.getColor(context, R.color.five));
                        childHolder.requirement.setTextColor(ContextCompat.getColor(context, R.color.five));
                        childHolder.remark.setTextColor(ContextCompat.getColor(context, R.color.five));
                        childHolder.select.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The selection icon always reflects the item's selected flag, so selectItem must update
        // that flag and refresh for the icon to change.
        if (list.get(childPosition).isSelected()) {
            childHolder.select.setImageResource(R.mipmap.selected);
        } else {
            childHolder.select.setImageResource(R.mipmap.unselect);
        }


        // All listeners are recreated on every bind so they capture this row's position; they call
        // onChangeClickListener without a null check, so it has to be set before any row can be
        // tapped or edited.
        childHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeClickListener.deleteItem(childPosition);
            }
        });

        childHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeClickListener.selectItem(childPosition, v);
            }
        });

        childHolder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While status is 1, the minus and plus taps are sent to onItemClick instead of
                // changing the count.
                if (list.get(childPosition).getStatus() != 1) {
                    onChangeClickListener.minusCount(childPosition, childHolder.edit_count);
                } else {
                    onChangeClickListener.onItemClick(childPosition);
                }
            }
        });

        childHolder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(childPosition).getStatus() != 1) {
                    onChangeClickListener.plusCount(childPosition, childHolder.edit_count);
                } else {
                    onChangeClickListener.onItemClick(childPosition);
                }
            }
        });

        // Status 1 makes the quantity field unfocusable; other statuses turn both focus modes back
        // on, since a recycled field may have been disabled by an earlier row.
        if (list.get(childPosition).getStatus() == 1) {
            childHolder.edit_count.setFocusable(false);
        } else {
            childHolder.edit_count.setFocusable(true);
            childHolder.edit_count.setFocusableInTouchMode(true);
        }
        // The tag carries the row position so the watcher can look up the row it belongs to at the
        // moment the text changes.
        childHolder.edit_count.setTag(childPosition);
        // The previous bind's watcher must be removed first, otherwise a recycled field would keep
        // one watcher per past bind and write typed counts into old rows.
        if (null != childHolder.countWatcher) {
            childHolder.edit_count.removeTextChangedListener(childHolder.countWatcher);
        }
        childHolder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes write the count straight into the backing list; cleared text is
                // stored as a count of 1.
                int currentPosition = (int) childHolder.edit_count.getTag();
                if ("".equals(s.toString())) {
                    list.get(currentPosition).setCount(1);
                } else {
                    list.get(currentPosition).setCount(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged uses the captured position rather than the tag, and passes the
                // field and both buttons so the listener can adjust them.
                onChangeClickListener.editCount(childPosition, childHolder.edit_count, childHolder.plus, childHolder.minus);
            }
        };
        childHolder.edit_count.addTextChangedListener(childHolder.countWatcher);

        // The watcher is attached before this setText, so filling the field in edit mode fires it
        // at once: the same count is written back and editCount runs for each bound row.
        if (isEdit) {
            childHolder.edit_count.setText(list.get(childPosition).getCount() + "");
        }

        // Same remove-before-add rule as the text watcher, so a recycled field reports layout
        // changes only for the row it now shows.
        if (null != childHolder.layoutListener) {
            childHolder.edit_count.removeOnLayoutChangeListener(childHolder.layoutListener);
        }
        childHolder.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onChangeClickListener.layoutChangeListener(childPosition, v);
            }
        };
        childHolder.edit_count.addOnLayoutChangeListener(childHolder.layoutListener);

        childHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row goes to onItemClick, the same callback used for plus
                // and minus on status 1 rows.
                onChangeClickListener.onItemClick(childPosition);
            }
        });

        childHolder.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeClickListener.toDetail(childPosition);
            }
        });


        return convertView;
    }


    /**
     * Receives every user action from the rows; each method gets the row position, and some also
     * get the view involved so the receiver can read or change it.
     */
    public interface OnChangeClickListener {
        /**
         * Despite the parameter name, it receives the same row position as the other methods.
         */
        void deleteItem(int groupPosition);

        void selectItem(int childPosition, View view);

        void minusCount(int childPosition, View view);

        void plusCount(int childPosition, View view);

        /**
         * Called after every text change in the quantity field, including the ones caused by
         * getView setting the text in edit mode.
         */
        void editCount(int childPosition, View view, ImageView plus, ImageView minus);

        void onItemClick(int childPosition);

        /**
         * Fires on every layout change of the quantity field, with the field as the view.
         */
        void layoutChangeListener(int childPosition, View view);

        //reject
        void toDetail(int childPosition);
    }

    /**
     * Caches the row's views plus the watcher and layout listener currently attached to its
     * quantity field, so the next bind of the same view can detach them.
     */
    private class ChildHolder {
        RelativeLayout parent_layout;
        ImageView iv;
        TextView attribute;
        TextView name;
        TextView number;
        TextView requirement;
        TextView remark;
        TextView invalid;
        TextView price;
        TextView qty;
        TextView delete;

        RelativeLayout normal_layout;
        ImageView select;
        TextView description;
        ImageView minus;
        ImageView plus;
        EditText edit_count;
        /**
         * Kept only so getView can remove it before adding a new watcher for the row being bound.
         */
        TextWatcher countWatcher;
        /**
         * Kept for the same reason as the watcher, so layout callbacks are not stacked on a reused
         * field.
         */
        View.OnLayoutChangeListener layoutListener;
        RelativeLayout edit_layout;
        TextView have;

        //reject
        TextView reject;
    }

}
