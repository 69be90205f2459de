package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

/**
 * Scans a QR code, taking the photo or album picture as CameraActivity does. A photo taken here is
 * decoded and returned as "result_type" 1 with "result_string" (2 when no code is found); an album
 * picture goes back as its path in "result" for the caller to decode. "egg" titles the screen for
 * point-card codes.
 */
public class QRCodeActivity extends CameraActivity {

    @Override
    protected int layout() {
        return R.layout.qr_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.my_title)).setText(getIntent().getBooleanExtra("egg", false) ? "扫码兑换恐龙蛋" : "扫一扫");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
                result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                result.putExtra(CodeUtils.RESULT_STRING, text);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                setResult(RESULT_OK, result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED));
                finish();
            }
        });
    }
}
