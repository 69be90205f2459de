/*
 * Connects PersonalMessageActivity's fields to its layout and sends clicks on six views (the user,
 * sex, phone and identity rows, back and right_text) to onViewClicked. The text fields username,
 * sex, phone, identity and myTitle are looked up by type only and get no listener. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * unbind reverses every step and throws if called a second time.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class PersonalMessageActivity_ViewBinding implements Unbinder {
    private PersonalMessageActivity target;

    /**
     * One saved reference per clickable view. unbind needs them to remove listeners after the
     * target's fields have been nulled.
     */
    private View view7f090062;
    private View view7f0903af;
    private View view7f090489;
    private View view7f0902fe;
    private View view7f0901c7;
    private View view7f09036b;

    @UiThread
    public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
        // Delegates with the decor view as the search root, so the whole window content is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalMessageActivity_ViewBinding(final PersonalMessageActivity target, View source) {
        this.target = target;

        View view;
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        // The view is found once, stored in the target field cast to its declared type, and kept
        // locally so a listener can be attached to it.
        view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'onViewClicked'");
        target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
        view7f090489 = view;
        // Every listener forwards to the same `onViewClicked`, which decides the action by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
        target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
        view7f0903af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
        target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
        view7f0902fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.identity_layout, "field 'identityLayout' and method 'onViewClicked'");
        target.identityLayout = Utils.castView(view, R.id.identity_layout, "field 'identityLayout'", RelativeLayout.class);
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view7f09036b = view;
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
        PersonalMessageActivity target = this.target;
        // A non-null `target` marks the binding as live. Clearing it first makes a second unbind
        // fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eleven bound fields so the activity no longer refers to any view after unbind.
        target.username = null;
        target.userLayout = null;
        target.sex = null;
        target.sexLayout = null;
        target.phone = null;
        target.phoneLayout = null;
        target.identity = null;
        target.identityLayout = null;
        target.back = null;
        target.myTitle = null;
        target.rightText = null;

        // Listeners are removed through the saved references rather than the target's fields,
        // because those fields were just cleared.
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
        view7f0903af.setOnClickListener(null);
        view7f0903af = null;
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
        view7f090062.setOnClickListener(null);
        view7f090062 = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
    }
}
