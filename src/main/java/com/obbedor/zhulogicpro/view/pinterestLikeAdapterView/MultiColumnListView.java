/*
 * Makes a plain ListView show a grid by wrapping the caller's adapter in RowAdapter, which exposes
 * one list item per row of two. Each row is a horizontal LinearLayout. Its cells come from the
 * wrapped adapter's getView, with blank filler views when the last row isn't full. RowAdapter
 * observes the wrapped adapter and relays its change and invalidation notices, so the list
 * rebuilds its rows when the items change. setAdapter unregisters that observer before it replaces
 * the wrapper.
 */
package com.obbedor.zhulogicpro.view.pinterestLikeAdapterView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that shows its adapter's items two to a row, side by side in equal columns.
 */
public class MultiColumnListView extends ListView {

    private static final int COLUMNS = 2;

    /**
     * The tag of the blank cells that fill the last row, which are never handed to the adapter.
     */
    private static final Object BLANK = new Object();

    private RowAdapter rowAdapter;

    public MultiColumnListView(Context context) {
        super(context);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's items in rows of columns; a change to the adapter redraws the rows.
     */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        if (rowAdapter != null) {
            // Without this, the old adapter would keep notifying a wrapper that the list no longer
            // uses.
            rowAdapter.items.unregisterDataSetObserver(rowAdapter.observer);
        }
        // A null adapter clears the list.
        rowAdapter = adapter == null ? null : new RowAdapter(adapter);
        super.setAdapter(rowAdapter);
    }

    private static class RowAdapter extends BaseAdapter {

        private final ListAdapter items;
        private final DataSetObserver observer;

        RowAdapter(ListAdapter items) {
            this.items = items;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            items.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            // Rounds up: 5 items give 3 rows, and the last row holds item 4 and a blank.
            return (items.getCount() + COLUMNS - 1) / COLUMNS;
        }

        @Override
        public Object getItem(int position) {
            // Returns the row index itself; the wrapped adapter's items and ids are not exposed
            // here.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given, and otherwise creates a new one.
            LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView
                    : new LinearLayout(parent.getContext());
            for (int c = 0; c < COLUMNS; c++) {
                // Maps a cell to its item index: row 2, column 1 asks for item 5.
                int index = position * COLUMNS + c;
                View old = c < row.getChildCount() ? row.getChildAt(c) : null;
                // An identity check against BLANK tells filler cells apart from item views.
                boolean blank = old != null && old.getTag() == BLANK;
                View cell;
                if (index < items.getCount()) {
                    // The view already in this column is offered for reuse unless it is filler.
                    cell = items.getView(index, blank ? null : old, row);
                } else if (blank) {
                    cell = old;
                } else {
                    cell = new View(parent.getContext());
                    cell.setTag(BLANK);
                }
                // The row's children change only when the cell is a different view, so a reused
                // cell stays in place without being removed and added again.
                if (cell != old) {
                    if (old != null) {
                        row.removeViewAt(c);
                    }
                    // Zero width with weight 1 splits the row evenly between the two cells.
                    row.addView(cell, c, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
            }
            return row;
        }
    }
}
