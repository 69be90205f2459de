/*
 * Bottom sheet that removes one team member by sending a delete request for the id given in setId.
 * When the reply arrives it shows a toast, posts a "refreshTeam" event and finishes the hosting
 * activity. The delete button dismisses the sheet before the request starts. The reply comes back
 * as a Message to handler, whose handleMessage passes it to initData.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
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
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteMemberDialog extends BaseDialog {
    /**
     * Appended as the last path segment of the delete URL. It stays 0 if setId is never called.
     */
    private int id;
    private Activity context;

    public DeleteMemberDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The host must be an Activity, or this cast throws; initData later checks whether that
        // activity is destroyed and then finishes it.
        this.context = (Activity) context;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Status 1 picks one label and any other value picks the other. deleteMember is only bound in
     * onCreate, so this needs the dialog to have been shown first.
     */
    public void setStatus(int status){
        if (status==1)
            deleteMember.setText("删除成员");
        else
            deleteMember.setText("移出项目");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_member_dialog);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = DeleteMemberDialog.this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenSize(context).x;
        window.setAttributes(lp);
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the dialog, so
     * handleMessage and initData run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // A reply that arrives after the host activity is gone is dropped, instead of showing a
        // toast or finishing the activity.
        if (context.isDestroyed()) {
            return;
        }
        // Only replies tagged what 1, the same code passed with the request, and carrying a body
        // are parsed.
        if (msg.what == 1 && msg.obj != null) {
            Status status = ResponseUtil.responseStatus(msg.obj.toString());
            // A null parse result, or any code other than 200, leaves everything as it is and
            // shows no message.
            if (status != null && status.getStatus_code() == 200) {
                GeneralUtil.showToast(context,"删除成功");
                EventBus.getDefault().post("refreshTeam");
                context.finish();
                dismiss();
            }
        }
    }

    @BindView(R.id.delete_member)
    TextView deleteMember;
    @BindView(R.id.close)
    TextView close;

    @OnClick({R.id.close, R.id.delete_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.delete_member:
                dismiss();
                String url = "http://webapi.service.example/designer_api/project/team/" + id;
                OkHttpUtil.OkHttpDelete("", url, handler, 1,context);
                break;
        }
    }
}
