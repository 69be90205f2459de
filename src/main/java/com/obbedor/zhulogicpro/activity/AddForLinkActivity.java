/*
 * Shows an invitation link for a project team, copies it to the clipboard or shares it to WeChat,
 * and counts down its remaining validity. onCreate reads the project id and requests the share
 * data; replies and the finished template download reach the handler, which passes them to
 * initData by message code: 1 fills the views and starts the countdown, 2 stops it, 3 opens the
 * downloaded file. The update_thread runnable reposts itself each second on the same handler until
 * leftTime runs out. Copy and share are allowed only while the agreement checkbox (isSelect) is
 * ticked.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProjectTeamShareCodeResponseVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class AddForLinkActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.center)
    RelativeLayout center;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.reproduce)
    TextView reproduce;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.copy_weChat)
    TextView copyWeChat;
    @BindView(R.id.select)
    ImageView select;

    /**
     * Project id from the launching intent, defaulting to 0; it goes into the request URLs and the
     * copied link.
     */
    private int id;
    @BindView(R.id.linked)
    TextView linked;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    private boolean isSelect = true;

    private DownloadDialog downloaddialog;

    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Seconds left before the invitation expires, decremented once per update_thread run.
     */
    private long leftTime;//邀请剩余时间

    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs the
     * activity; every reply, and every countdown step, ends up in initData or update_thread on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };
    /**
     * Countdown step: decrement, then either show the new time and run again in one second, or
     * send code 2 to stop. From leftTime 3 it shows 2 and 1, then reaches 0 and sends 2, so 0 is
     * never displayed.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                String leftTimeStr = GeneralUtil.formatLongToTimeStr(leftTime);
                time.setText("剩余有效时间：" + leftTimeStr);
                handler.postDelayed(this, 1000);
            } else {
                handler.sendEmptyMessage(2);//已过期
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_for_link);
        ButterKnife.bind(this);

        downloaddialog = new DownloadDialog(this);
        downloaddialog.setMessage("文件下载中");

        myTitle.setText("生成链接添加");
        // The 1 passed to the request matches the case in initData that parses the share response.
        id = getIntent().getIntExtra("id", 0);
        OkHttpUtil.OkHttpGet(PrimaryBean.TEAM_SHARE_URL(id), handler, 1, this, false);
        text.setText("“点击复制链接”代表授权该用户代表“示例科技”在示例平台开通电子签约及相关的企业服务。");
        SpannableString spString = new SpannableString("预览授权服务协议。");
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Without storage write permission it only asks for it, with request code 3, and
                // does not download on this tap.
                if (ContextCompat.checkSelfPermission(AddForLinkActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddForLinkActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    // Code 3 routes the finished download to the case in initData that opens the
                    // file.
                    OkHttpUtil.downloadFile("https://files.example/doc/20190514.doc", "委托书模板.doc", handler, 3, downloaddialog, AddForLinkActivity.this);
                }

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(AddForLinkActivity.this, R.color.text_black));
                ds.setUnderlineText(true);
                // Forces an opaque white background behind the link text.
                ds.bgColor = 0xffffffff;
            }
        }, 0, spString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(spString);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData(Message msg) {
        // Replies can arrive after the activity is destroyed, so they are dropped here instead of
        // touching views that are gone.
        if (AddForLinkActivity.this.isDestroyed()){
            return;
        }
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson can build
                    // ApiResult with ProjectTeamShareCodeResponseVO as its data.
                    Type responseType = new TypeToken<ApiResult<ProjectTeamShareCodeResponseVO>>() {
                    }.getType();
                    ApiResult<ProjectTeamShareCodeResponseVO> result = gson.fromJson(msg.obj.toString(), responseType);
                    if (result != null) {
                        ProjectTeamShareCodeResponseVO response = result.getData();
                        if (response != null) {
                            company.setText(GeneralUtil.formatNull(response.getCompanyName()));
                            content.setText(GeneralUtil.formatNull(response.getUserName()) + " 邀请你加入" + GeneralUtil.formatNull(response.getCompanyName()));
                            // With id 7 the link reads shareAddressUrl followed by
                            // ?projectId=7&key= and the shareUrl value.
                            linked.setText(GeneralUtil.formatNull(response.getShareAddressUrl()) + "?projectId=" + id + "&key=" + GeneralUtil.formatNull(response.getShareUrl()));
                            // getValidTime is an epoch-millisecond expiry; dividing the gap from
                            // now by 1000 gives seconds. An expiry 90 000 ms ahead gives leftTime
                            // 90, and the immediate first countdown run changes the display to 89.
                            if (response.getValidTime() > 0) {
                                String leftTimeStr = GeneralUtil.formatLongToTimeStr((response.getValidTime() - System.currentTimeMillis()) / 1000);
                                time.setText("剩余有效时间：" + leftTimeStr);
                                leftTime = (response.getValidTime() - System.currentTimeMillis()) / 1000;
                                // Removing any pending run first keeps a repeated reply, such as
                                // one after reproduce, from starting a second countdown that would
                                // tick twice per second.
                                handler.removeCallbacks(update_thread);
                                handler.post(update_thread);
                            }
                        }
                    }
                }
                break;
            case 2:
                // Zeroing leftTime and removing the pending run ends the countdown; the last time
                // shown stays on screen.
                leftTime = 0;
                handler.removeCallbacks(update_thread);
                break;

            case 3:
                if (msg.obj!=null) {
                    // For code 3, msg.obj carries the local path of the downloaded file.
                    File file = new File(msg.obj.toString());
                    Intent intent = new Intent();
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 设置intent的Action属性
                        intent.setAction(Intent.ACTION_VIEW);
                        // 获取文件file的MIME类型
                        String type = GeneralUtil.getMIMEType(file);
                        // 设置intent的data和Type属性。
                        Uri data;
                        // From API 24 on, a file URI given to another app fails, so the file is
                        // shared as a content URI through the FileProvider with a temporary read
                        // grant.
                        if (Build.VERSION.SDK_INT >= 24) { // 判断版本是否在7.0以上
                            data = FileProvider.getUriForFile(this, "com.obbedor.zhulogicpro.fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件

                        } else {
                            data = Uri.fromFile(file);
                        }

                        intent.setDataAndType(data, type);
                        // 跳转
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GeneralUtil.showToast(this, "您的设备中可能没有包含可以打开此类型文件的应用");
                    }
                }
                break;
            default:
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the handler does not keep rerunning it after the screen closes.
        handler.removeCallbacks(update_thread);
    }

    @OnClick({R.id.back, R.id.reproduce, R.id.top, R.id.copy, R.id.copy_weChat, R.id.select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reproduce:
                // Requests a new code with the same message code 1, so the reply refreshes the
                // link and restarts the countdown.
                OkHttpUtil.OkHttpGet(PrimaryBean.CREATE_CODE_URL(id), handler, 1, this, true);
                break;
            case R.id.copy:
                //复制
                if (!isSelect) {
                    GeneralUtil.showToast(this, "请勾选同意授权服务协议");
                } else {
                    // Copies whatever the linked view currently shows, so before the first reply
                    // arrives the copied text may be empty.
                    ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", linked.getText().toString());
                    cmb.setPrimaryClip(clip);
                    GeneralUtil.showToast(this, "复制成功");
                }
                break;
            case R.id.copy_weChat:
                //微信
                if (!isSelect) {
                    GeneralUtil.showToast(this, "请勾选同意授权服务协议");
                } else {
                    GeneralUtil.ShareText(Wechat.NAME, linked.getText().toString(), this);
                }
                break;
            case R.id.select:
                // The copy and WeChat branches read this flag, so the icon and flag are switched
                // together.
                if (isSelect) {
                    select.setImageResource(R.mipmap.unselect);
                    isSelect = false;
                } else {
                    select.setImageResource(R.mipmap.selected);
                    isSelect = true;
                }
                break;
        }
    }

}
