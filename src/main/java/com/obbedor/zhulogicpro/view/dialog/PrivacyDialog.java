/*
 * Centered, non-cancelable consent dialog that asks for agreement to the service agreement and the
 * privacy policy. onCreate sets the window to four fifths of the screen width and turns two fixed
 * character ranges of the privacy2 string into colored links, each opening an activity with the
 * full text. Agree stores a flag in the "privacy" SharedPreferences file, requests permissions and
 * moves the host activity on to LoadingActivity. Disagree finishes the tracked activities and ends
 * the process.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.LoadingActivity;
import com.obbedor.zhulogicpro.activity.PrivateActivity;
import com.obbedor.zhulogicpro.activity.ProtocolActivity;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

public class PrivacyDialog extends Dialog {
    @BindView(R.id.privacy_text)
    TextView privacyText;
    @BindView(R.id.disagree)
    TextView disagree;
    @BindView(R.id.agree)
    TextView agree;

    private Activity activity;

    public PrivacyDialog(@NonNull Context context, int theme_Dialog) {
        super(context, theme_Dialog);
        // The context must be an Activity, because the dialog uses it to start and finish
        // activities and to read preferences and resources.
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        ButterKnife.bind(this);
        // Back presses and outside touches cannot close the dialog, so the user has to pick agree
        // or disagree.
        setCancelable(false);
        Window win = this.getWindow();
        win.setBackgroundDrawable(new BitmapDrawable());
        //窗口
        win.setGravity(Gravity.CENTER);
        //获取LayoutParams对象
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口大小
        params.width = DensityUtil.getScreenSize(getContext()).x * 4 / 5;
        //设置
        win.setAttributes(params);
        List<String> list = new ArrayList<>();
        list.add("《示例服务协议》");
        list.add("《隐私政策》");
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(activity.getResources().getText(R.string.privacy2).toString());
        // The offsets are character positions in privacy2, with an exclusive end: index 0 covers 2
        // to 10 and index 1 covers 13 to 16. A string shorter than 17 characters makes setSpan
        // throw, and any change to the text needs new offsets.
        span.setSpan(new Clickable(0), 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new Clickable(1), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(span);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_e56a69));
        span.setSpan(colorSpan1, 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan1,13,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the color spans and the movement method are in place, so the displayed
        // text carries them.
        privacyText.setText(span);
    }

    @OnClick({R.id.agree, R.id.disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree:
                dismiss();
                // commit writes synchronously, so the agreement is stored under the key "privacy"
                // before the activity switch.
                SharedPreferences share = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("privacy", "privacy");
                editor.commit();
                GeneralUtil.initPermission(activity);
                Intent intent = new Intent(activity, LoadingActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.loading_in, R.anim.loading_out);
                // Finishing the host activity takes it off the back stack, so pressing back in
                // LoadingActivity does not return here.
                activity.finish();
                break;
            case R.id.disagree:
                dismiss();
                // Every activity that AppManager tracks is finished before System.exit(0) ends the
                // process.
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
                break;
        }
    }
    /**
     * Link span for one title: index 0 opens ProtocolActivity, and any other value opens
     * PrivateActivity.
     */
    class Clickable extends ClickableSpan {
        private int index;

        public Clickable(int index) {
            this.index = index;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link styling with the fixed color_e56a69 and no underline.
            ds.setColor(ContextCompat.getColor(activity, R.color.color_e56a69));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (index == 0) {
                Intent intent = new Intent(activity, ProtocolActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PrivateActivity.class);
                activity.startActivity(intent);
            }
        }
    }

}
