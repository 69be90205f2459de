/*
 * Gives fragment-hosting screens shared lifecycle duties. On create, each instance registers
 * itself with AppManager and registers a "refreshUserMsg" receiver; on destroy it undoes both.
 * User info is requested on every resume while an access token is set, and on every refresh
 * broadcast whether or not a token is set. Both replies land in the same handler as code 1.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

/**
 * BaseActivity for screens that host support fragments: registered with AppManager, listens for
 * "refreshUserMsg", and re-fetches user info when resumed.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private static final String USER_INFO_URL = "https://webapi.shop.example/designer_api/user/info";

    /**
     * Created per instance in onCreate; unregisterReceiver in onDestroy needs this same object.
     */
    private RefreshUserBroadcast refreshUserBroadcast;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the user-info reply. A 200 status passes the phone number to initUdesk.
            if (msg.what == 1 && msg.obj != null) {
                UserInfo info = ResponseUtil.readUserMessage(msg.obj.toString());
                if (info != null && info.getStatus_code() == 200) {
                    GeneralUtil.initUdesk(info.getPhone(), BaseFragmentActivity.this);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        refreshUserBroadcast = new RefreshUserBroadcast();
        registerReceiver(refreshUserBroadcast, new IntentFilter("refreshUserMsg"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so none reaches handleMessage after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(refreshUserBroadcast);
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request while the access token is empty.
        if (GeneralUtil.isNotEmpty(User.accessToken)) {
            OkHttpUtil.OkHttpGet(USER_INFO_URL, handler, 1, this, false);
        }
    }

    /**
     * An inner class, so it can reach handler and the enclosing activity.
     */
    private class RefreshUserBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            OkHttpUtil.OkHttpGet(USER_INFO_URL, handler, 1, BaseFragmentActivity.this, false);
        }
    }
}
