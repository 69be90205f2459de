package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.GeneralUtil;

/**
 * Why a quote failed or a product was taken down: the "reason" extra and the "time" (ms) of the
 * status change.
 */
public class RejectDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reject_detail);
        ((TextView) findViewById(R.id.my_title)).setText("原因详情");
        ((TextView) findViewById(R.id.time)).setText(GeneralUtil.FormatTimeMinute(getIntent().getLongExtra("time", 0)));
        ((TextView) findViewById(R.id.reason)).setText(GeneralUtil.formatNull(getIntent().getStringExtra("reason")));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
