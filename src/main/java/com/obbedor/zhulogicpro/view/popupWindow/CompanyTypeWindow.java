/*
 * Shows a drop-down list for choosing a company identity and remembers the chosen authId.
 * setDefaultAuthId must come before setIdentities, because setIdentities reads defaultAuthId to
 * pick the pre-selected row. With 0 the first row is selected; otherwise every row whose authId
 * matches is selected. A tap dismisses the window, writes the row's name into the TextView given
 * by setTextView, moves the select flag to that row and stores its authId for getCompanyAuthId.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.CompanyTypeAdapter;
import com.obbedor.zhulogicpro.entity.Identity;

import java.util.ArrayList;
import java.util.List;

public class CompanyTypeWindow extends PopupWindow implements BaseRecyclerViewAdapter.OnItemClickListener {

    private Activity activity;
    private RecyclerView recyclerView;
    private CompanyTypeAdapter companyTypeAdapter;
    private List<Identity> identities = new ArrayList<>();
    private TextView textView;
    private int defaultAuthId;
    private int companyAuthId;

    public CompanyTypeWindow(int width, int height, boolean focusable, Activity activity) {
        super();
        this.activity = activity;
        init(width, height, focusable);
    }

    public void setDefaultAuthId(int defaultAuthId) {
        // companyAuthId is set as well, so getCompanyAuthId returns the default even if no list
        // arrives or no row matches.
        this.defaultAuthId = defaultAuthId;
        this.companyAuthId = defaultAuthId;
    }

    public void setIdentities(List<Identity> list) {
        // The caller's list reference is kept, and its select flags are changed in place here and
        // in onItemClick.
        this.identities = list;
        if (CollUtil.isNotEmpty(identities)) {
            if (defaultAuthId == 0) {
                identities.get(0).setSelect(true);
                companyAuthId = identities.get(0).getAuthId();
            } else {
                for (Identity identity : identities) {
                    if (identity.getAuthId() == defaultAuthId) {
                        identity.setSelect(true);
                        companyAuthId = identity.getAuthId();
                    }
                }
            }
        }
        // The adapter always receives the list, even an empty one, replacing the empty list it was
        // built with.
        companyTypeAdapter.setIdentities(identities);
    }

    public int getCompanyAuthId() {
        return companyAuthId;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private void init(int width, int height, boolean focusable) {
        View view = LayoutInflater.from(activity).inflate(R.layout.type_window, null);
        this.setContentView(view);
        this.setWidth(width);
        this.setHeight(height);
        this.setFocusable(focusable);
        // Outside-touch dismissal follows the same flag as focusability.
        this.setOutsideTouchable(focusable);
        this.setBackgroundDrawable(new BitmapDrawable());

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        companyTypeAdapter = new CompanyTypeAdapter(activity, identities);
        recyclerView.setAdapter(companyTypeAdapter);
        companyTypeAdapter.setOnItemClickListener(this);
    }

    public void showAsPop(View anchor, int xoff, int yoff) {
        this.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onItemClick(int position) {
        dismiss();
        // Requires setTextView to have been called before any tap. The name is written first, then
        // every flag is cleared and only the tapped row is set.
        textView.setText(identities.get(position).getAuthName());
        for (Identity identity : identities) {
            identity.setSelect(false);
        }
        companyAuthId = identities.get(position).getAuthId();
        identities.get(position).setSelect(true);
        companyTypeAdapter.setIdentities(identities);
    }
}
