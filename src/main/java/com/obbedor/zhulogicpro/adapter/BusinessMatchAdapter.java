/*
 * Feeds a ListView-style suggestion list with one text row per company, showing its entname. The
 * list is swapped whole through setBusinessList, which makes the view rebuild its rows.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Business;

import java.util.List;

/**
 * The companies matching the typed name, by name, for the invoice dialogs' suggestion popup.
 */
public class BusinessMatchAdapter extends BaseAdapter {
    private Context context;
    private List<Business> businessList;

    public BusinessMatchAdapter(Context context, List<Business> businessList) {
        this.context = context;
        this.businessList = businessList;
    }

    /**
     * Replacing the reference and notifying makes the view ask getCount and getView again, so the
     * popup follows the newest matches.
     */
    public void setBusinessList(List<Business> businessList) {
        this.businessList = businessList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return businessList.size();
    }

    @Override
    public Object getItem(int position) {
        return businessList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an id holds only while the list stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only a new one is inflated; the name is set in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.business_match_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(businessList.get(position).getEntname());
        return convertView;
    }
}
