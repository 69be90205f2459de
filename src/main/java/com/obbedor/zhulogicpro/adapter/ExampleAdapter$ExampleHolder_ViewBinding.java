/*
 * Fills the four view fields of an example row holder from its item view and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor creates this binding, and unbind drops the
 * holder reference before nulling each field.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class ExampleAdapter$ExampleHolder_ViewBinding implements Unbinder {
  private ExampleAdapter.ExampleHolder target;

  @UiThread
  public ExampleAdapter$ExampleHolder_ViewBinding(ExampleAdapter.ExampleHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the source view or the view is not
    // of the given class, and it names the field in the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.readCount, "field 'readCount'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleAdapter.ExampleHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
    target.readCount = null;
    target.layout = null;
  }
}
