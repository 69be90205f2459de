/*
 * Collects a phone number and hands it, together with the main and unionid extras received in the
 * intent, to CaptchaActivity. As the user types, the text watcher greys out Next below 11
 * characters and shows the clear button only when the field is not empty. Next still checks the
 * number with CheckUtil.isMobileNO, because 11 characters alone do not make a valid mobile number.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class BinderActivity extends BaseActivity implements TextWatcher
{
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.close)
	ImageView close;
	@BindView(R.id.next)
	TextView next;
	@BindView(R.id.phone)
	EditText phone;

	/**
	 * Received from the launching intent and only forwarded to CaptchaActivity, never read here.
	 */
	private String unionid;
	private String main;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.binder);
		ButterKnife.bind(this);

		main = getIntent().getStringExtra("main");
		unionid = getIntent().getStringExtra("unionid");
		
		phone.addTextChangedListener(this);
	}

	@OnClick({R.id.back, R.id.close, R.id.next})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.back:
				finish();
				break;
			case R.id.close:
				// Clearing the text fires onTextChanged, which disables Next and hides this button
				// again.
				phone.setText("");
				break;
			case R.id.next:
				if (!CheckUtil.isMobileNO(phone.getText().toString()))
				{
					GeneralUtil.showToast(this, "请输入正确的手机号");
				}
				else
				{
					Intent intent = new Intent(this, CaptchaActivity.class);
					intent.putExtra("userPhone", phone.getText().toString());
					intent.putExtra("main", main);
					intent.putExtra("unionid", unionid);
					startActivity(intent);
				}
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Reads the field itself rather than s; for example, 10 digits leave Next grey and a tap
		// on it does nothing, while the 11th digit enables it.
		if (phone.getText().length() < 11)
		{
			next.setBackgroundResource(R.drawable.round_e7e7e7_r2);
			next.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
			next.setClickable(false);
		}
		else
		{
			next.setBackgroundResource(R.drawable.round_black_31);
			next.setTextColor(ContextCompat.getColor(this, R.color.white));
			next.setClickable(true);
		}

		if (phone.getText().length() > 0)
			close.setVisibility(View.VISIBLE);
		else
			close.setVisibility(View.INVISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
