package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import com.obbedor.zhulogicpro.entity.Collection;

import java.util.List;

/**
 * The user's collection folders in the "collect" sheet; the folders already holding the resource
 * are highlighted.
 */
public class AddToCollectionAdapter extends SelectTextAdapter<Collection> {

    public AddToCollectionAdapter(Context context, List<Collection> collectionList) {
        super(context, collectionList);
    }

    public void setData(List<Collection> collectionList) {
        setItems(collectionList);
    }

    @Override
    String getText(Collection item) {
        return item.getName();
    }

    @Override
    boolean isSelect(Collection item) {
        return item.isCollected();
    }
}
