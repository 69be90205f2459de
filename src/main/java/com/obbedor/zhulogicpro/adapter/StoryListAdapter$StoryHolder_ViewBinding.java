/*
 * Binds and releases the five views of a StoryListAdapter row holder. The constructor finds image,
 * content, imageLayout, description and layout in the source view and fails with a message naming
 * the field if an id is absent or of the wrong type. unbind nulls every field so the holder no
 * longer references the row's views.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class StoryListAdapter$StoryHolder_ViewBinding implements Unbinder {
  private StoryListAdapter.StoryHolder target;

  @UiThread
  public StoryListAdapter$StoryHolder_ViewBinding(StoryListAdapter.StoryHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryListAdapter.StoryHolder target = this.target;
    // unbind is single use. Once target is nulled, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.content = null;
    target.imageLayout = null;
    target.description = null;
    target.layout = null;
  }
}
