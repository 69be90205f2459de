/*
 * Lets the user type an exchange code and check it with the server. Commit with an empty field
 * shows a centered toast. Otherwise the code is sent by GET, and on a 200 status the handler calls
 * the listener's onReminderCommit when the returned data flag is true, or shows the server's
 * message when it is not. Cancel just dismisses, and the dialog stays open after a commit.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

/**
 * @描述 兑换码
 */
public class ExchangeCodeDialog extends Dialog implements View.OnClickListener{
    private EditText code;
    private TextView dialog_commit, dialog_cancel;
    /**
     * Created on first use and then reused by changing its text, so every later message goes
     * through the same toast.
     */
    private Toast toast;
    private Context context;

    /**
     * Typed from RemindDialog; only onReminderCommit is called, and it must be set before a
     * successful check returns.
     */
    private RemindDialog.OnReminderClickListener onReminderClickListener;
    public ExchangeCodeDialog(@NonNull Context context, int theme){
        super(context, theme);
        this.context = context;
    }

    public void setOnReminderClickListener(RemindDialog.OnReminderClickListener onReminderClickListener){
        this.onReminderClickListener = onReminderClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_vip);
        setCancelable(true);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set, to two thirds of the screen; the height stays as the theme and
        // layout give it.
        lp.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        window.setAttributes(lp);

        code = findViewById(R.id.code);
        dialog_commit = findViewById(R.id.dialog_commit);
        dialog_cancel = findViewById(R.id.dialog_cancel);

        dialog_commit.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                if(msg.obj != null){
                    if(msg.obj != null){
                        Status s = ResponseUtil.responseStatus(msg.obj.toString());
                        if(s != null && s.getStatus_code() == 200){
                            // A 200 status with a false data flag counts as a rejection: its
                            // message is shown if present, and otherwise nothing happens.
                            if(s.isData()){
                                onReminderClickListener.onReminderCommit();
                            }else if(s.getMessage() != null){
//                            弹出信息
                                if(toast == null){
                                    toast = Toast.makeText(context, s.getMessage(), Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                }else{
                                    toast.setText(s.getMessage());
                                }
                                toast.show();
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_cancel:
                this.dismiss();
                break;
            case R.id.dialog_commit:
                if(code.getText().length() == 0){
                    if(toast == null){
                        toast = Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }else{
                        toast.setText("请输入验证码");
                    }
                    toast.show();
                }else{
                    // Uri.encode percent-escapes the code, so characters such as / or spaces stay
                    // inside one path segment.
                    OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user_invitations/codes/" + Uri.encode(code.getText().toString()), handler, 1, context, false);
                }
                break;
        }
    }
}
