/*
 * Fetches the user's designer-certification record when the screen is created and shows its reason
 * text once the reply reaches the handler as code 1. Both buttons close the screen. Commit first
 * opens the certification form, passing along this screen's "userInfo" extra unchanged.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.IdentityVerifyIndividualVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.reflect.TypeToken;

/**
 * Result of a rejected designer certification (status 3): shows the review's reason and lets the
 * user apply again with the form, which receives the "userInfo" this screen was given.
 */
public class DesignerResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before the request starts, so it is in place when the handler writes to it.
     */
    private TextView reason;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies with another code or no body, or ones that arrive after destruction, are
            // ignored.
            if (msg.what == 1 && msg.obj != null && !isDestroyed()) {
                ApiResult<IdentityVerifyIndividualVO> apiResult = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                        new TypeToken<ApiResult<IdentityVerifyIndividualVO>>() {}.getType());
                // A reply that fails to parse or has no data leaves the reason view as laid out.
                if (apiResult != null && apiResult.getData() != null) {
                    reason.setText(GeneralUtil.formatNull(apiResult.getData().getReason()));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.designer_result);
        ((TextView) findViewById(R.id.my_title)).setText("设计师认证");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        reason = findViewById(R.id.reason);
        OkHttpUtil.OkHttpGet("https://webapi.designer-platform.example/designer_api/auth/designer", handler, 1, this, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commit) {
            Intent intent = new Intent(this, DesignerCertificationActivity.class);
            // The extra is forwarded even when it is absent, in which case the form gets a null
            // "userInfo".
            intent.putExtra("userInfo", getIntent().getSerializableExtra("userInfo"));
            startActivity(intent);
        }
        // Back and commit both finish, so this screen is not returned to after the form opens.
        finish();
    }
}
