/*
 * Fills a NoticeHolder's title, content, time, count and layout fields from an item view by id,
 * and clears them on unbind. A view that is missing or has the wrong type fails the constructor
 * with an error that names the field.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class MessageCenterAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.NoticeHolder target;

  @UiThread
  public MessageCenterAdapter$NoticeHolder_ViewBinding(MessageCenterAdapter.NoticeHolder target,
      View source) {
    this.target = target;

    // Views are resolved inside source only, so every id must exist in the notice item layout.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.NoticeHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.content = null;
    target.time = null;
    target.count = null;
    target.layout = null;
  }
}
