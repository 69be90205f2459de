/*
 * Lets the user pick a rectangle of an image file and saves that region as a new JPEG. onCreate
 * decodes the file, sizes the image and the CropImageView to the same screen-wide box, and places
 * the starting frame. When complete is tapped, onClick maps the frame from display pixels back to
 * bitmap pixels, writes the crop to the cache directory and returns it. bitmap and displayWidth
 * are set in onCreate and used by onClick for that mapping.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the search image at "path". The frame starts at "rectF" (the previous crop, in display
 * pixels) or the whole image; "完成" returns the frame as "rectF" and the cropped file as
 * "imageUrl".
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {

    private CropImageView cropPanel;
    private Bitmap bitmap;
    /**
     * The width in pixels at which the image is shown. The bitmap's width divided by this converts
     * crop coordinates.
     */
    private int displayWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        ImageView image = findViewById(R.id.image);
        cropPanel = findViewById(R.id.crop_panel);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.complete).setOnClickListener(this);

        String path = getIntent().getStringExtra("path");
        // decodeFile returns null for a missing or undecodable file; in either case the screen
        // closes at once.
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            GeneralUtil.showToast(this, "图片加载失败");
            finish();
            return;
        }
        image.setImageBitmap(bitmap);
        // The image is shown at screen width; the crop panel covers exactly the shown image.
        displayWidth = DensityUtil.getScreenSize(this).x;
        // The height keeps the bitmap's aspect ratio using integer math. For example, a 2000x1500
        // bitmap on a 1080-pixel-wide screen is shown at 1080x810.
        int displayHeight = displayWidth * bitmap.getHeight() / bitmap.getWidth();
        for (View v : new View[]{image, cropPanel}) {
            v.getLayoutParams().width = displayWidth;
            v.getLayoutParams().height = displayHeight;
            v.requestLayout();
        }
        // A frame from an earlier crop uses the same display-pixel units, so it is applied
        // directly.
        RectF rectF = getIntent().getParcelableExtra("rectF");
        cropPanel.setCropRect(rectF != null ? rectF : new RectF(0, 0, displayWidth, displayHeight));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.complete) {
            // A copy, so later changes to the panel's rectangle do not alter what is returned.
            RectF rect = new RectF(cropPanel.getCropRect());
            // Example: a 2000-pixel-wide bitmap shown at 1080 gives a scale of about 1.85, so a
            // frame left edge of 540 becomes bitmap column 1000.
            float scale = (float) bitmap.getWidth() / displayWidth;
            // Left and top are clamped at 0, and width and height are cut to what remains of the
            // bitmap, so createBitmap never reads past an edge.
            int left = Math.max(0, (int) (rect.left * scale));
            int top = Math.max(0, (int) (rect.top * scale));
            int width = Math.min(bitmap.getWidth() - left, (int) (rect.width() * scale));
            int height = Math.min(bitmap.getHeight() - top, (int) (rect.height() * scale));
            // An empty frame, or one entirely off the image, leaves the screen open with no
            // result.
            if (width <= 0 || height <= 0) return;
            // The timestamp gives each crop its own file name in the app cache.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(bitmap, left, top, width, height).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("rectF", rect);
            intent.putExtra("imageUrl", file.getAbsolutePath());
            setResult(RESULT_OK, intent);
        }
        // Back and a successful complete both close the screen. Only complete sets RESULT_OK, so
        // back leaves the default canceled result.
        finish();
    }
}
