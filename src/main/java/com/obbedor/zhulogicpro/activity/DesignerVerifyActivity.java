package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obbedor.zhulogicpro.R;

/**
 * Shown after a phone is bound to a designer account that is not yet a member: offers designer
 * certification, or skips it and goes where the binding would have gone ("main": the mine tab).
 */
public class DesignerVerifyActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.designer_verify);
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commit) {
            startActivity(new Intent(this, DesignerCertificationActivity.class));
        } else if (getIntent().getStringExtra("main") != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("login", 3);
            startActivity(intent);
        }
        finish();
    }
}
