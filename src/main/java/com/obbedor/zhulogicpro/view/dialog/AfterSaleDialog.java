/*
 * A bottom dialog that fetches one question with a GET request each time it is created and shows
 * that question's name and HTML content. The window spans the full screen width and 0.618 of the
 * screen height. The reply arrives on handler as what 1 and is parsed by
 * ResponseUtil.readQuestion. A null body or a null parse result leaves the views as the layout
 * defines them.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Question;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

public class AfterSaleDialog extends Dialog {

    private Context context;
    private TextView name;
    private TextView content;

    public AfterSaleDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Created without a Looper, so it uses the constructing thread's Looper, and initData can
     * update views when the dialog is built on the UI thread.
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
        setContentView(R.layout.sale_service);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenSize(context).x;
        // For example, a 1920-pixel-tall screen gives (int) (1920 * 0.618) = (int) 1186.56 = 1186.
        params.height = (int) (DensityUtil.getScreenSize(context).y * 0.618);
        window.setAttributes(params);

        name = findViewById(R.id.name);
        content = findViewById(R.id.content);

        // Runs on every onCreate; the response is delivered to handler with what 1.
        OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/questions/install",
                handler, 1, context,false);
    }

    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (null != msg.obj) {
                    Question question = ResponseUtil.readQuestion(msg.obj.toString());
                    if (question != null) {
                        name.setText(question.getName());
                        // Starts empty so that a question with null content shows blank text.
                        String s = "";
                        if (question.getContent() != null) {
                            // Drops empty paragraphs that hold only a line break.
                            s = question.getContent().replace("<p><br></p>", "");
                        }
                        if (s != null && s.contains("<br>")) {
                            // Removes the remaining line-break tags so the text has no forced
                            // breaks.
                            s = s.replace("<br>", "");
                        }
                        // Renders the remaining HTML tags as styled text.
                        content.setText(Html.fromHtml(s));
                    }
                }
                break;
        }
    }

}
