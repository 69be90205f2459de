/*
 * Binds an activity's layout views to its fields and routes their clicks. The constructor looks up
 * each view by resource id in a root view, casts it, stores it in the target's field, and attaches
 * a click listener to four of them. It also keeps those four views so that unbind can detach their
 * listeners later. Unbind must follow binding exactly once; it then clears every field it set.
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

public class OfflineTransferActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private OfflineTransferActivity target;

    /**
     * This field and the three below keep the clickable views, so unbind can remove their
     * listeners without looking them up again.
     */
    private View view7f090357;

    private View view7f0902ff;

    private View view7f09012f;

    private View view7f09010a;

    @UiThread
    public OfflineTransferActivity_ViewBinding(OfflineTransferActivity target) {
        // Uses the window's decor view as the root, so id lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineTransferActivity_ViewBinding(final OfflineTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090357 = view;
        // The debouncing listener calls doClick only for clicks it lets through, so rapid repeat
        // taps are filtered before reaching the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method, passing itself so the activity can
                // branch on which one was tapped.
                target.onViewClicked(v);
            }
        });
        // Lookup and cast in one step; a view of the wrong widget type throws here rather than
        // failing later.
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        view7f0902ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bankUserName = Utils.findRequiredViewAsType(source, R.id.bankUserName, "field 'bankUserName'", TextView.class);
        target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.codeRemark = Utils.findRequiredViewAsType(source, R.id.code_remark, "field 'codeRemark'", TextView.class);
        // Only this view is bound as an EditText; the text views around it are bound as TextView.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
        view7f09012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view7f09010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OfflineTransferActivity target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity's views be freed after unbind.
        target.back = null;
        target.myTitle = null;
        target.rightImg = null;
        target.bankUserName = null;
        target.bankAccount = null;
        target.bankName = null;
        target.code = null;
        target.codeRemark = null;
        target.edit = null;
        target.copy = null;
        target.commit = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener.
        view7f090357.setOnClickListener(null);
        view7f090357 = null;
        view7f0902ff.setOnClickListener(null);
        view7f0902ff = null;
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f09010a.setOnClickListener(null);
        view7f09010a = null;
    }
}
