/*
 * Binds BottomDialog's three buttons to its fields and to its click handler, and undoes that on
 * unbind. For each id, the constructor finds the required view in the source view and casts it to
 * TextView. It stores the view in the dialog and in this object, then attaches a debouncing
 * listener that forwards to onViewClicked. unbind clears the dialog fields and detaches the
 * listeners through the views kept here; a second unbind throws.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class BottomDialog_ViewBinding implements Unbinder {
    private BottomDialog target;

    private View takeProductView;
    private View takeInspirationView;
    private View closeView;

    @UiThread
    public BottomDialog_ViewBinding(BottomDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set, as BottomDialog.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BottomDialog_ViewBinding(final BottomDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming this field and method when R.id.takeProduct is
        // absent from the layout; castView fails likewise if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.takeProduct, "field 'takeProduct' and method 'onViewClicked'");
        target.takeProduct = Utils.castView(view, R.id.takeProduct, "field 'takeProduct'", TextView.class);
        takeProductView = view;
        // DebouncingOnClickListener drops clicks arriving before it re-enables itself on the main
        // thread, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.takeInspiration, "field 'takeInspiration' and method 'onViewClicked'");
        target.takeInspiration = Utils.castView(view, R.id.takeInspiration, "field 'takeInspiration'", TextView.class);
        takeInspirationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.takeProduct = null;
        target.takeInspiration = null;
        target.close = null;

        // Listeners are removed through the stored views because the dialog's fields were just
        // cleared.
        takeProductView.setOnClickListener(null);
        takeProductView = null;
        takeInspirationView.setOnClickListener(null);
        takeInspirationView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
