/*
 * Shows a list of product detail entries in a dialog anchored to the bottom of the screen,
 * spanning the full screen width and two thirds of its height. The list is supplied at
 * construction and is handed to a ServiceAdapter when onCreate builds the view.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ServiceAdapter;
import com.obbedor.zhulogicpro.entity.ProductVO;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.List;

public class ServiceDialog extends Dialog {

    private Context context;
    private List<ProductVO.DetailPageResponseVOSBean> list;
    private ListView listView;

    public ServiceDialog(@NonNull Context context, int themeResId, List<ProductVO.DetailPageResponseVOSBean> list) {
        super(context, themeResId);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // An empty BitmapDrawable draws nothing, replacing the default dialog background.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenSize(getContext()).x;
        // Multiplying before dividing keeps integer precision: a height of 1920 px gives 1920*2/3
        // = 1280, whereas 2/3 on its own would be 0.
        params.height = DensityUtil.getScreenSize(getContext()).y * 2 / 3;
        window.setAttributes(params);
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ServiceAdapter(context, list, 2));
    }
}
