package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import java.util.List;

/**
 * The actions of an order's "more" bubble, one text row each.
 */
public class OrderWindowAdapter extends SelectTextAdapter<String> {

    public OrderWindowAdapter(Context context, List<String> stringList) {
        super(context, stringList);
    }

    @Override
    String getText(String item) {
        return item;
    }
}
