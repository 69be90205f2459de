package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base of the app's RecyclerView adapters. Each subclass inflates and binds its own rows
 * and keeps its own listener fields; this class holds the callback types they share. On its own
 * it is an empty list: no rows, so no holder is ever asked for.
 */
public class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only reached through a subclass that shows rows without making its own holders.
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /** A tap on the row at position. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** A long press on the row at position. */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /** A tap on the child row childPosition inside the row parentPosition. */
    public interface OnChildClickListener {
        void onChildClick(int parentPosition, int childPosition);
    }

    /** A tap on a button of the row at position; view is the button, told apart by its id. */
    public interface OnButtonClickListener {
        void onButtonClick(int position, View view);
    }

    /** A tap on the row at position; type names the part tapped (a view id). */
    public interface OnOpenListener {
        void open(int position, int type);
    }

    /** A tap on child childPosition of the data group type (e.g. colours, fabrics) in row parentPosition. */
    public interface OnDataItemClickListener {
        void onDataChildClick(int parentPosition, int type, int childPosition);
    }
}
