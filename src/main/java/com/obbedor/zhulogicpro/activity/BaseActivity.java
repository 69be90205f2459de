/*
 * Base activity that registers each instance with AppManager and re-fetches user info on every
 * resume while an access token is set, and also whenever a "refreshUserMsg" broadcast arrives. A
 * reply with what 1 and status 200 passes the user's phone to GeneralUtil.initUdesk. onDestroy
 * reverses the setup from onCreate.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

public class BaseActivity extends Activity
{
	private RefreshUserBroadcast refreshUserBroadcast;

	/**
	 * Private to this class, so subclasses that declare their own handler do not receive these
	 * user-info replies.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == 1&& msg.obj != null)
			{
				UserInfo info = ResponseUtil.readUserMessage(msg.obj.toString());
				if(info != null && info.getStatus_code() == 200)
				{
					GeneralUtil.initUdesk(info.getPhone(), BaseActivity.this);
				}
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppManager.getAppManager().addActivity(this);
		refreshUserBroadcast = new RefreshUserBroadcast();
		registerReceiver(refreshUserBroadcast, new IntentFilter("refreshUserMsg"));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Clears pending replies so that none is handled after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		// Pairs with the registration in onCreate; each instance registers and unregisters its own
		// receiver.
		unregisterReceiver(refreshUserBroadcast);

		AppManager.getAppManager().removeActivity(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if(GeneralUtil.isNotEmpty(User.accessToken))
		{
			OkHttpUtil.OkHttpGet("https://webapi.shop.example/designer_api/user/info", handler,1,this, false);
		}
	}

	private class RefreshUserBroadcast extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			OkHttpUtil.OkHttpGet("https://webapi.shop.example/designer_api/user/info", handler,1,BaseActivity.this, false);
		}
	}
}
