/*
 * Binds MainActivity's views Butter Knife style. The constructor finds each view by id under the
 * source view, casts it into the activity's package-visible field, and gives the clickable ones a
 * debouncing listener that forwards to onViewClicked. unbind undoes all of this by nulling the
 * fields and detaching the listeners. The constructor must run before MainActivity touches any
 * bound field, which is why ButterKnife.bind follows setContentView. unbind may succeed only once,
 * because it clears target and a second call throws.
 */
package com.obbedor.zhulogicpro.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedor.zhulogicpro.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null as its already-cleared guard.
   */
  private MainActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners, even though those views
   * also live in the activity's fields.
   */
  private View homeLayoutClickView;
  private View materialLayoutClickView;
  private View mallLayoutClickView;
  private View mineLayoutClickView;
  private View relativeClickView;
  private View produceClickView;
  private View inspirationClickView;
  private View btClickView;
  private View guideLayoutClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the given class. The quoted description
    // names the field in that exception's message.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    // Clickable views are found once and reused for three things: the cast field, the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.home_layout, "field 'homeLayout' and method 'onViewClicked'");
    target.homeLayout = Utils.castView(view, R.id.home_layout, "field 'homeLayout'", LinearLayout.class);
    homeLayoutClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", ImageView.class);
    target.materialText = Utils.findRequiredViewAsType(source, R.id.material_text, "field 'materialText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.material_layout, "field 'materialLayout' and method 'onViewClicked'");
    target.materialLayout = Utils.castView(view, R.id.material_layout, "field 'materialLayout'", LinearLayout.class);
    materialLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mall = Utils.findRequiredViewAsType(source, R.id.mall, "field 'mall'", ImageView.class);
    target.mallText = Utils.findRequiredViewAsType(source, R.id.mall_text, "field 'mallText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mall_layout, "field 'mallLayout' and method 'onViewClicked'");
    target.mallLayout = Utils.castView(view, R.id.mall_layout, "field 'mallLayout'", LinearLayout.class);
    mallLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", ImageView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout, "field 'mineLayout' and method 'onViewClicked'");
    target.mineLayout = Utils.castView(view, R.id.mine_layout, "field 'mineLayout'", LinearLayout.class);
    mineLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
    target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    relativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.produce, "field 'produce' and method 'onViewClicked'");
    target.produce = Utils.castView(view, R.id.produce, "field 'produce'", TextView.class);
    produceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspiration, "field 'inspiration' and method 'onViewClicked'");
    target.inspiration = Utils.castView(view, R.id.inspiration, "field 'inspiration'", TextView.class);
    inspirationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", ImageView.class);
    btClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    guideLayoutClickView = view;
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
    MainActivity target = this.target;
    // A second unbind fails here rather than running into null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mainFrame = null;
    target.home = null;
    target.homeText = null;
    target.homeLayout = null;
    target.material = null;
    target.materialText = null;
    target.materialLayout = null;
    target.mall = null;
    target.mallText = null;
    target.mallLayout = null;
    target.mine = null;
    target.mineText = null;
    target.mineLayout = null;
    target.footer = null;
    target.relative = null;
    target.produce = null;
    target.inspiration = null;
    target.bt = null;
    target.guideLayout = null;

    // Each listener captures target, so removing it releases the activity from these views.
    homeLayoutClickView.setOnClickListener(null);
    homeLayoutClickView = null;
    materialLayoutClickView.setOnClickListener(null);
    materialLayoutClickView = null;
    mallLayoutClickView.setOnClickListener(null);
    mallLayoutClickView = null;
    mineLayoutClickView.setOnClickListener(null);
    mineLayoutClickView = null;
    relativeClickView.setOnClickListener(null);
    relativeClickView = null;
    produceClickView.setOnClickListener(null);
    produceClickView = null;
    inspirationClickView.setOnClickListener(null);
    inspirationClickView = null;
    btClickView.setOnClickListener(null);
    btClickView = null;
    guideLayoutClickView.setOnClickListener(null);
    guideLayoutClickView = null;
  }
}
