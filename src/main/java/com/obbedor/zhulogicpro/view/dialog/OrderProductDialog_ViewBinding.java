/*
 * ButterKnife view binding for OrderProductDialog. The constructor looks up each view id under a
 * source view and assigns it to the dialog's package-visible field, and unbind sets those fields
 * back to null. ButterKnife.bind in OrderProductDialog.onCreate creates this binding after
 * setContentView, so every id must already be in the inflated layout. No click listeners are
 * attached here; the dialog sets the close icon's listener itself.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class OrderProductDialog_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the same dialog; it becomes null once unbind has run.
     */
    private OrderProductDialog target;

    @UiThread
    public OrderProductDialog_ViewBinding(OrderProductDialog target) {
        // Uses the dialog window's decor view as the search root, which holds the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderProductDialog_ViewBinding(OrderProductDialog target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another type, throws at bind time
        // with the field name in the message instead of leaving a null field.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.newChange = Utils.findRequiredViewAsType(source, R.id.newChange, "field 'newChange'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
        target.specLayout = Utils.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
        target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.size_layout, "field 'sizeLayout'", LinearLayout.class);
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
        target.materialLayout = Utils.findRequiredViewAsType(source, R.id.material_layout, "field 'materialLayout'", LinearLayout.class);
        target.hasFabric = Utils.findRequiredViewAsType(source, R.id.hasFabric, "field 'hasFabric'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.fabricLayout = Utils.findRequiredViewAsType(source, R.id.fabric_layout, "field 'fabricLayout'", LinearLayout.class);
        target.requirement = Utils.findRequiredViewAsType(source, R.id.requirement, "field 'requirement'", TextView.class);
        target.requirementLayout = Utils.findRequiredViewAsType(source, R.id.requirement_layout, "field 'requirementLayout'", LinearLayout.class);
        target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
        target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.reject_layout, "field 'rejectLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderProductDialog target = this.target;
        // A second unbind throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any repeat call.
        this.target = null;

        // Nulling the fields drops the dialog's references to its views, so the dialog must not
        // touch its views after this.
        target.iv = null;
        target.have = null;
        target.productName = null;
        target.number = null;
        target.newChange = null;
        target.price = null;
        target.count = null;
        target.close = null;
        target.spec = null;
        target.specLayout = null;
        target.size = null;
        target.sizeLayout = null;
        target.material = null;
        target.materialLayout = null;
        target.hasFabric = null;
        target.recycler = null;
        target.fabricLayout = null;
        target.requirement = null;
        target.requirementLayout = null;
        target.reject = null;
        target.rejectLayout = null;
    }
}
