/*
 * Shows an order's contract page in a WebView and lets the user confirm it. onCreate builds the
 * page URL from the "id" extra and the current access token, and keeps link navigation inside the
 * WebView. It hides the confirm button when the "close_black" extra is true. Tapping confirm sends
 * a PUT for the order and disables the button. Handler case 1 then returns RESULT_OK and finishes
 * on status 200, and back returns RESULT_CANCELED.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

public class ConfirmContractActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private WebView webView;
    private int orderId;
    private TextView confirm;
    private String url;
    /**
     * Created during field initialisation on the main thread, so replies delivered with what 1 are
     * handled on the UI thread where the views can be touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            setResult(RESULT_OK);
                            ConfirmContractActivity.this.finish();
                        }

                    }
                    // Runs whether the reply was empty, failed or succeeded, so after a failure
                    // the user can tap confirm again.
                    confirm.setClickable(true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_contract);
        back = (ImageView) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.webView);
        confirm = (TextView) findViewById(R.id.confirm);


        WebSettings webSetting = webView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Defaults to 0 when no "id" extra is present, and that 0 ends up in both the page URL and
        // the confirm URL.
        orderId = getIntent().getIntExtra("id", 0);
        url = "https://b.designstore.example/order/contract?orderId=" + orderId + "&auth=" + User.accessToken;
        webView.setWebViewClient(new WebViewClient() {
            // Loading the link in the same view and returning true keeps navigation inside this
            // screen. A null or empty URL falls through to the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                if (url != null && !"".equals(url)) {     //判断url是否为空
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // When "close_black" is set the page is shown read-only, with no way to confirm from here.
        if (getIntent().getBooleanExtra("close_black", false)) {
            confirm.setVisibility(View.GONE);
        } else {
            confirm.setVisibility(View.VISIBLE);
        }

        webView.loadUrl(url);


        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResult(RESULT_CANCELED);
                ConfirmContractActivity.this.finish();
                break;
            case R.id.confirm:
                OkHttpUtil.OkHttpPut("", "http://webapi.designstore.example/designer_api/stageOrders/confirm_contract/" + orderId, handler, 1, ConfirmContractActivity.this, true);
                // Disabled until handler case 1 receives the reply, so repeated taps cannot send
                // duplicate PUTs.
                confirm.setClickable(false);
                break;
        }
    }
}
