package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.obbedor.zhulogicpro.entity.Dictionary;

import java.util.List;

/**
 * Filter options (colours, styles, spaces) as cells, the selected ones highlighted. It serves a
 * RecyclerView, and a GridView too (as a ListAdapter), where setSize can fold the grid to its
 * first cells.
 */
public class ScreenAdapter extends SelectTextAdapter<Dictionary> implements ListAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    private int size = Integer.MAX_VALUE;

    public ScreenAdapter(Context context, List<Dictionary> list) {
        super(context, list);
    }

    public void setData(List<Dictionary> list) {
        setItems(list);
        observable.notifyChanged();
    }

    /** Shows at most size cells; the list's own size shows them all. */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    String getText(Dictionary item) {
        return item.getLabel();
    }

    @Override
    boolean isSelect(Dictionary item) {
        return item.isSelect();
    }

    @Override
    public int getItemCount() {
        return Math.min(size, super.getItemCount());
    }

    // ListAdapter, for a GridView

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder = convertView == null ? onCreateViewHolder(parent, 0) : (TextHolder) convertView.getTag();
        holder.itemView.setTag(holder);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
