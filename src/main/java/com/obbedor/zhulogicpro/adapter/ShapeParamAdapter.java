/*
 * Builds a RecyclerView list of labelled numeric inputs, one per ShapeParamSize, and writes each
 * edit back into that item's value as the user types. Each holder keeps at most one TextWatcher.
 * Binding first detaches the old watcher, then sets the field text, then attaches a new watcher
 * that finds its item through the position saved in the EditText tag. The list objects therefore
 * hold the live values the user entered.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ShapeParamSize;

import java.util.List;

public class ShapeParamAdapter extends BaseRecyclerViewAdapter<ShapeParamAdapter.ShapeParamHolder> {
    private List<ShapeParamSize> shapeParamSizes;
    private Context context;

    /**
     * Besides the two views, the holder keeps the watcher currently attached to edit so that the
     * next bind can detach it.
     */
    class ShapeParamHolder extends RecyclerView.ViewHolder{
        TextView text;
        EditText edit;
        TextWatcher watcher;

        public ShapeParamHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            edit = itemView.findViewById(R.id.edit);
        }
    }

    public ShapeParamAdapter(Context context, List<ShapeParamSize> shapeParamSizes){
        this.context = context;
        this.shapeParamSizes = shapeParamSizes;
    }

    @Override
    public int getItemCount() {
        return shapeParamSizes.size();
    }

    @Override
    public ShapeParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shape_param_item, parent, false);
        return new ShapeParamHolder(view);
    }

    @Override
    public void onBindViewHolder(ShapeParamHolder holder, int position) {
        // The label gets a full-width "（mm）" suffix, so a label L is shown as "L（mm）".
        holder.text.setText(shapeParamSizes.get(position).getLabel() + "（mm）");


        // Detaching must come before setText. Otherwise the text written for the new item would
        // fire the old watcher and overwrite the value of the item this row showed before.
        if (holder.watcher != null) holder.edit.removeTextChangedListener(holder.watcher);
        // A null value clears the field.
        if (shapeParamSizes.get(position).getValue() != null){
            holder.edit.setText(shapeParamSizes.get(position).getValue() + "");
        } else {
            holder.edit.setText("");
        }
        // The watcher reads the position from the tag instead of capturing it, so it always writes
        // to the item this row was last bound to.
        holder.edit.setTag(position);
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Input is parsed as an int, so "120" stores 120. An empty field stores 0 rather
                // than null. A cleared field therefore shows "0", not blank, when it is bound
                // again.
                int position = (int) holder.edit.getTag();
                if (!"".equals(charSequence.toString()))
                    shapeParamSizes.get(position).setValue(Integer.parseInt(charSequence.toString()));
                else shapeParamSizes.get(position).setValue(0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.edit.addTextChangedListener(holder.watcher);
    }
}
