/*
 * A bottom dialog that adds a team member to a project by phone number. On commit it checks that
 * the agreement box is ticked and that the number passes CheckUtil.isMobileNO. If so, it closes
 * and posts JSON with the phone and projectId, and the reply reaches handler as what 1. A
 * clickable link downloads the agreement document as what 2, after first asking for storage write
 * permission if needed. Both replies go through initData, which ignores them once the hosting
 * Activity is destroyed. setProjectId should be called before commit, since projectId otherwise
 * stays 0.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AddPhoneDialog extends BaseDialog {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.text)
    TextView text;

    /**
     * The agreement checkbox starts ticked; onViewClicked flips this flag and its icon together.
     */
    private boolean isSelect = true;

    /**
     * Progress dialog passed to the download call while the agreement file is fetched.
     */
    private DownloadDialog downloadDialog;

    /**
     * The constructor casts its Context to Activity, so passing any other Context throws
     * ClassCastException. The Activity is needed for isDestroyed, requestPermissions and
     * startActivity.
     */
    private Activity context;
    private int projectId;


    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public AddPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    /**
     * A Handler created without a Looper uses the Looper of the constructing thread, so initData
     * runs there and can touch views when the dialog is built on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_phone_dialog);
        // Binding must follow setContentView so the views it looks up by id exist.
        ButterKnife.bind(this);

        setCancelable(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, so the dialog spans the bottom edge.
        params.width = DensityUtil.getScreenSize(getContext()).x;
        window.setAttributes(params);

        downloadDialog = new DownloadDialog(context);
        downloadDialog.setMessage("文件下载中");

        text.setText("“点击复制链接”代表授权该用户代表“示例信息科技”在住逻辑平台开通电子签约及相关的企业服务。");
        SpannableString ss = new SpannableString("预览授权服务协议。");
        // The span covers the whole preview sentence, from 0 to its length.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 3. The result goes to the Activity, and the download does not
                    // start here, so the user taps the link again after granting.
                    ActivityCompat.requestPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    // The dialog closes before the download, but the handler is still referenced
                    // by the request, so the what 2 reply still reaches initData.
                    dismiss();
                    OkHttpUtil.downloadFile("https://oss.app.example/doc/20190514.doc","委托书模板.doc",handler,2,downloadDialog,context);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context,R.color.text_black));
                ds.setUnderlineText(true);       //显示下划线
                // Paints a white background behind the link text.
                ds.bgColor = Color.WHITE;
            }
        },0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.append(ss);
        text.setMovementMethod(LinkMovementMethod.getInstance());//不能缺少此方法点击才能产生作用
    }

    private void initData(Message msg) {

        // Stops toasts and startActivity from running after the hosting Activity has been
        // destroyed.
        if (context.isDestroyed()) return;

        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // Only status_code 200 counts as success; a null body, a null Status or any
                    // other code does nothing further, and the dialog was already dismissed on
                    // commit.
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null) {
                        if (status.getStatus_code() == 200) {
                            GeneralUtil.showToast(context,"添加成功");
                            // Two string events on the default EventBus let subscribers reload
                            // team and project data.
                            EventBus.getDefault().post("refreshTeam");
                            EventBus.getDefault().post("refreshProject");
                            dismiss();
                        }
                    }
                }
                break;
            case 2:
                if (null != msg.obj) {
                    // For what 2, msg.obj holds the path of the downloaded file.
                    File file = new File(msg.obj.toString());
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //设置intent的Action属性
                        intent.setAction(Intent.ACTION_VIEW);
                        //获取文件file的MIME类型
                        String type = GeneralUtil.getMIMEType(file);
                        //设置intent的data和Type属性。
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, "com.obbedor.zhulogicpro.fileprovider", file);
                            //给目标应用一个临时授权
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri, type);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GeneralUtil.showToast(context, "您的设备中可能没有包含可以打开此类型文件的应用");
                    }
                }
                break;
        }
    }

    @OnClick({R.id.select, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select:
                // Toggles the agreement flag and swaps the icon to match.
                if (isSelect) {
                    select.setImageResource(R.mipmap.unselect);
                    isSelect = false;
                } else {
                    select.setImageResource(R.mipmap.selected);
                    isSelect = true;
                }
                break;
            case R.id.commit:
                if (!isSelect){
                    GeneralUtil.showToast(context,"请勾选同意授权服务协议");
                }else {
                    // The number is read from the field at tap time and checked before any
                    // request.
                    if (!CheckUtil.isMobileNO(edit.getText().toString())) {
                        GeneralUtil.showToast(context, "请输入正确的手机号");
                    } else {
                        dismiss();
                        // The body is built by concatenation, e.g. projectId 12 gives {"phone":
                        // "<number>","projectId": 12}; the reply is handled as what 1.
                        OkHttpUtil.OkHttpPostJson("{\"phone\": \"" + edit.getText().toString() + "\",\"projectId\": " + projectId + "}",
                                "https://webapi.app.example/designer_api/project/team",
                                handler, 1, context, true);
                    }
                }
                break;
        }

    }
}
