/*
 * Connects the upload screen's layout views to fields on UploadInspirationActivity and sends
 * clicks on seven of them to its one onViewClicked method. The two-argument constructor looks
 * views up from a given root, and the one-argument form uses the activity's window decor view as
 * that root. Each clickable view is also kept in a private field here so that unbind can later
 * detach its listener. unbind may run only once per instance, since it clears target and throws on
 * a second call.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class UploadInspirationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private UploadInspirationActivity target;

  /**
   * Kept only so unbind can remove the click listener; the six fields below follow the same
   * pattern, each holding one clickable view found in the constructor.
   */
  private View view7f090062;

  private View view7f09036b;

  private View view7f090208;

  private View view7f090373;

  private View view7f090103;

  private View view7f09002d;

  private View view7f0900c0;

  @UiThread
  public UploadInspirationActivity_ViewBinding(UploadInspirationActivity target) {
    // Searching from the decor view covers the whole window content, so this form only finds the
    // views once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadInspirationActivity_ViewBinding(final UploadInspirationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the searched views, and the quoted text
    // describes the field and method in that error; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090062 = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, so a double tap calls onViewClicked once; the activity tells the seven views apart
    // by id inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read, not clicked, are looked up and type-checked in one call and get no
    // listener field here.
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
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", RoundImageView.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.inspirationLayout = Utils.findRequiredViewAsType(source, R.id.inspiration_layout, "field 'inspirationLayout'", LinearLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", EditText.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.routine, "field 'routine' and method 'onViewClicked'");
    target.routine = Utils.castView(view, R.id.routine, "field 'routine'", TextView.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", TextView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sizeRecycler = Utils.findRequiredViewAsType(source, R.id.size_recycler, "field 'sizeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addSize, "field 'addSize' and method 'onViewClicked'");
    target.addSize = Utils.castView(view, R.id.addSize, "field 'addSize'", ImageView.class);
    view7f09002d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selfLayout = Utils.findRequiredViewAsType(source, R.id.self_layout, "field 'selfLayout'", LinearLayout.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view7f0900c0 = view;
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
    UploadInspirationActivity target = this.target;
    // A second call finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity and any later unbind is
    // rejected.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; activity code that
    // reads these fields after this point gets null.
    target.back = null;
    target.myTitle = null;
    target.rightText = null;
    target.iv = null;
    target.edit = null;
    target.title = null;
    target.inspirationLayout = null;
    target.productName = null;
    target.material = null;
    target.productLayout = null;
    target.routine = null;
    target.custom = null;
    target.sizeRecycler = null;
    target.addSize = null;
    target.selfLayout = null;
    target.addImg = null;
    target.commit = null;

    // Each stored view loses its listener because the anonymous listener holds the activity and
    // would otherwise keep it reachable from the view.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f09002d.setOnClickListener(null);
    view7f09002d = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
