/*
 * Runs the login resend countdown on a TextView. init builds one lasting CaptchaTime.startTime ms
 * that ticks once per second. Each tick greys the view out and shows the seconds left, and
 * onFinish restores the resend label, white text, the dark background and clicking.
 */
package com.obbedor.zhulogicpro.entity;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;

public class TimeCountLogin extends CountDownTimer {
    private TextView textView;
    public TimeCountLogin(long millisInFuture, long countDownInterval,TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView=textView;
    }

    /**
     * A countdown of CaptchaTime.startTime ms, ticking each second, on textView; start() runs it.
     */
    public static TimeCountLogin init(TextView textView) {
        return new TimeCountLogin(CaptchaTime.startTime, 1000L, textView);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors the seconds, so 4999 ms left shows 4.
        textView.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999999));
        textView.setBackgroundResource(R.drawable.round_e7e7e7_r2);
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setClickable(true);
        // Text color and background are reset here because onTick replaced them; without this the
        // view would keep the disabled look after it becomes clickable.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        textView.setBackgroundResource(R.drawable.round_black_31);
    }
}
