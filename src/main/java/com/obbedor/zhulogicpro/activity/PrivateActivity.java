/*
 * Loads the privacy policy from the server and shows its title and HTML body; the back arrow and
 * the confirm text both close the screen. ButterKnife fills the view fields, and the handler's
 * case 1 parses the reply.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.PrivacyProtocol;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 隐私协议
 */
public class PrivateActivity extends Activity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.know)
    TextView know;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_policy);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; the listeners below rely on them.
        ButterKnife.bind(this);
        back.setOnClickListener(v -> PrivateActivity.this.finish());
        know.setOnClickListener(v -> PrivateActivity.this.finish());

        // Tag 1 matches the handler's only case.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/questions/privacy", handler, 1, this, false);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // The TypeToken lets Gson fill the generic PrivacyProtocol payload inside
                        // ApiResult.
                        Type type = new TypeToken<ApiResult<PrivacyProtocol>>() {
                        }.getType();
                        ApiResult<PrivacyProtocol> results = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(), type);
                        if (results != null) {
                            PrivacyProtocol data = results.getData();
                            if (data != null) {
                                String content = data.getContent();
                                if (data.getContent() != null) {
                                    // Line-break tags and non-breaking-space entities are removed
                                    // before Html.fromHtml renders the rest.
                                    content = data.getContent().replaceAll("<br>", "").replaceAll("&nbsp;", "");
                                }
                                // A null body leaves the text empty rather than passing null to
                                // Html.fromHtml.
                                text.setText(content != null ? Html.fromHtml(content) : "");
                                myTitle.setText(data.getName());
                            }
                        }
                    }
                    break;
            }
        }
    };
}
