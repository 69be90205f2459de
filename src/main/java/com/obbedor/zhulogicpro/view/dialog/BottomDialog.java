/*
 * Full-width bottom sheet with two options that open UploadInspirationActivity for a collection,
 * plus a close option. ButterKnife binds the three TextViews in onCreate and routes their clicks
 * to onViewClicked. setCollectionId should be called before an option is tapped, since each option
 * passes collectionId as the "favoriteId" extra together with a "type" extra of 1 or 3.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.UploadInspirationActivity;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class BottomDialog extends Dialog {

    @BindView(R.id.takeProduct)
    TextView takeProduct;
    @BindView(R.id.takeInspiration)
    TextView takeInspiration;
    @BindView(R.id.close)
    TextView close;
    private Context context;
    /**
     * Stays 0 if setCollectionId is never called, and 0 is then sent as favoriteId.
     */
    private int collectionId;
    private Intent intent;

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bottom_dialog);
        // Binding has to follow setContentView, because the bound views come from the inflated
        // layout.
        ButterKnife.bind(this);
        setCancelable(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);

        WindowManager.LayoutParams attributes = window.getAttributes();
        Point point = DensityUtil.getScreenSize(getContext());
        // Uses the full screen x so the sheet spans the bottom edge; the height keeps the window's
        // existing value.
        attributes.width = point.x;
        window.setAttributes(attributes);
    }


    @OnClick({R.id.takeProduct, R.id.takeInspiration, R.id.close})
    public void onViewClicked(View view) {
        // Every button dismisses here first, so close needs no case of its own and simply matches
        // nothing in the switch.
        dismiss();
        switch (view.getId()) {
            case R.id.takeProduct:
                // The two cases differ only in the "type" extra: 1 here and 3 below.
                intent = new Intent(context, UploadInspirationActivity.class);
                intent.putExtra("favoriteId", collectionId);
                intent.putExtra("type", 1);
                context.startActivity(intent);
                break;

            case R.id.takeInspiration:
                intent = new Intent(context, UploadInspirationActivity.class);
                intent.putExtra("favoriteId", collectionId);
                intent.putExtra("type", 3);
                context.startActivity(intent);
                break;
        }
    }


}
