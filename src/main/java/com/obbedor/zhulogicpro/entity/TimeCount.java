/*
 * Runs a resend countdown on a TextView: each tick disables the view and shows the seconds left,
 * and the finish callback restores the resend label and makes the view clickable again.
 */
package com.obbedor.zhulogicpro.entity;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows 59 seconds.
        textView.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setClickable(true);
    }
}
