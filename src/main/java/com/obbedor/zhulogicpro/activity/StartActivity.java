package com.obbedor.zhulogicpro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.view.dialog.PrivacyDialog;

/**
 * The launcher. Until the "privacy" preference holds the consent, it shows PrivacyDialog, which
 * stores it and opens the guide pages (LoadingActivity), or closes the app; once consent is
 * stored, it goes straight on to MainActivity. The session that GeneralUtil.saveUserMessage stored
 * at the last login is taken up again first.
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences session = getSharedPreferences("user", Context.MODE_PRIVATE);
        User.accessToken = session.getString("accessToken", null);
        User.tokenType = session.getString("tokenType", null);
        User.userId = session.getInt("userId", 0);
        User.expires = session.getLong("expires", 0);
        if (getSharedPreferences("privacy", Context.MODE_PRIVATE).getString("privacy", null) == null) {
            new PrivacyDialog(this, R.style.remind_dialog).show();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("start", true);
            startActivity(intent);
            finish();
        }
    }
}
