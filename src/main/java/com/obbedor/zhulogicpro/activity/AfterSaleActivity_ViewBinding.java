/*
 * Connects AfterSaleActivity's annotated view fields to the views in its layout and sends clicks
 * on back, custom, option and commit to onViewClicked. The one-argument constructor uses the
 * activity's decor view as the root to search. Each lookup is required, so a missing or wrongly
 * typed view fails during binding rather than later. The clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners, clear the activity's fields and
 * refuse a second call.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class AfterSaleActivity_ViewBinding implements Unbinder
{
	private AfterSaleActivity target;

	private View backView;
	private View customView;
	private View optionView;
	private View commitView;

	@UiThread
	public AfterSaleActivity_ViewBinding(AfterSaleActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
		backView = view;
		// Clicks pass through ButterKnife's debouncing listener, which drops a click that follows
		// another too quickly, so a double tap on commit sends a single request.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
		target.custom = Utils.castView(view, R.id.custom, "field 'custom'", ImageView.class);
		customView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.option, "field 'option' and method 'onViewClicked'");
		target.option = Utils.castView(view, R.id.option, "field 'option'", ImageView.class);
		optionView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		// These views are bound only as fields and get no click listener.
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
		target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
		target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
		commitView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The target is cleared first, so a repeated unbind hits the null check and throws instead
		// of clearing views that are already null.
		AfterSaleActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.custom = null;
		target.option = null;
		target.header = null;
		target.recycler = null;
		target.edit = null;
		target.gridView = null;
		target.commit = null;

		// Listeners are removed from the kept views because the activity's fields are already null
		// at this point.
		backView.setOnClickListener(null);
		backView = null;
		customView.setOnClickListener(null);
		customView = null;
		optionView.setOnClickListener(null);
		optionView = null;
		commitView.setOnClickListener(null);
		commitView = null;
	}
}
