/*
 * Shows a list of ProductClass items in an expandable list as one fixed group whose children are
 * the items. getChildView fills a recycled row through a ChildHolder and shows either a read-only
 * layout (name, code, quantity, quote state, customization summary) or an edit layout (select box,
 * description, count field), chosen by the isEdit and isNormal flags. Each tap, typed count and
 * layout change in a row is passed with the row's child position to the OnChangeClickListener, so
 * it must be set before rows can be used. Typed counts are also written straight into the list
 * items, and binding the first child records its spec image key in firstImagePath.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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

public class ProductListExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Backing data; every child position indexes into this list directly, and setData replaces it
     * without copying.
     */
    private List<ProductClass> list;
    private Context context;
    private OnChangeClickListener onChangeClickListener;
    /**
     * Read only in read-only mode; when true, an item of type 1 always shows the not-quoted label
     * instead of its quote state.
     */
    private boolean isNormal;
    /**
     * Chooses between the read-only and edit layouts for every row; the setter does not refresh,
     * so callers must trigger a redraw after changing it.
     */
    private boolean isEdit;
    /**
     * Image key of the selected spec of the child at position 0, captured the last time that row
     * was bound; it stays empty until then.
     */
    private String firstImagePath = "";

    public ProductListExpandableAdapter(Context context, List<ProductClass> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only holds a value after row 0 has been bound and its selected spec id matched one of its
     * specs.
     */
    public String getFirstImagePath() {
        return firstImagePath;
    }

    /**
     * Swaps in a new list and redraws all rows, which also refreshes firstImagePath once row 0 is
     * drawn again.
     */
    public void setData(List<ProductClass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Like setIsEdit, this only stores the flag; rows change only on the next redraw.
     */
    public void setIsNormal(boolean bool) {
        isNormal = bool;
    }

    public void setIsEdit(boolean bool) {
        isEdit = bool;
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }

    /**
     * All items sit under a single header group, so group positions are always 0.
     */
    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.size();
    }

    /**
     * The group carries no data of its own; its header view is bound from nothing.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are simply the positions, so an id follows the row slot, not the item.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.product_item_parent, null);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final ChildHolder childHolder;
        // A new row looks up each child view once and stores them in a ChildHolder tag; a recycled
        // row reads them back from the tag.
        if (view == null) {
            childHolder = new ChildHolder();
            view = View.inflate(context, R.layout.product_item_child, null);
            childHolder.parent_layout = (RelativeLayout) view.findViewById(R.id.parent_layout);
            childHolder.iv = view.findViewById(R.id.iv);
            childHolder.name = view.findViewById(R.id.product_name);
            childHolder.attribute = view.findViewById(R.id.attribute);
            childHolder.requirement = view.findViewById(R.id.requirement);
            childHolder.remark = view.findViewById(R.id.remark);
            childHolder.number = view.findViewById(R.id.number);
            childHolder.price = view.findViewById(R.id.price);
            childHolder.qty = view.findViewById(R.id.qty);
            childHolder.delete = view.findViewById(R.id.delete);
            childHolder.invalid = view.findViewById(R.id.invalid);
            childHolder.normal_layout = (RelativeLayout) view.findViewById(R.id.normal_layout);
            childHolder.reject = (TextView) view.findViewById(R.id.reject);

            childHolder.select = view.findViewById(R.id.select);
            childHolder.description = view.findViewById(R.id.description);
            childHolder.minus = view.findViewById(R.id.minus);
            childHolder.plus = view.findViewById(R.id.plus);
            childHolder.edit_count = view.findViewById(R.id.edit_count);
            childHolder.edit_layout = (RelativeLayout) view.findViewById(R.id.edit_layout);

            childHolder.have = (TextView) view.findViewById(R.id.have);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }
        if (!isEdit) {
            childHolder.normal_layout.setVisibility(View.VISIBLE);
            childHolder.edit_layout.setVisibility(View.GONE);

            childHolder.name.setText(list.get(childPosition).getName());
            // A code that is null, empty or the literal text "null" hides the number view instead
            // of showing it.
            if (list.get(childPosition).getCode() == null || "".equals(list.get(childPosition).getCode()) || "null".equals(list.get(childPosition).getCode())) {
                childHolder.number.setText("");
                childHolder.number.setVisibility(View.GONE);
            } else {
                childHolder.number.setText(list.get(childPosition).getCode());
                childHolder.number.setVisibility(View.VISIBLE);
            }
            childHolder.qty.setText("x" + list.get(childPosition).getCount());
            // Status 3 shows the reject label, which opens the detail callback when tapped.
            if (list.get(childPosition).getStatus() == 3) {
                childHolder.reject.setVisibility(View.VISIBLE);
            } else {
                childHolder.reject.setVisibility(View.GONE);
            }
            // Both branches use the same quote-state mapping; the only difference is that in
            // normal mode a type 1 item skips it and is always shown as not quoted.
            if (isNormal) {
                if (list.get(childPosition).getType() == 1) {
                    childHolder.price.setText("未报价");
                    childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
                } else {
                    // If the quote is valid, status picks the label: 2 shows the formatted price
                    // (or "¥ 0" when the price is NaN), and 0, 1 and 3 each show a fixed label. An
                    // expired quote shows a grey label whatever the status.
                    if (list.get(childPosition).isQuotePriceIsValid()) {
                        if (list.get(childPosition).getStatus() == 2) {
                            if (!Double.isNaN(list.get(childPosition).getQuotedPrice())) {
                                childHolder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(childPosition).getQuotedPrice()));
                                childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                            } else {
                                childHolder.price.setText("¥ 0");
                                childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                            }
                        } else if (list.get(childPosition).getStatus() == 0) {
                            childHolder.price.setText("未报价");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
                        } else if (list.get(childPosition).getStatus() == 1) {
                            childHolder.price.setText("报价中");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        } else if (list.get(childPosition).getStatus() == 3) {
                            childHolder.price.setText("报价失败");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        }
                    } else {
                        childHolder.price.setText("价格已失效");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.seven));
                    }
                }
            } else {
                if (list.get(childPosition).isQuotePriceIsValid()) {
                    if (list.get(childPosition).getStatus() == 2) {
                        if (!Double.isNaN(list.get(childPosition).getQuotedPrice())) {
                            childHolder.price.setText("¥ " + GeneralUtil.FormatMoney2(list.get(childPosition).getQuotedPrice()));
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        } else {
                            childHolder.price.setText("¥ 0");
                            childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                        }
                    } else if (list.get(childPosition).getStatus() == 0) {
                        childHolder.price.setText("未报价");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.five));
                    } else if (list.get(childPosition).getStatus() == 1) {
                        childHolder.price.setText("报价中");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                    } else if (list.get(childPosition).getStatus() == 3) {
                        childHolder.price.setText("报价失败");
                        childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.simplePrice_red));
                    }
                } else {
                    childHolder.price.setText("价格已失效");
                    childHolder.price.setTextColor(ContextCompat.getColor(context, R.color.seven));
                }
            }
            // Type 0 items have no customization line. For others, either a summary is built from
            // the chosen customizations or a placeholder is shown when none are chosen.
            if (list.get(childPosition).getType() != 0) {
                if (list.get(childPosition).getDetailedListProductCustomizationses() != null && list
                        .get(childPosition)
                        .getDetailedListProductCustomizationses()
                        .size() > 0) {
                    String requirement = "";
                    // For each chosen customization, scans every customization part and each of
                    // its choices and matches them by productCustomizationId, adding "part：choice"
                    // for each match.
                    for (int m = 0; m < list.get(childPosition).getDetailedListProductCustomizationses().size(); m++) {
                        for (int n = 0; n < list.get(childPosition).getProductCustomizationsList().size(); n++) {
                            for (int l = 0; l < list.get(childPosition).getProductCustomizationsList().get(n).getChoices().size(); l++) {
                                if (list
                                        .get(childPosition)
                                        .getDetailedListProductCustomizationses()
                                        .get(m)
                                        .getProductCustomizationId()
                                        .equals(list
                                                .get(childPosition)
                                                .getProductCustomizationsList()
                                                .get(n)
                                                .getChoices()
                                                .get(l)
                                                .getProductCustomizationId())) {
                                    // The first match is added with no trailing mark and each
                                    // later match is followed by "；". With matches A/x then B/y
                                    // the text becomes "A：xB：y；".
                                    if (requirement.length() > 0) {
                                        requirement = requirement +
                                                list.get(childPosition).getProductCustomizationsList().get(n).getPart() +
                                                "：" +
                                                list.get(childPosition).getProductCustomizationsList().get(n).getChoices().get(l).getName() +
                                                "；";
                                    } else {
                                        requirement = requirement +
                                                list.get(childPosition).getProductCustomizationsList().get(n).getPart() +
                                                "：" +
                                                list.get(childPosition).getProductCustomizationsList().get(n).getChoices().get(l).getName();
                                    }
                                }
                            }
                        }
                    }
                    childHolder.requirement.setText(requirement);
                } else {
                    childHolder.requirement.setText("暂无定制");
                }
            } else {
                childHolder.requirement.setText("");
            }
        } else {
            // Edit mode shows the select box and the count editor in place of the read-only block.
            // The select box may still be hidden below if the chosen spec is not visible.
            childHolder.select.setVisibility(View.VISIBLE);
            childHolder.normal_layout.setVisibility(View.GONE);
            childHolder.edit_layout.setVisibility(View.VISIBLE);
            // Status 1 items are greyed out in edit mode; their plus and minus buttons and count
            // field are also locked further down.
            if (list.get(childPosition).getStatus() == 1) {
                childHolder.description.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
                childHolder.edit_count.setTextColor(ContextCompat.getColor(context, R.color.color_b5));
            } else {
                childHolder.description.setTextColor(ContextCompat.getColor(context, R.color.five));
                childHolder.edit_count.setTextColor(ContextCompat.getColor(context, R.color.five));
            }
        }
        // The fabric text, when present, is put directly in front of the remark with no separator.
        if (list.get(childPosition).getFabric() == null || "".equals(list.get(childPosition).getFabric())) {
            childHolder.remark.setText(list.get(childPosition).getRemark());
        } else {
            childHolder.remark.setText(list.get(childPosition).getFabric() + list.get(childPosition).getRemark());
        }
        // Finds the spec whose id equals the item's selected spec id; only that spec drives the
        // attribute text, stock mark, image and validity styling.
        if (list.get(childPosition).getProductClassList() != null) {
            for (int j = 0; j < list.get(childPosition).getProductClassList().size(); j++) {
                if (list.get(childPosition).getSelectedProductSpecId() == list.get(childPosition).getProductClassList().get(j).getId()) {
                    // Joins colour, size and material with spaces, skipping any that are exactly
                    // empty. For example, colour "Red", size "L" and material "" give "Red L ".
                    String attribute = "";
                    if (!"".equals(list.get(childPosition).getProductClassList().get(j).getColor())) {
                        attribute = list.get(childPosition).getProductClassList().get(j).getColor() + " ";
                    }
                    if (!"".equals(list.get(childPosition).getProductClassList().get(j).getSize())) {
                        attribute = attribute + list.get(childPosition).getProductClassList().get(j).getSize() + " ";
                    }
                    if (!"".equals(list.get(childPosition).getProductClassList().get(j).getMaterial())) {
                        attribute = attribute + list.get(childPosition).getProductClassList().get(j).getMaterial();
                    }
                    // The same attribute text goes to the attribute view in read-only mode and to
                    // the description view in edit mode.
                    if (!isEdit) {
                        childHolder.attribute.setText(attribute);
                    } else {
                        childHolder.description.setText(attribute);
                    }
                    // A stock status of 1 shows the stock mark; any other value hides it.
                    if (list.get(childPosition).getProductClassList().get(j).getStockStatus() == 1) {
                        childHolder.have.setVisibility(View.VISIBLE);
                    } else {
                        childHolder.have.setVisibility(View.GONE);
                    }
                    //加载所选规格的图片，第一个商品的图片另存为 firstImagePath
                    Glide.with(context).load(list.get(childPosition).getProductClassList().get(j).getKey())
                            .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 65))).into(childHolder.iv);
                    // Only the row at position 0 writes firstImagePath, so the value depends on
                    // that row having been bound.
                    if (childPosition == 0) {
                        firstImagePath = list.get(childPosition).getProductClassList().get(j).getKey();
                    }
                    // A spec with visible 0 marks the row as invalid: price and select box become
                    // INVISIBLE (keeping their space) and all texts turn grey. Otherwise all of
                    // these are restored, because a recycled row may have been greyed before.
                    if (list.get(childPosition).getProductClassList().get(j).getVisible() == 0) {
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
        // The select icon mirrors the item's selected flag; selectItem is expected to change that
        // flag and redraw.
        if (list.get(childPosition).isSelected()) {
            childHolder.select.setImageResource(R.mipmap.selected);
        } else {
            childHolder.select.setImageResource(R.mipmap.unselect);
        }
        // Click listeners are replaced on every bind, so each one captures the position of the
        // item now shown in this recycled row.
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
                // Status 1 items cannot change their count, so plus and minus fall back to the
                // item-click callback.
                if (list.get(childPosition).getStatus() == 1) {
                    onChangeClickListener.onItemClick(childPosition);
                } else {
                    onChangeClickListener.minusCount(childPosition, childHolder.edit_count);
                }
            }
        });
        childHolder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(childPosition).getStatus() == 1) {
                    onChangeClickListener.onItemClick(childPosition);
                } else {
                    onChangeClickListener.plusCount(childPosition, childHolder.edit_count);
                }
            }
        });
        // A status 1 count field cannot take focus, so it cannot be typed into; other items get
        // focus back in case the recycled field was locked before.
        if (list.get(childPosition).getStatus() == 1) {
            childHolder.edit_count.setFocusable(false);
        } else {
            childHolder.edit_count.setFocusable(true);
            childHolder.edit_count.setFocusableInTouchMode(true);
        }
        // The current position is stored on the field so the text watcher reads the item this row
        // shows now.
        childHolder.edit_count.setTag(childPosition);
        // Removes the watcher left from the previous bind of this recycled field; without this,
        // one field would update several list items.
        childHolder.edit_count.removeTextChangedListener(childHolder.watcher);
        childHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typed text is parsed straight into the item's count, and clearing the field sets
                // the count to 1.
                int position = (int) childHolder.edit_count.getTag();
                if (!charSequence.toString().equals("")) {
                    list.get(position).setCount(Integer.parseInt(charSequence.toString()));
                } else {
                    list.get(position).setCount(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lets the listener check or adjust the typed count and update the plus and minus
                // buttons after every change.
                onChangeClickListener.editCount(childPosition, childHolder.edit_count, childHolder.plus, childHolder.minus);

            }
        };
        // The watcher is attached before the text is set, so in edit mode setting the count here
        // also runs onTextChanged and editCount during binding.
        childHolder.edit_count.addTextChangedListener(childHolder.watcher);
        if (isEdit) {
            childHolder.edit_count.setText(list.get(childPosition).getCount() + "");
        }
        // Replaces the layout listener for the same reason as the watcher: a recycled field must
        // report only its current position.
        childHolder.edit_count.removeOnLayoutChangeListener(childHolder.layoutListener);
        childHolder.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onChangeClickListener.layoutChangeListener(childPosition, v);
            }
        };
        childHolder.edit_count.addOnLayoutChangeListener(childHolder.layoutListener);

        // A tap on the row body reports the item click, the same callback used by plus and minus
        // on status 1 items.
        childHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeClickListener.onItemClick(childPosition);
            }
        });
        childHolder.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeClickListener.toDetail(childPosition);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Per-row cache of child views, kept in the row's tag. It also holds the current text watcher
     * and layout listener so the next bind can detach them.
     */
    private class ChildHolder {
        ImageView minus;
        ImageView plus;
        EditText edit_count;
        ImageView select;
        TextView description;
        ImageView iv;
        TextView name;
        TextView number;
        TextView price;
        TextView attribute;
        TextView qty;
        TextView remark;
        TextView delete;
        TextView invalid;
        TextView requirement;
        RelativeLayout edit_layout;
        RelativeLayout normal_layout;
        RelativeLayout parent_layout;
        TextView reject;
        TextView have;
        /**
         * Remembered so it can be passed to removeTextChangedListener when the row is reused.
         */
        TextWatcher watcher;
        View.OnLayoutChangeListener layoutListener;
    }

    /**
     * Callbacks for row actions; each gets the child position, which is also the index into the
     * adapter's list.
     */
    public interface OnChangeClickListener {
        void deleteItem(int position);

        void onItemClick(int position);

        void selectItem(int position, View view);

        /**
         * The view passed to plusCount and minusCount is the row's count field, so the handler can
         * rewrite its text.
         */
        void plusCount(int position, View view);

        void minusCount(int position, View view);

        /**
         * Called after every text change in the count field, including the change made while
         * binding in edit mode; it receives the count field and both step buttons.
         */
        void editCount(int position, View convertView, ImageView plus, ImageView minus);

        /**
         * Called with the count field each time its layout bounds change.
         */
        void layoutChangeListener(int position, View view);

        /**
         * Triggered from the reject label, which is only visible on status 3 items.
         */
        void toDetail(int position);
    }
}
