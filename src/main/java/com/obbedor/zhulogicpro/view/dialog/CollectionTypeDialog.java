/*
 * Bottom-anchored, full-width picker with three options. A click greys every TextView inside the
 * container layout, reports the clicked view's resource id to the registered OnSelectListener,
 * then turns the clicked option orange.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

//选择收藏类型
public class CollectionTypeDialog extends Dialog implements View.OnClickListener {

    private TextView all, inspiration, product;
    private LinearLayout layout;
    private OnSelectListener onSelectListener;
    private Context context;
    public CollectionTypeDialog(@NonNull Context context,  int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * The type passed in is the clicked view's id (R.id.all, R.id.inspiration or R.id.product),
     * not a separate type code, so callers compare against those ids.
     */
    public interface OnSelectListener{
        void onSelect(int type);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_dialog);
        Window window=getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(getContext()).x;
        // Only the width is set; the height comes from the layout.
        window.setAttributes(layoutParams);
        all=findViewById(R.id.all);
        product=findViewById(R.id.product);
        inspiration=findViewById(R.id.inspiration);
        layout=findViewById(R.id.layout);
        all.setOnClickListener(this);
        product.setOnClickListener(this);
        inspiration.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
      // Resetting every TextView child first keeps only the clicked option orange, as long as the
      // options sit inside layout; children that are not TextViews are left alone.
      for (int i=0;i<layout.getChildCount();i++){
          if (layout.getChildAt(i) instanceof TextView){
              ((TextView) layout.getChildAt(i)).setTextColor(ContextCompat.getColor(context,R.color.five));
          }
      }
        // Called without a null check, so a listener must be set before the dialog can be clicked;
        // it fires before the highlight changes.
        onSelectListener.onSelect(view.getId());
        switch (view.getId()){
            case R.id.all:
                all.setTextColor(ContextCompat.getColor(context,R.color.orange));
                break;
            case R.id.inspiration:
                inspiration.setTextColor(ContextCompat.getColor(context,R.color.orange));
                break;
            case R.id.product:
                product.setTextColor(ContextCompat.getColor(context,R.color.orange));
                break;
        }
    }
}
