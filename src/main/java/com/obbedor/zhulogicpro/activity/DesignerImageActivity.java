/*
 * Shows a fixed image with back and commit buttons. Commit opens the login screen when no access
 * token is held, and the certification form otherwise.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;

/**
 * The designer-talent page behind the home entrance: an introduction image and a button that
 * leads to designer certification (through login when signed out).
 */
public class DesignerImageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.designer_image);
        ((TextView) findViewById(R.id.my_title)).setText("设计人才");
        ((ImageView) findViewById(R.id.image)).setImageResource(R.mipmap.designer_image);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.commit) {
            // A null User.accessToken counts as signed out. This screen stays open underneath in
            // both cases, so returning lands here again.
            startActivity(new Intent(this, User.accessToken == null ? LoginActivity.class : DesignerCertificationActivity.class));
        }
    }
}
