/*
 * Sets the WebView up for script-driven pages, then loads "url", appending the token first for
 * mall pages. The header title comes from the "title" extra when given, otherwise from each page's
 * own title as reported by the chrome client. When "title" is given, a ShareDialog is prepared
 * with the URL as it was before the token was added, and the right image opens it. Back, from the
 * header button or the system key, walks the WebView history before finishing, and onDestroy
 * destroys the WebView.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;

/**
 * Shows the page at "url". A "title" extra makes the page shareable (with "describe" and the
 * optional cover "imagePath"); a "mall" extra marks a mall page, which gets the session token.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private TextView myTitle;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        ImageView back = findViewById(R.id.back);
        ImageView rightImg = findViewById(R.id.right_img);
        myTitle = findViewById(R.id.my_title);
        webView = findViewById(R.id.webView);
        back.setOnClickListener(this);

        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are turned on so pages that use scripts and local storage
        // work.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with other schemes return true without loading, so they do nothing. http
                // and https links load in this same WebView.
                if (url == null || !url.startsWith("http")) return true;
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A fixed "title" extra wins over page titles, so moving between pages does not
                // change the header.
                if (getIntent().getStringExtra("title") == null) myTitle.setText(title);
            }
        });

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            myTitle.setText(title);
            shareDialog = new ShareDialog(this);
            String imagePath = getIntent().getStringExtra("imagePath");
            // ShareDialog treats a null text as an image-only share, so the title stands in.
            String describe = getIntent().getStringExtra("describe");
            if (describe == null) describe = title;
            if (imagePath != null) {
                // The url shared here is the one from the intent, before any token is appended
                // below.
                shareDialog.setData(describe, url, title, imagePath);
            } else {
                shareDialog.setData(describe, url, title, R.mipmap.ic_launcher);
            }
            rightImg.setImageResource(R.mipmap.share);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setOnClickListener(this);
        }
        // Only mall pages get the token, and only when it is non-empty. A url that already has "?"
        // gets "&auth=" plus the token; one without gets "?auth=" plus the token.
        if (url != null && getIntent().getStringExtra("mall") != null && GeneralUtil.isNotEmpty(User.accessToken)) {
            url += (url.contains("?") ? "&" : "?") + "auth=" + User.accessToken;
        }
        // A missing url leaves the WebView blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // The header back button takes the same history-aware path as the system back key.
            onBackPressed();
        } else if (v.getId() == R.id.right_img) {
            // shareDialog exists only when "title" was passed, which is also the only case in
            // which the right image gets this listener.
            shareDialog.show();
        }
    }

    /**
     * Back steps through the page history first, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen closes.
        webView.destroy();
        super.onDestroy();
    }
}
