/*
 * Feeds a list of Business entries to an AdapterView, one text row per entry showing its entname.
 * getFilter supports substring search over that list. Filtering keeps a snapshot of the full list
 * in mOriginalValues, and stringList then holds the matches. A tap on a row's text reports the row
 * position within the list currently shown.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Business;

import java.util.ArrayList;
import java.util.List;

public class QrCodeAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * The list currently displayed; after filtering it is the filtered result, not the caller's
     * list.
     */
    private List<Business> stringList;
    /**
     * Full list taken on the first filter run; null until then and after setStringList.
     */
    private List<Business> mOriginalValues;
    private OnTextClickListener onTextClickListener;

    public QrCodeAdapter(Context context, List<Business> data) {
        this.context = context;
        this.stringList = data;
    }

    /**
     * Drops any snapshot so the next filter works on this new list.
     */
    public void setStringList(List<Business> stringList) {
        this.stringList = stringList;
        this.mOriginalValues = null;
        notifyDataSetChanged();
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView and its tagged ViewHolder when given one, inflating a new row only when
     * it is null.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item, null);
            holder.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.tv.setText(stringList.get(position).getEntname());

        // Reassigned on every call so a recycled row reports its current position; the listener
        // must be set before a tap.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTextClickListener.onClick(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView tv;
    }

    @Override
    public Filter getFilter() {
        // A new Filter on each call, but all of them share the same snapshot field.
        return new MyFilter();
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The first filter run snapshots the current list, and later runs filter that
            // snapshot. A narrower or wider text therefore both work, and setStringList discards
            // the snapshot so the next run takes a fresh one.
            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<Business>(stringList);
            }

            int count = mOriginalValues.size();
            ArrayList<Business> newValues = new ArrayList<Business>();

            for (int i = 0; i < count; i++) {
                Business business = mOriginalValues.get(i);
                String value = business.getEntname();
                // The match is a case-sensitive substring test. A null constraint matches nothing,
                // and entries with a null entname are always excluded. For example "Ltd" matches
                // "abc Ltd" but not "abc ltd".
                if (value != null && constraint != null && value.contains(constraint)) {
                    newValues.add(business);
                }
            }

            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list replaces the shown list, even when it is empty.
            stringList = (List<Business>) results.values;
            // With no matches the adapter reports itself invalidated instead of changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public interface OnTextClickListener {
        void onClick(int position);
    }

}
