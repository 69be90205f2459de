package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.huantansheng.easyphotos.EasyPhotos;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

/**
 * Scans a QR code. A photo taken here is decoded and returned as "result_type" 1 with
 * "result_string" (2 when no code is found); an album picture goes back as its path in "result"
 * for the caller to decode. "egg" titles the screen for point-card codes.
 */
public class QRCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code);
        ((TextView) findViewById(R.id.my_title)).setText(getIntent().getBooleanExtra("egg", false) ? "扫码兑换恐龙蛋" : "扫一扫");
        findViewById(R.id.back).setOnClickListener(this);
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
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        ArrayList<String> paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
        if (paths == null || paths.isEmpty()) return;
        final Intent result = new Intent();
        if (requestCode == 2) {
            setResult(RESULT_OK, result.putExtra("result", paths.get(0)));
            finish();
            return;
        }
        CodeUtils.analyzeBitmap(paths.get(0), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String text) {
                result.putExtra("result_type", 1);
                result.putExtra("result_string", text);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                setResult(RESULT_OK, result.putExtra("result_type", 2));
                finish();
            }
        });
    }
}
