/*
 * Binds the collection screen's views by finding each required ID under a source view and storing
 * it in the activity's fields. Clicks on back, right_text, cover_iv and commit all go to the
 * activity's onViewClicked, which tells them apart by view ID. The constructor must run before the
 * activity reads those fields. unbind releases the binding a single time, nulling the fields and
 * removing the four listeners.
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
import com.obbedor.zhulogicpro.view.RoundImageView;

/**
 * Holds the activity and the four clickable views until unbind.
 */
public class CreateOrEditCollectionActivity_ViewBinding implements Unbinder
{

    /**
     * Activity being filled in. It is set to null by unbind, which also marks the binding as
     * spent.
     */
    private CreateOrEditCollectionActivity target;

    /**
     * Kept only so unbind can detach their click listeners. Each is assigned where its listener is
     * set.
     */
    private View view2131296356;
    private View view2131297131;
    private View view2131296504;
    private View view2131296448;

    /**
     * Looks up views under the window's decor view, so the content view must already be set.
     */
    @UiThread
    public CreateOrEditCollectionActivity_ViewBinding(CreateOrEditCollectionActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrEditCollectionActivity_ViewBinding(final CreateOrEditCollectionActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296356 = view;
        // The debounced listener ignores rapid repeat clicks, so one tap on a button sends at most
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view2131297131 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cover_iv, "field 'coverIv' and method 'onViewClicked'");
        target.coverIv = Utils.castView(view, R.id.cover_iv, "field 'coverIv'", RoundImageView.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view2131296448 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // These three views are looked up and cast but get no listener.
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
        target.coverText = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'coverText'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy lets the field be cleared before any work, so a repeated unbind fails at
        // the check.
        CreateOrEditCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to the views.
        target.back = null;
        target.myTitle = null;
        target.rightText = null;
        target.name = null;
        target.description = null;
        target.coverIv = null;
        target.commit = null;
        target.descriptionText = null;
        target.coverText = null;
        target.add = null;

        // Each listener is removed before its view is dropped, releasing the listener's hold on
        // the activity through target.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131297131.setOnClickListener(null);
        view2131297131 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
    }
}
