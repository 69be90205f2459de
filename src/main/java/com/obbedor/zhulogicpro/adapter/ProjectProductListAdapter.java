/*
 * Binds a list of project products to rows that switch between a read-only view, showing the
 * quantity as "x" plus the number, and an edit view with a quantity field and minus/plus buttons.
 * Each bind fills the name, the code, the spec labels, the availability badges and an image from
 * the product and its first spec. Both the buttons and a text watcher on the quantity field write
 * the edited number straight into the ProjectProduct objects of the list the caller passed in, so
 * the caller reads the edited quantities back from that same list. setEdit only flips the flag, so
 * the caller must refresh the adapter for rows to switch layout.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProjectProduct;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProjectProductListAdapter extends BaseRecyclerViewAdapter<ProjectProductListAdapter.ProjectProductHolder>{

    private Context context;
    private List<ProjectProduct> projectProductList;

    //输入的最小值
    private int minValue = 0;
    //输入的最大值
    private int maxValue = 9999;

    private OnItemClickListener onItemClickListener;

    public ProjectProductListAdapter(Context context, List<ProjectProduct> projectProductList){
        this.context = context;
        this.projectProductList = projectProductList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in a new list and redraws every row; later edits then go into the new list's items.
     */
    public void setProjectProductList(List<ProjectProduct> projectProductList) {
        this.projectProductList = projectProductList;
        notifyDataSetChanged();
    }

    /**
     * Chooses which of the two row layouts onBindViewHolder shows; it does not trigger a redraw by
     * itself.
     */
    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction onward, since its size is read directly.
        return projectProductList.size();
    }

    @Override
    public ProjectProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_product_item, parent, false);
        return new ProjectProductHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectProductHolder holder, final int position) {
        if (!isEdit) {
            holder.normal_layout.setVisibility(View.VISIBLE);
            holder.edit_layout.setVisibility(View.GONE);
        } else {
            holder.normal_layout.setVisibility(View.GONE);
            holder.edit_layout.setVisibility(View.VISIBLE);
        }

        // A null entry skips all content, listeners and quantity handling, leaving only the layout
        // visibility set for that row.
        final ProjectProduct projectProduct = projectProductList.get(position);
        if (projectProduct != null) {
            holder.qty.setText("x" + projectProduct.getNum());

            ProjectProductItem productItem = projectProduct.getProduct();
            if (productItem != null) {
                holder.product_name.setText(GeneralUtil.formatNull(productItem.getName()));

                // Only products with status 1 show their code; other products hide that line.
                if (productItem.getStatus() == 1) {
                    holder.number.setVisibility(View.VISIBLE);
                    holder.number.setText(productItem.getCode());
                } else {
                    holder.number.setVisibility(View.GONE);
                }

                List<Specifications> speList = productItem.getSpecs();

                // Only the first spec of the product drives the badges, labels and image.
                if (speList != null && speList.size() > 0) {
                    Specifications specifications = speList.get(0);

                    if (specifications != null) {
                        // The invalid badge is hidden only when the spec is visible and neither
                        // the product's nor the spec's disabled flag equals 1; any one of the
                        // three failing shows it.
                        if (specifications.isVisible() && productItem.getDisable() != 1 && specifications.getDisabled() != 1) {
                            holder.invalid.setVisibility(View.GONE);
                        } else {
                            holder.invalid.setVisibility(View.VISIBLE);
                        }

                        // Status 1 products show a stock badge and a single spec line built from
                        // color, size and material joined by semicolons. Other products show
                        // separate size and material lines plus a remark line.
                        if (productItem.getStatus() == 1) {
                            if (specifications.getStockStatus() == 0) {
                                holder.have.setVisibility(View.GONE);
                            } else {
                                holder.have.setVisibility(View.VISIBLE);
                            }

                            holder.size.setVisibility(View.GONE);
                            holder.remark.setVisibility(View.GONE);
                            holder.spec.setText(GeneralUtil.tvChangeColor(context, "规格：" + GeneralUtil.formatNull(specifications.getColor()) + ";" + GeneralUtil.formatNull(specifications.getSize()) + ";" + GeneralUtil.formatNull(specifications.getMaterial()), R.color.color_21201f, 1, 0, 3));
                            holder.description.setText(GeneralUtil.tvChangeColor(context, "规格：" + GeneralUtil.formatNull(specifications.getColor()) + ";" + GeneralUtil.formatNull(specifications.getSize()) + ";" + GeneralUtil.formatNull(specifications.getMaterial()), R.color.color_21201f, 1, 0, 3));
                        } else {
                            holder.have.setVisibility(View.GONE);
                            holder.size.setVisibility(View.VISIBLE);
                            holder.size.setText(GeneralUtil.tvChangeColor(context, "尺寸：" + GeneralUtil.formatNull(specifications.getSize()), R.color.color_21201f, 1, 0, 3));
                            holder.spec.setText(GeneralUtil.tvChangeColor(context, "材质：" + GeneralUtil.formatNull(specifications.getMaterial()), R.color.color_21201f, 1, 0, 3));
                            holder.description.setText(GeneralUtil.tvChangeColor(context, "材质：" + GeneralUtil.formatNull(specifications.getMaterial()), R.color.color_21201f, 1, 0, 3));
                            holder.remark.setVisibility(View.VISIBLE);

                            // A null or empty remark falls back to a fixed placeholder text, so
                            // the remark line never shows only its label.
                            if (productItem.getRemark() != null && !"".equals(productItem.getRemark())) {
                                holder.remark.setText(GeneralUtil.tvChangeColor(context, "定制需求：" + productItem.getRemark(), R.color.color_21201f, 1, 0, 5));
                            } else {
                                holder.remark.setText(GeneralUtil.tvChangeColor(context, "定制需求：暂无", R.color.color_21201f, 1, 0, 5));
                            }
                        }

                        // The spec image takes precedence over the product cover. Either one is
                        // loaded at 80dp converted to pixels. With neither, the view is cleared.
                        Photo photo = specifications.getSpecFile();
                        if (photo != null) {
                            Glide.with(context)
                                    .load("http://oss.images.example/" + photo.getKey())
                                    .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 80)))
                                    .into(holder.iv);
                        } else {
                            Photo photo1 = productItem.getCoverFile();
                            if (photo1 != null) {
                                Glide.with(context)
                                        .load("http://oss.images.example/" + photo1.getKey())
                                        .apply(new RequestOptions().fitCenter().override(DensityUtil.dip2px(context, 80)))
                                        .into(holder.iv);
                            } else {
                                Glide.with(context).clear(holder.iv);
                            }
                        }
                    }
                }
            }

            // Parses the field, subtracts one and writes the text back. That setText runs the
            // watcher below, which may clamp the value, so the number is then re-read from the
            // field and stored. For example "3" becomes "2" and the item's num becomes 2.
            holder.minus.setOnClickListener(v -> {
                //向左减少数量
                holder.edit_count.setText(String.valueOf(Integer.parseInt(holder.edit_count.getText().toString()) - 1));
                projectProductList.get(position).setNum(Integer.parseInt(holder.edit_count.getText().toString()));
            });

            // Same as minus in the other direction. For example "9998" becomes "9999", after which
            // afterTextChanged disables the plus button.
            holder.plus.setOnClickListener(v -> {
                //向右增加数量
                holder.edit_count.setText(String.valueOf(Integer.parseInt(holder.edit_count.getText().toString()) + 1));
                projectProductList.get(position).setNum(Integer.parseInt(holder.edit_count.getText().toString()));
            });

            // Items with status 1 cannot take typed input, but the minus and plus buttons stay
            // active for them.
            if (projectProduct.getStatus() == 1) {
                holder.edit_count.setFocusable(false);
            } else {
                holder.edit_count.setFocusable(true);
                holder.edit_count.setFocusableInTouchMode(true);
            }

            //编辑数量
            holder.edit_count.setTag(position);
            // Removing the previous watcher keeps exactly one per holder. Without this, a recycled
            // holder would also update the rows it showed before.
            if (holder.countWatcher != null) {
                holder.edit_count.removeTextChangedListener(holder.countWatcher);
            }
            holder.edit_count.addTextChangedListener(holder.countWatcher = new TextWatcher() {

                //正在输入
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing updates the item on every change. An empty field stores 1 for now,
                    // but afterTextChanged then puts minValue into the field, and that re-entry
                    // stores 0.
                    int position = (int )holder.edit_count.getTag();
                    if (!"".equals(s.toString())) {
                        projectProductList.get(position).setNum(Integer.parseInt(s.toString()));
                    } else {
                        projectProductList.get(position).setNum(1);

                    }
                }

                //输入前
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                //输入后
                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after each change. It clamps the value into minValue..maxValue, updates
                    // the buttons and strips a leading zero. Every setText here re-enters the
                    // watcher with the new text.
                    if(TextUtils.isEmpty(holder.edit_count.getText().toString())){
                        holder.edit_count.setText(String.valueOf(minValue));
                    }else {
                        int count = Integer.parseInt(holder.edit_count.getText().toString());

                        if(count < minValue){
                            holder.edit_count.setText(String.valueOf(minValue));
                        }else if(count > maxValue){
                            holder.edit_count.setText(String.valueOf(maxValue));
                        }else{
                            // Minus is enabled only above 1 and plus only below maxValue. For
                            // example a count of 1 disables minus, and 9999 disables plus.
                            if(count>1){
                                //开启减1功能
                                holder.minus.setEnabled(true);
                            }else{
                                //禁用减1功能
                                holder.minus.setEnabled(false);
                            }
                            if(count<maxValue){
                                //开启加1功能
                                holder.plus.setEnabled(true);
                            }else{
                                //禁用加1功能
                                holder.plus.setEnabled(false);
                            }
                            // Keeps the cursor at the end of the field after each change.
                            holder.edit_count.setSelection(holder.edit_count.getText().length());

                            // Strips one leading zero, for example "05" becomes "5"; the nested
                            // setText runs the watcher again on the shorter text.
                            if (holder.edit_count.getText().toString().startsWith("0") && holder.edit_count.getText().toString().length()>1) {
                                holder.edit_count.setText(holder.edit_count.getText().toString().substring(1));
                            }

                        }
                    }
                }
            });

            // Set after the watcher is attached, so this setText also records the number and sets
            // the buttons' enabled state for this row.
            if (isEdit) {
                holder.edit_count.setText(projectProduct.getNum() + "");
            }

            // A listener must be set before the first click, since it is called without a null
            // check.
            holder.parent_layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));

            // Replaced on each bind for the same reason as the watcher, so listeners do not stack
            // on a recycled holder.
            if (holder.countLayoutListener != null) {
                holder.edit_count.removeOnLayoutChangeListener(holder.countLayoutListener);
            }
            holder.edit_count.addOnLayoutChangeListener(holder.countLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // On any layout change, "0" is turned into "1", and any other non-empty text
                    // is written back unchanged. That rewrite runs the watcher again, re-storing
                    // the number and re-applying the clamping and button states.
                    if(!"".equals(holder.edit_count.getText().toString())) {
                        if (Integer.parseInt(holder.edit_count.getText().toString()) == 0) {
                            holder.edit_count.setText("1");
                        } else {
                            holder.edit_count.setText(holder.edit_count.getText().toString());
                        }
                    }
                }
            });
        }
    }

    class ProjectProductHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView minus;
        ImageView plus;
        RelativeLayout normal_layout;
        RelativeLayout edit_layout;
        TextView product_name;
        TextView number;
        TextView spec;
        TextView remark;
        TextView qty;
        TextView description;
        TextView delete;
        EditText edit_count;
        TextView size;
        TextView have;
        RelativeLayout parent_layout;
        TextView invalid;
        /**
         * Kept on the holder so the next bind can remove it before adding a new one.
         */
        TextWatcher countWatcher;
        /**
         * Kept for the same removal as countWatcher.
         */
        View.OnLayoutChangeListener countLayoutListener;

        public ProjectProductHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            minus = itemView.findViewById(R.id.minus);
            plus = itemView.findViewById(R.id.plus);
            normal_layout = itemView.findViewById(R.id.normal_layout);
            edit_layout = itemView.findViewById(R.id.edit_layout);
            product_name = itemView.findViewById(R.id.product_name);
            number = itemView.findViewById(R.id.number);
            spec = itemView.findViewById(R.id.spec);
            remark = itemView.findViewById(R.id.remark);
            qty = itemView.findViewById(R.id.qty);
            description = itemView.findViewById(R.id.description);
            delete = itemView.findViewById(R.id.delete);
            edit_count = itemView.findViewById(R.id.edit_count);
            size = itemView.findViewById(R.id.size);
            have = itemView.findViewById(R.id.have);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            invalid = itemView.findViewById(R.id.invalid);
        }
    }

}
