/*
 * Centered dialog showing one image that plays a scale animation each time the dialog is shown and
 * dismisses itself when tapped. Its window is about two thirds of the screen width.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class VipDialog extends Dialog {
    private ImageView iv;
    /**
     * Kept for the screen size lookup and animation loading in onCreate.
     */
    private Context context;
    private Animation animation;

    public VipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_dialog);
        setCancelable(true);

        //设置背景透明
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置弹窗位置
        window.setGravity(Gravity.CENTER);
        //设置窗口宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        //手机屏幕宽度*2/3
        attributes.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        window.setAttributes(attributes);

        iv = findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //初始化缩放动画
        animation = AnimationUtils.loadAnimation(context, R.anim.vip_scale);
        //动画停留在结束位置
        animation.setFillAfter(true);
        //弹窗显示时播放动画
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                iv.startAnimation(animation);
            }
        });
    }
}
