/*
 * Offers sharing to WeChat, WeChat Moments and Sina Weibo, or copying a link, from a dialog at the
 * bottom of the screen. Callers fill in its content through one of the setData overloads before
 * the user taps. onClick shares only an image when no text was set; otherwise it shares a link
 * with an image file path or, failing that, a nonzero drawable resource id. Every share tap closes
 * the dialog, while the copy tap closes it only on the main thread.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout weChat, weChatMoment, sina, copy;
    private String text, url, title;
    private String imagePath;
    /**
     * A drawable resource id used as the share image; 0 means none, since 0 is never a valid
     * resource id.
     */
    private int localPath;
    /**
     * Kept so that repeated copy taps update one toast instead of queuing new ones.
     */
    private Toast toast;

    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Link-share content with an image file path; each overload overwrites only the fields it
     * takes, so values from an earlier call stay in place.
     */
    public void setData(String text, String url, String title, String imagePath) {
        this.text = text;
        this.url = url;
        this.title = title;
        this.imagePath = imagePath;
    }

    public void setData(String text, String url, String title, int localPath) {
        this.text = text;
        this.url = url;
        this.title = title;
        this.localPath = localPath;
    }

    /**
     * Image-only content; it leaves text untouched, so onClick treats the share as image-only only
     * while text is still null.
     */
    public void setData(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_pop);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Portrait uses the x of the screen size as the width; landscape uses its y instead.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            params.width = DensityUtil.getScreenSize(context).x;
        } else {
            //横屏
            params.width = DensityUtil.getScreenSize(context).y;
        }
        window.setAttributes(params);
        weChat = findViewById(R.id.weChat);
        weChatMoment = findViewById(R.id.weChatMoment);
        sina = findViewById(R.id.sina);
        copy = findViewById(R.id.copy);
        weChat.setOnClickListener(this);
        weChatMoment.setOnClickListener(this);
        sina.setOnClickListener(this);
        copy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weChat:
                // A null text selects image-only sharing of imagePath.
                if (text == null) {
                    GeneralUtil.ShareImage(Wechat.NAME, imagePath, context);
                } else {
                    // A file path wins over a resource id; if neither is set nothing is shared,
                    // though the dialog still closes.
                    if (imagePath != null) {
                        GeneralUtil.Share(Wechat.NAME, text, url, title, imagePath, context);
                    } else if (localPath != 0) {
                        GeneralUtil.Share(Wechat.NAME, text, url, title, localPath, context);
                    }
                }
                dismiss();
                break;
            case R.id.weChatMoment:
                if (text == null) {
                    GeneralUtil.ShareImage(WechatMoments.NAME, imagePath, context);
                } else {
                    if (imagePath != null) {
                        GeneralUtil.Share(WechatMoments.NAME, text, url, title, imagePath, context);
                    } else if (localPath != 0) {
                        GeneralUtil.Share(WechatMoments.NAME, text, url, title, localPath, context);
                    }
                }
                dismiss();
                break;
            case R.id.sina:
                if (text == null) {
                    GeneralUtil.ShareImage(SinaWeibo.NAME, imagePath, context);
                } else {
                    if (imagePath != null) {
                        GeneralUtil.Share(SinaWeibo.NAME, text, url, title, imagePath, context);
                    } else if (localPath != 0) {
                        GeneralUtil.Share(SinaWeibo.NAME, text, url, title, localPath, context);
                    }
                }
                dismiss();
                break;
            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip;
                // Copies the image path in image-only mode, otherwise the link url.
                if (text == null) {
                    clip = ClipData.newPlainText("Label", imagePath);
                } else {
                    clip = ClipData.newPlainText("Label", url);
                }
                cmb.setPrimaryClip(clip);
                if (toast == null) {
                    toast = Toast.makeText(context, "拷贝成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    toast.setText("拷贝成功");
                }
                toast.show();
                // dismiss is skipped if this runs off the main thread; view clicks are delivered
                // on the main thread, so the dialog closes there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    dismiss();
                }
                break;
        }
    }
}
