/*
 * Binds MallFragment's view fields to views found by id under a source view, and sends clicks on
 * the message view through a debouncing listener to the fragment's onViewClicked. The constructor
 * sets all twelve fields, so the fragment can use them only after it runs. unbind nulls those
 * fields and removes the click listener, and it works once only. A second call finds target
 * already null and throws. messageView keeps the clicked view so that unbind can reach it after
 * the field on the fragment has been cleared.
 */
package com.obbedor.zhulogicpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    /**
     * Kept apart from target.message so that unbind can still detach the listener after that field
     * is nulled.
     */
    private View messageView;

    @UiThread
    public MallFragment_ViewBinding(final MallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, and the quoted text names the field in that error.
        target.eggCount = Utils.findRequiredViewAsType(source, R.id.egg_count, "field 'eggCount'", TextView.class);
        target.msgPoint = Utils.findRequiredViewAsType(source, R.id.msg_point, "field 'msgPoint'", ImageView.class);
        // Looked up as a plain View first so the same view can be both cast into the field and
        // given the listener; the text names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", RelativeLayout.class);
        messageView = view;
        // The anonymous listener captures the constructor's target, so the fragment stays
        // reachable from the view until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryRecycler'", RecyclerView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.goodRecycler = Utils.findRequiredViewAsType(source, R.id.good_recycler, "field 'goodRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallFragment target = this.target;
        // Nulling target below makes a repeated unbind fail here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eggCount = null;
        target.msgPoint = null;
        target.message = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.rootLayout = null;
        target.categoryRecycler = null;
        target.top = null;
        target.appBar = null;
        target.coordinator = null;
        target.banner = null;
        target.goodRecycler = null;

        // Without this the view's listener would keep the fragment reachable after unbind.
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
