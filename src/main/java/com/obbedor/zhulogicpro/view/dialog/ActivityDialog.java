/*
 * A centered popup that shows the image of a ZhulogicActivity. Tapping the image opens
 * WebViewActivity with the entity's detail URL, share image key, title and second title, then
 * closes the popup. Tapping the close view, tapping outside or pressing back only closes it. The
 * window is two-thirds of the screen width wide, and its height is that width times ratio plus 50
 * dp.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.ZhulogicActivity;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ActivityDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private ZhulogicActivity zhulogicActivity;
    /**
     * Multiplied by the window width to get the image height, so it acts as height divided by
     * width.
     */
    private double ratio;
    private ImageView image,close;

    public ActivityDialog(@NonNull Context context, int themeResId, ZhulogicActivity zhulogicActivity, double ratio) {
        super(context, themeResId);
        this.context = context;
        this.zhulogicActivity = zhulogicActivity;
        this.ratio = ratio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // An empty BitmapDrawable draws nothing, so the theme's window background does not show
        // around the layout.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        // For example, on a 1080-pixel-wide screen, width = (int) (1080 * 0.666) = 719. With ratio
        // 1.5 and 50 dp = 150 px, height = (int) (1078.5 + 150) = 1228.
        params.height = (int) (params.width * ratio + DensityUtil.dip2px(context,50));
        window.setAttributes(params);

        image = findViewById(R.id.image);
        close = findViewById(R.id.close);

        // The alert's key is handed to Glide as the image source and center-cropped to fill the
        // view.
        Glide.with(context).load(zhulogicActivity.getAlert().getKey()).apply(new RequestOptions().centerCrop()).into(image);

        close.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.image:
                // Passes the extras WebViewActivity reads: page URL, share image, title and
                // description.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",zhulogicActivity.getDetailUrl());
                intent.putExtra("imagePath",zhulogicActivity.getShare().getKey());
                intent.putExtra("title",zhulogicActivity.getTitle());
                intent.putExtra("describe",zhulogicActivity.getSecondTitle());
                context.startActivity(intent);
                // Dismissed after startActivity so the popup is gone when the user returns.
                dismiss();
                break;
        }

    }
}
