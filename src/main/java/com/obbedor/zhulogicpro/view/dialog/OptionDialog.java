/*
 * Shows a full-width sheet at the bottom of the screen with delete and cancel actions for one
 * company certification. Tapping delete closes the sheet and opens a RemindDialog asking for
 * confirmation. When that is confirmed, an HTTP DELETE request is sent for the id given through
 * setId, and the shared handler reads the reply. On a 200 status it posts the "company" event on
 * EventBus, closes CompanyCertificationActivity through AppManager and finishes the host activity.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CompanyCertificationActivity;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import org.greenrobot.eventbus.EventBus;

public class OptionDialog extends Dialog implements RemindDialog.OnReminderClickListener{

    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Set by casting the constructor's context, so the dialog must be built with an Activity or
     * the constructor throws ClassCastException.
     */
    private Activity activity;
    /**
     * Appended to the delete path; it stays 0 if setId is never called before the user confirms.
     */
    private int id;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * dialog, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null body, an unparsable status or any code other than 200 falls through
                    // silently, and the dialog and activity stay as they are.
                    if(null != msg.obj){
                        Status status =  ResponseUtil.responseStatus(msg.obj.toString());
                        if(status != null){
                            if(status.getStatus_code() == 200){
                                // Listeners for the "company" event are notified before the
                                // certification screen and then the host activity are finished.
                                EventBus.getDefault().post("company");
                                AppManager.getAppManager().finishActivity(CompanyCertificationActivity.class);
                                activity.finish();
                            }
                        }
                    }
                    break;
            }
        }
    };
    private RemindDialog remindDialog;

    public OptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.activity = (Activity)context;
    }

    public void setId(int id){
        this.id = id;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DensityUtil.getScreenSize(activity).x;
        window.setAttributes(wl);
        // Built once per onCreate with this dialog as its listener, so onReminderCancel and
        // onReminderCommit below receive its button taps.
        remindDialog = new RemindDialog(activity,true,null,"确定要删除该认证吗？", "取消", "删除");
        remindDialog.setOnReminderClickListener(this);
    }

    @OnClick({R.id.delete, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The option sheet is dismissed first so that only the confirmation dialog stays
                // on screen.
                this.dismiss();
                remindDialog.show();
                break;
            case R.id.cancel:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // Passes handler with what code 1, which is the only case handleMessage acts on.
        OkHttpUtil.OkHttpDelete("", "http://webapi.app.example/designer_api/auth/company/"+id, handler,1, activity);
    }
}
