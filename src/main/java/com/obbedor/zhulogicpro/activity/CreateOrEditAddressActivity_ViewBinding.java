/*
 * Binds the address-editing activity's views by finding each required ID under a source view,
 * casting it, and storing it in the activity's fields. Clicks on back, location, switchView and
 * complete all go to the activity's one onViewClicked method, which must tell them apart by view
 * ID. The constructor has to run before the activity reads those fields. unbind undoes the binding
 * a single time, clearing the fields and detaching the four listeners kept in this object's view
 * fields.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.SwitchView;

/**
 * Holds the activity and the clickable views for as long as the binding lasts.
 */
public class CreateOrEditAddressActivity_ViewBinding implements Unbinder
{

    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null marks the binding
     * as released.
     */
    private CreateOrEditAddressActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners later. Each one is
     * assigned at the point where its listener is attached.
     */
    private View view2131296356;
    private View view2131297143;
    private View view2131297521;
    private View view2131296426;

    /**
     * Searches the whole window through its decor view, so the activity's content must already be
     * set.
     */
    @UiThread
    public CreateOrEditAddressActivity_ViewBinding(CreateOrEditAddressActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an ID is absent under source or the
     * view has the wrong type, and the quoted text names the field in that error.
     */
    @UiThread
    public CreateOrEditAddressActivity_ViewBinding(final CreateOrEditAddressActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296356 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
        view2131297143 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressEdit'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.defaultText = Utils.findRequiredViewAsType(source, R.id.default_text, "field 'defaultText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switchView, "field 'switchView' and method 'onViewClicked'");
        target.switchView = Utils.castView(view, R.id.switchView, "field 'switchView'", SwitchView.class);
        view2131297521 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
        view2131296426 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copying target to a local lets the field be nulled straight away, so a second unbind
        // fails at the check instead of clearing twice.
        CreateOrEditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.back = null;
        target.myTitle = null;
        target.location = null;
        target.addressEdit = null;
        target.name = null;
        target.phone = null;
        target.defaultText = null;
        target.switchView = null;
        target.defaultAddress = null;
        target.complete = null;

        // Removing each listener releases the anonymous listener, which holds the activity through
        // target. After that the stored view is dropped.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297521.setOnClickListener(null);
        view2131297521 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
    }
}
