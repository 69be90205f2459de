package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import com.obbedor.zhulogicpro.entity.SelectBean;

import java.util.List;

/**
 * One group of the job filter (experience, education or sex), the chosen option highlighted.
 */
public class ExpAdapter extends SelectTextAdapter<SelectBean> {

    public ExpAdapter(Context context, List<SelectBean> list) {
        super(context, list);
    }

    public void setList(List<SelectBean> list) {
        setItems(list);
    }

    @Override
    String getText(SelectBean item) {
        return item.getName();
    }

    @Override
    boolean isSelect(SelectBean item) {
        return item.isSelect();
    }
}
