package com.zallalix.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalix.forum.MyApplication;

/**
 * H5 payment page (PayActivity.openAliPayH5): loads the "url" extra in a web view; links to the
 * payment app's own scheme (alipays://, weixin://) are handed to that app instead of the page.
 * "comeType" names the payment ("aliPay"). Closed, it has the pay page check the order ("finish").
 */
public class H5PayWebActivity extends AppCompatActivity {

    public WebView webView;
    public String url;
    public String comeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        comeType = getIntent().getStringExtra("comeType");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openOutside(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                return openOutside(link);
            }
        });
        setContentView(webView);
        webView.loadUrl(url);
    }

    /**
     * Returns true when the link is not a web page and was handed to the app that handles it.
     */
    public boolean openOutside(String link) {
        if (link == null || link.startsWith("http://") || link.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception ignored) {
            // the payment app is not installed: stay on the page
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // Back from the payment's page the pay page checks the order (query-is-pay), as after WeChat's.
            MyApplication.getBus().post("finish");
        }
        super.onDestroy();
    }
}
