/*
 * Binds PersonCertificationActivity's view fields to the layout by id and routes clicks on back,
 * complete and identity_type to its onViewClicked; unbind reverses all of this. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set, and
 * each lookup uses the required form. unbind works once, and a second call throws.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class PersonCertificationActivity_ViewBinding implements Unbinder {
    private PersonCertificationActivity target;

    /**
     * References to the three clickable views, kept so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view7f090062;
    private View view7f0900d0;
    private View view7f0901c8;

    @UiThread
    public PersonCertificationActivity_ViewBinding(PersonCertificationActivity target) {
        // Uses the decor view as the search root, so views anywhere in the window content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCertificationActivity_ViewBinding(final PersonCertificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090062 = view;
        // Each tap is passed to `onViewClicked`, which switches on the view id to choose the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.identity_type, "field 'identityType' and method 'onViewClicked'");
        target.identityType = Utils.castView(view, R.id.identity_type, "field 'identityType'", TextView.class);
        view7f0901c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonCertificationActivity target = this.target;
        // `target` doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and then the listeners drops the links between the views and the
        // activity, so neither keeps the other after unbind.
        target.back = null;
        target.title = null;
        target.realName = null;
        target.code = null;
        target.complete = null;
        target.identityType = null;

        view7f090062.setOnClickListener(null);
        view7f090062 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
    }
}
