package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;

import java.util.List;

/**
 * One line of text per item, drawn in the highlight colour while the item is selected; a tap
 * reports the position. The option lists of the popups and filter panels extend it and only say
 * how an item reads.
 */
public abstract class SelectTextAdapter<T> extends BaseRecyclerViewAdapter<SelectTextAdapter.TextHolder> {
    protected Context context;
    protected List<T> list;
    private OnItemClickListener onItemClickListener;

    SelectTextAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The text shown for item. */
    abstract String getText(T item);

    /** Whether item is drawn as selected; nothing is by default. */
    boolean isSelect(T item) {
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Keeps the given list (not a copy) and redraws every row. */
    void setItems(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(context).inflate(R.layout.select_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        T item = list.get(position);
        holder.text.setText(getText(item));
        holder.text.setTextColor(ContextCompat.getColor(context, isSelect(item) ? R.color.color_e56a69 : R.color.text_black));
        // Only with a listener: a grid that handles taps itself (AdapterView) must still get them.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView text;

        TextHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
