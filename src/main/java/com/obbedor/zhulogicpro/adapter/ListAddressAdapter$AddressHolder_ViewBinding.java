/*
 * Fills the view fields of a ListAddressAdapter.AddressHolder by looking each one up by id in a
 * source view, and clears them again through the ButterKnife Unbinder interface. The constructor
 * must run before unbind. Unbind works only once per instance: it nulls the stored target and
 * throws if it finds it already null.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class ListAddressAdapter$AddressHolder_ViewBinding implements Unbinder {
  private ListAddressAdapter.AddressHolder target;

  @UiThread
  public ListAddressAdapter$AddressHolder_ViewBinding(ListAddressAdapter.AddressHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the row
    // layout must contain all eight views with these types; the quoted field name appears in that
    // error.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.isDefault = Utils.findRequiredViewAsType(source, R.id.isDefault, "field 'isDefault'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAddressAdapter.AddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.isDefault = null;
    target.left = null;
    target.phone = null;
    target.detailsAddress = null;
    target.layout = null;
    target.edit = null;
    target.mainLayout = null;
  }
}
