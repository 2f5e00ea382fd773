/*
 * Runs JavaScript in a WebView by prefixing "javascript:" and passing the result to
 * evaluateJavascript, logging each script first.
 */
package com.zallalix.forum.js;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zallalix.forum.activity.Forum.LogUtils;

/**
 * 处理js回调的方法都放到这个类里面。
 */

public class FunctionCallback_RichEditor {

    private static final String TAG = FunctionCallback_RichEditor.class.getSimpleName();

    public static void callBack(WebView webView, int photoCount, String url, String jsStr) {
        // 如果传的参数为空则不传
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        // The url is inserted as-is, without quotes, and an empty url becomes the JS literal null.
        // For example, jsStr "onPick", count 2 and an empty url give "javascript:onPick(2,null);".
        String jsString = "javascript:" + jsStr + "(" + photoCount + "," + url + ");";
        LogUtils.log("", jsString, TAG);
        webView.evaluateJavascript(jsString,null);
    }

    /**
     * 不带回调执行js
     */
    public static void loadJavaScript(WebView webView, String jsStr) {
        // The script is logged even when the WebView is null and nothing is run.
        LogUtils.log("", jsStr, TAG);
        if (webView != null) {
            webView.evaluateJavascript("javascript:" + jsStr, null);
        }
    }

    /**
     * 带回调执行js
     */
    public static void loadJavaScript(WebView webView, String jsStr, ValueCallback valueCallback) {
        LogUtils.log("", jsStr, TAG);
        if (webView != null) {
            webView.evaluateJavascript("javascript:" + jsStr, valueCallback);
        }
    }

}
