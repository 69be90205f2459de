/*
 * Shows the image named by the "path" extra, draws a frame over it and slides a scanning bar down
 * through that frame, then opens SearchResultActivity with the same path. Glide loads the image
 * into a SimpleTarget. Its onResourceReady callback fits the bitmap to the screen width, works out
 * the frame bounds, adds the frame and bar views, and uses the handler to start the animator 300
 * ms later. This activity is itself the animator's listener, and only the end callback does any
 * work. When the path is null nothing loads and the close button is the only action.
 */
package com.obbedor.zhulogicpro.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RectFView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ScanningActivity extends BaseActivity implements View.OnClickListener, Animator.AnimatorListener {
    private ImageView close;
    private RelativeLayout layout;
    private ImageView image, scanning;
    private RectFView rectFView;
    /**
     * display_height is the bitmap's height once it is scaled to the screen width, not the
     * screen's height.
     */
    private int display_width, display_height;
    /**
     * Frame bounds in pixels, inset from the scaled image; the bar animation also reuses top and
     * bottom.
     */
    private int left, top, right, bottom;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and onDestroy can remove them.
     */
    private Handler handler = new Handler();
    private String imagePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning);

        close = findViewById(R.id.close);
        layout = findViewById(R.id.layout);
        image = findViewById(R.id.image);

        close.setOnClickListener(this);

        imagePath = getIntent().getStringExtra("path");

        if (imagePath != null) {
            // The resource may arrive as a Bitmap or as a BitmapDrawable; any other type leaves
            // bitmap null and nothing is drawn or animated.
            SimpleTarget target = new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    Bitmap bitmap = null;

                    if (resource instanceof Bitmap) {
                        bitmap = (Bitmap) resource;
                    } else if (resource instanceof BitmapDrawable) {
                        BitmapDrawable drawable = (BitmapDrawable) resource;
                        bitmap = drawable.getBitmap();
                    }

                    if (bitmap != null) {
                        image.setImageBitmap(bitmap);

                        display_width = DensityUtil.getScreenSize(ScanningActivity.this).x;
                        // The usable height is the screen height minus the status bar; the scaled
                        // image is centred vertically within it.
                        int display_hei = DensityUtil.getScreenSize(ScanningActivity.this).y - DensityUtil.getStatusHeight(ScanningActivity.this);

                        // Multiplying before dividing keeps integer precision; with a 1080 px wide
                        // screen and a 2000x1500 bitmap this gives 1080*1500/2000 = 810.
                        display_height = display_width * bitmap.getHeight() / bitmap.getWidth();


                        rectFView = new RectFView(ScanningActivity.this);
                        rectFView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                        left = DensityUtil.dip2px(ScanningActivity.this, 15);
                        // If display_hei is 1800 and 15dp is 45px, the centring offset is
                        // (1800-810)/2 = 495, so top = 540 and bottom = 495+810-45 = 1260.
                        top = (display_hei - display_height) / 2 + DensityUtil.dip2px(ScanningActivity.this, 15);
                        right = display_width - DensityUtil.dip2px(ScanningActivity.this, 15);
                        bottom = (display_hei - display_height) / 2 + display_height - DensityUtil.dip2px(ScanningActivity.this, 15);

                        rectFView.setSize(left, top, right, bottom);

                        layout.addView(rectFView);


                        scanning = new ImageView(ScanningActivity.this);
                        // The bar is 30dp narrower than the screen, matching the frame's two 15dp
                        // insets, and 60dp tall.
                        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(display_width - DensityUtil.dip2px(ScanningActivity.this, 30),
                                DensityUtil.dip2px(ScanningActivity.this, 60));
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        scanning.setLayoutParams(params);
                        scanning.setBackgroundResource(R.mipmap.scanning);
                        layout.addView(scanning);


                        // The bar's top edge travels from top to bottom minus 60dp, so its lower
                        // edge stops on the frame's bottom; in the example it moves from 540 to
                        // 1080 (if 60dp is 180px) over 2000 ms.
                        ObjectAnimator animatorOut1 = ObjectAnimator.ofFloat(scanning, "translationY", top, bottom - DensityUtil.dip2px(ScanningActivity.this, 60));
                        animatorOut1.setDuration(2000);
                        animatorOut1.addListener(ScanningActivity.this);


                        // The 300 ms delayed start goes through the handler so that onDestroy can
                        // drop it before it runs.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animatorOut1.start();
                            }
                        }, 300);
                    }


                }
            };


            // Memory and disk caching are both off, so the file at the path is decoded fresh on
            // every visit.
            Glide.with(this).load(imagePath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(target);
        }


    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation can end after the activity is destroyed; this check stops a search screen
        // from opening for a closed scan. This activity does not finish itself, so it stays on the
        // back stack.
        if (!isDestroyed()) {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("imageUrl", imagePath);
            startActivity(intent);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the pending start; an animator that is already running is not cancelled
        // here.
        handler.removeCallbacksAndMessages(null);
    }
}
