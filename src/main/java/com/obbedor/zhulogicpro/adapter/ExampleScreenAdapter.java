package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.util.TypedValue;

import com.obbedor.zhulogicpro.entity.Dictionary;

import java.util.List;

/**
 * The example filter's cells: spaces (type 1), styles (type 2) and the sub-spaces of the chosen
 * space (type 3), which are drawn in smaller text.
 */
public class ExampleScreenAdapter extends ScreenAdapter {
    private int type;

    public ExampleScreenAdapter(Context context, List<Dictionary> list) {
        super(context, list);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDictionaryList(List<Dictionary> list) {
        setData(list);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 3 ? 12 : 13);
    }
}
