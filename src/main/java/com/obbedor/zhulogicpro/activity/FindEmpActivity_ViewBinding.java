/*
 * Connects FindEmpActivity's annotated fields to views in its layout and forwards clicks to
 * onViewClicked, in the form ButterKnife.bind uses. The constructor looks up each id under the
 * source view and assigns the typed view to the activity field. For the five clickable ids it also
 * keeps its own reference, so unbind can detach the listener later. unbind nulls every field and
 * listener and may run only once per binding.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindEmpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private FindEmpActivity target;

    /**
     * Hold the five clickable views so unbind can remove their listeners after the activity's own
     * fields are nulled.
     */
    private View view7f090062;
    private View view7f090368;
    private View view7f090382;
    private View view7f09038a;
    private View view7f090418;

    @UiThread
    public FindEmpActivity_ViewBinding(FindEmpActivity target) {
        // Uses the window's decor view as the search root, so every id in the content layout set
        // in onCreate can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindEmpActivity_ViewBinding(final FindEmpActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails with this description if the id is absent, and castView checks
        // that the view has the declared type before it is assigned.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090062 = view;
        // The debouncing listener ignores a click that arrives right after another one; all five
        // listeners forward to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one call and need no stored
        // reference.
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'addressIv'", ImageView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.screenIv = Utils.findRequiredViewAsType(source, R.id.screen_iv, "field 'screenIv'", ImageView.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
        target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        view7f090382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mainHeader = Utils.findRequiredViewAsType(source, R.id.main_header, "field 'mainHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
        target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
        view7f09038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        view7f090418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchHeader = Utils.findRequiredViewAsType(source, R.id.search_header, "field 'searchHeader'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindEmpActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as finished before the fields are released.
        this.target = null;

        target.back = null;
        target.myTitle = null;
        target.rightImg = null;
        target.address = null;
        target.addressIv = null;
        target.addressLayout = null;
        target.screenIv = null;
        target.screen = null;
        target.screenLayout = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.mainHeader = null;
        target.searchBack = null;
        target.text = null;
        target.searchHeader = null;
        target.emptyLayout = null;

        // Removing the listeners drops the anonymous classes, which capture target, so the views
        // no longer keep the activity reachable.
        view7f090062.setOnClickListener(null);
        view7f090062 = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
        view7f090382.setOnClickListener(null);
        view7f090382 = null;
        view7f09038a.setOnClickListener(null);
        view7f09038a = null;
        view7f090418.setOnClickListener(null);
        view7f090418 = null;
    }
}
