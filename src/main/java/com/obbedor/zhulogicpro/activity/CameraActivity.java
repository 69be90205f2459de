/*
 * Offers the camera, the album or closing, then routes the one resulting image path. EasyPhotos
 * opens the camera (request 1) or a single-image album (request 2). Both return their paths under
 * the same key, so onActivityResult handles them alike without checking the request code.
 * Subclasses can swap the layout by overriding layout(), as long as it keeps the three ids.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.huantansheng.easyphotos.EasyPhotos;

import java.util.ArrayList;

/**
 * Takes a photo or picks one from the album. With an "invoice" extra the photo's "path" goes back
 * to the caller; otherwise it starts the image search (ScanningActivity).
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /** The screen's layout, holding close, take_photo and album. */
    protected int layout() {
        return R.layout.camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is called here, so an override takes effect before the click views are looked
        // up.
        setContentView(layout());
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.take_photo) {
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                    .start(1);
        } else if (v.getId() == R.id.album) {
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setPuzzleMenu(false)
                    .setCount(1)
                    .start(2);
        } else {
            // Any other view, the close button among them, closes the screen.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        ArrayList<String> paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
        // A cancel, missing data or no path leaves the screen open.
        if (paths == null || paths.isEmpty()) return;
        // Any non-null "invoice" extra, even an empty one, selects returning the path to the
        // caller.
        if (getIntent().getStringExtra("invoice") != null) {
            setResult(RESULT_OK, new Intent().putExtra("path", paths.get(0)));
        } else {
            startActivity(new Intent(this, ScanningActivity.class).putExtra("path", paths.get(0)));
        }
        // Either way, the screen closes after the first path is handed on.
        finish();
    }
}
