/*
 * Runs a login screen with two routes: typing a phone number, optionally followed by a code, or
 * signing in with WeChat through ShareSDK, and both routes first require the agreement box to be
 * ticked. Results reach one Handler tagged by what: 1 carries the WeChat profile, 2 the qr_check
 * reply, 3 the user info reply and 4 the quick-login reply. Each step starts the next one by
 * sending a request tagged for the following step. A successful login is announced on EventBus
 * (plus a broadcast on the phone route), then user info is fetched and the screen closes once that
 * reply has status 200.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.LoginRequestVO;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.entity.WeChatRequest;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends Activity implements TextWatcher {

	@BindView(R.id.phone)
	EditText phone;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.weChat)
	ImageView weChat;
	@BindView(R.id.next)
	TextView next;
	@BindView(R.id.close)
	ImageView close;
	@BindView(R.id.agree_select)
	ImageView agreeSelect;
	@BindView(R.id.protocol)
	LinearLayout protocol;
	@BindView(R.id.private_policy)
	LinearLayout privatePolicy;

	/**
	 * State of the agreement checkbox; while it is false, next and weChat only show a toast.
	 */
	private boolean isAgree = false;

	/**
	 * Reused for each screen this activity starts.
	 */
	private Intent intent;
	/**
	 * Reset on each WeChat tap, so at most one WeChat result per attempt reaches qr_check.
	 */
	private int weChatResults = 0;

	/**
	 * Optional extra from the starting intent; when present it is passed to CaptchaActivity or
	 * BinderActivity and posted on EventBus after login.
	 */
	private String main;
	private Gson gson = GeneralUtil.getGsonInstance();
	private MyInputFilter myInputFilter = new MyInputFilter();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_login);
		ButterKnife.bind(this);
		AppManager.getAppManager().addActivity(this);
		main = getIntent().getStringExtra("main");
		this.phone.addTextChangedListener(this);
		// Filters run in array order, so MyInputFilter sees the input before the 30-character cap
		// is applied.
		this.phone.setFilters(new InputFilter[]{myInputFilter,new InputFilter.LengthFilter(30)});
	}

	@OnClick({R.id.agree_select, R.id.back, R.id.close, R.id.next, R.id.private_policy, R.id.protocol, R.id.weChat})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.agree_select:
				// Toggles the box; each time it is ticked on, permissions are requested again.
				if (isAgree) {
					this.agreeSelect.setImageResource(R.mipmap.cel_off);
					isAgree = false;
				} else {
					this.agreeSelect.setImageResource(R.mipmap.cel_on);
					isAgree = true;
					//动态获取权限
					GeneralUtil.initPermission(this);
				}
				break;
			case R.id.back:
				finish();
				break;
			case R.id.close:
				// Clearing the text triggers afterTextChanged, which greys out next and hides
				// close.
				this.phone.setText("");
				break;
			case R.id.next:
				if (isAgree) {
					// 19 characters: 11-digit phone number followed by the code
					if (this.phone.getText().toString().length() == 19) {
						// For a 19-character entry, substring(0,11) becomes the phone and
						// substring(11) the remaining 8 characters become the code.
						LoginRequestVO loginRequestVO = new LoginRequestVO();
						loginRequestVO.setCode(this.phone.getText().toString().substring(11));
						loginRequestVO.setPhone(this.phone.getText().toString().substring(0,11));
						loginRequestVO.setRegistrationType(3);

						// The reply comes back to the handler with what 4.
						OkHttpUtil.OkHttpPostJson(gson.toJson(loginRequestVO), "https://webapi.app.example/designer_api/account/login_quick", handler, 4, this, true);
					} else if (CheckUtil.isMobileNO(this.phone.getText().toString())) {
						intent = new Intent(this, CaptchaActivity.class);
						intent.putExtra("userPhone", this.phone.getText().toString());
						intent.putExtra("main", main);
						startActivity(intent);
					} else
						GeneralUtil.showToast(this, "请输入正确的手机号");
				} else
					GeneralUtil.showToast(this, "请勾选并同意《示例用户服务协议》和《隐私政策》");
				break;
			case R.id.private_policy:
				intent = new Intent(this, PrivateActivity.class);
				startActivity(intent);
				break;
			case R.id.protocol:
				intent = new Intent(this, ProtocolActivity.class);
				startActivity(intent);
				break;
			case R.id.weChat:
				if (isAgree) {
					// Resetting the counter lets the first result of this new attempt through
					// initData's case 1.
					weChatResults = 0;
					initWeChat();
				} else
					GeneralUtil.showToast(this, "请勾选并同意《示例用户服务协议》和《隐私政策》");
				break;
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so every message, whether from
	 * the WeChat callback or OkHttpUtil, is handled on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			initData(msg);
		}
	};

	private void initData(Message msg) {
		// Replies can arrive after the screen is gone, so messages are dropped once the activity
		// is destroyed.
		if (!LoginActivity.this.isDestroyed())
			switch (msg.what) {
				case 1:
					// only the first WeChat result is sent for checking
					if (msg.obj != null && weChatResults == 0) {
						// Incremented before the request is posted, so any further what 1 messages
						// in this attempt are ignored.
						weChatResults++;
						OkHttpUtil.OkHttpPostJson(msg.obj.toString(), "https://webapi.app.example/designer_api/account/qr_check", this.handler, 2, this,false);
					}
					break;
				case 2:
					if (msg.obj != null) {
						// If readWeChat returns null, this step ends silently.
						WeChatRequest weChatRequest = ResponseUtil.readWeChat(msg.obj.toString());
						if (weChatRequest != null) {
							// A non-empty unionid clears User.accessToken and hands the unionid
							// and main to BinderActivity; otherwise login continues only when
							// User.accessToken is non-empty.
							if (GeneralUtil.isNotEmpty(weChatRequest.getUnionid())) {
								User.accessToken = null;
								Intent intent2 = new Intent(LoginActivity.this, BinderActivity.class);
								intent2.putExtra("unionid", weChatRequest.getUnionid());
								intent2.putExtra("main", this.main);
								startActivity(intent2);
								finish();
							} else if (GeneralUtil.isNotEmpty(User.accessToken)) {

								// main is posted before "login", so subscribers receive the two
								// events in that order.
								if (main != null)
									EventBus.getDefault().post(main);
								EventBus.getDefault().post("login");

								OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/user/info", this.handler, 3, this,false);
							}
						}
					}
					break;
				case 3:
					if (msg.obj != null) {
						UserInfo userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
						if (userInfo != null && userInfo.getStatus_code() == 200) {
							// Asks AppManager to finish the LoginActivity instances it tracks, and
							// also finishes this one directly.
							AppManager.getAppManager().finishActivity(LoginActivity.class);
							finish();
						}
					}
					break;
				case 4:
					if (msg.obj != null) {
						// readLogin's result is used without a null check.
						if (ResponseUtil.readLogin(msg.obj.toString()).getStatus_code() == 200) {
							if (main != null)
								EventBus.getDefault().post(main);
							// User data is saved before the broadcast and the EventBus post that
							// announce the login.
							GeneralUtil.saveUserMessage(LoginActivity.this);

							Intent userMessage = new Intent("login");
							sendBroadcast(userMessage);
							EventBus.getDefault().post("login");

							OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/user/info", this.handler, 3, this,false);
						}
					}
					break;
			}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// With 10 characters, next stays grey and unclickable; from 11 on it is enabled, which
		// covers both the plain number and the 19-character form.
		if (this.phone.getText().length() < 11) {
			this.next.setBackgroundResource(R.drawable.round_e7e7e7_r2);
			this.next.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
			this.next.setClickable(false);
		} else {
			this.next.setBackgroundResource(R.drawable.round_black_31);
			this.next.setTextColor(ContextCompat.getColor(this, R.color.white));
			this.next.setClickable(true);
		}

		// close is shown whenever there is any text to clear.
		if (this.phone.getText().length() > 0)
			this.close.setVisibility(View.VISIBLE);
		else
			this.close.setVisibility(View.INVISIBLE);
	}

	private void initWeChat() {
		Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
		// Removing any stored authorization forces showUser to authorize with WeChat again instead
		// of reusing a cached account.
		if (weChat.isAuthValid()) {
			weChat.removeAccount(true);
		}
		weChat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
				// Only the user-info action produces a result; other completions are ignored.
				if (action == Platform.ACTION_USER_INFOR) {
					String userMessage = platform.getDb().exportData();
					if (userMessage != null) {
						WeChatRequest weChatRequest = gson.fromJson(userMessage, WeChatRequest.class);
						// Moves icon into headimgurl and copies unionid into unionId, then the
						// object is turned back into JSON to become the qr_check body.
						weChatRequest.setHeadimgurl(weChatRequest.getIcon());
						weChatRequest.setIcon(null);
						weChatRequest.setUnionId(weChatRequest.getUnionid());
						// Sending through the handler runs step 1 on the handler's thread, where
						// weChatResults is checked.
						Message mineType = new Message();
						mineType.obj = gson.toJson(weChatRequest);
						mineType.what = 1;
						handler.sendMessage(mineType);
					}
				}
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				throwable.printStackTrace();
			}

			// A cancelled authorization leaves the screen as it was.
			@Override
			public void onCancel(Platform platform, int i) {
			}
		});
		// Starts authorization and the user-info request; the outcome arrives in one of the
		// listener's callbacks.
		weChat.showUser(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate so AppManager stops tracking this screen.
		AppManager.getAppManager().removeActivity(this);
	}
}
