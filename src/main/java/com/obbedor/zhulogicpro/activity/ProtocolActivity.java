/*
 * Shows a protocol text fetched from the server when the screen opens; both the back icon and the
 * acknowledge button close it. The reply comes back on the handler as code 1 and is parsed by
 * ResponseUtil.protocolText. Its HTML content is rendered with Html.fromHtml, and its help name
 * becomes the title.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Protocol;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView protocol;
    private TextView know;
    private TextView title;
    /**
     * Runs on the main looper; it ignores every message code except 1 and does nothing if the
     * reply or parsed result is null.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                if (msg.obj != null) {
                    Protocol protocol = ResponseUtil.protocolText(msg.obj.toString());
                    if (protocol != null){
                        // Null content becomes an empty string, so fromHtml always gets a non-null
                        // input.
                        String content = "";
                        if (protocol.getContent() != null){
                            // Strips empty "<p><br></p>" paragraphs so they do not render as blank
                            // lines.
                            content = protocol.getContent().replace("<p><br></p>", "");
                        }
                        ProtocolActivity.this.protocol.setText(Html.fromHtml(content));
                        title.setText(protocol.getMagHelpName());
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol);
        back = (ImageView) findViewById(R.id.back);
        protocol = (TextView) findViewById(R.id.protocol);
        know = (TextView) findViewById(R.id.know);
        title = (TextView) findViewById(R.id.title);
        back.setOnClickListener(this);
        know.setOnClickListener(this);
        OkHttpUtil.OkHttpGet("http://webapi.sample-site.example/designer_api/questions/protocol", handler, 1, this, false);
    }

    @Override
    public void onClick(View v) {
        // Both buttons simply finish the activity.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.know:
                finish();
                break;
        }
    }
}
