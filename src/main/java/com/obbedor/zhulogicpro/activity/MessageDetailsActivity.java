/*
 * Reads the serialized MyMessage from the "msg" extra and fills the time and content views.
 * Without the extra, only the title and the back button, which finishes the screen, are set up.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MyMessage;
import com.obbedor.zhulogicpro.util.GeneralUtil;

/**
 * Shows one notice passed in as "msg": its time and full text. The list marks it read.
 */
public class MessageDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_details);
        ((TextView) findViewById(R.id.my_title)).setText("通知详情");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The cast assumes the caller put a MyMessage under "msg". A missing extra gives null,
        // which is checked below.
        MyMessage msg = (MyMessage) getIntent().getSerializableExtra("msg");
        if (msg != null) {
            ((TextView) findViewById(R.id.time)).setText(GeneralUtil.FormatTimeMinute(msg.getCreate_time()));
            ((TextView) findViewById(R.id.content)).setText(msg.getContent());
        }
    }
}
