/*
 * Makes native-to-page JavaScript calls on an IWebview that may hold either the system WebView or
 * an X5 WebView. Each method builds a javascript: string from a method name and its arguments and
 * passes it to evaluateJavascript on whichever view WebViewSelector picks. The result is discarded
 * except in evaluateJsWithCallback. A null IWebview, or a missing view of the chosen kind, makes
 * the call do nothing. Names and arguments are inserted as written, so they must already be valid
 * JavaScript.
 */
package web.bridge;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.js.JsReplyData;
import com.cyrofen.base.util.FollowHelper;
import com.miterix.utilslibrary.LogUtils;
import webview.IWebview;

public class WebJsBridge {
    public static final String TAG = "a";

    public static void callJsCallback(IWebview iwebview,int callback,String param,String method){
        if (iwebview == null) {
            return;
        }
        // An empty param becomes null, which string concatenation writes as the literal null. For
        // example, callback 7 with an empty param gives javascript:fn(7,null); and the page
        // receives a JavaScript null.
        if(TextUtils.isEmpty(param)){
            param = null;
        }
        String url = "javascript:"+method+"("+callback+","+param+");";
        LogUtils.e(TAG,""+url);
        if(WebViewSelector.isX5Enabled(iwebview)){
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, null);
            }
        }else{
            if (iwebview.getWebView()!=null) {
                iwebview.getWebView().evaluateJavascript(url,null);
            }
        }
    }

    /**
     * Wraps param in single quotes so it arrives as a JavaScript string literal. An empty param
     * becomes the text null inside the quotes, as in fn('null'), rather than a JavaScript null.
     */
    public static void callJsQuoted(IWebview iwebview ,String param,String method){
        if (iwebview == null) {
            return;
        }
        if(TextUtils.isEmpty(param)){
            param = null;
        }
        String url = "javascript:"+method+"('"+param+"');";
        LogUtils.e(TAG,""+url);
        if(WebViewSelector.isX5Enabled(iwebview)){
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, null);
            }
        }else{
            if (iwebview.getWebView()!=null) {
                iwebview.getWebView().evaluateJavascript(url,null);
            }
        }
    }

    /**
     * Inserts param unquoted as the only argument, so it must already be a JavaScript expression
     * or JSON text. An empty param gives fn(null).
     */
    public static void callJsString(IWebview iwebview, String param, String method){
        if (iwebview == null) {
            return;
        }
        if(TextUtils.isEmpty(param)){
            param = null;
        }
        String url = "javascript:"+method+"("+param+");";
        LogUtils.e(TAG,""+url);
        if(WebViewSelector.isX5Enabled(iwebview)){
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, null);
            }
        }else{
            if (iwebview.getWebView()!=null) {
                iwebview.getWebView().evaluateJavascript(url,null);
            }
        }
    }

    public static void callJsReply(IWebview iwebview,int callback,JsReplyData param,String method){
        if (iwebview == null) {
            return;
        }
        // Records a user action with code 4 before replying. This requires getIView() to return a
        // view with a context, and it runs even when no web view turns out to be available.
        FollowHelper.INSTANCE.onUserAction(iwebview.getIView().getContext(),4);
        // The reply object is serialized with fastjson and inserted after the numeric callback id
        // as the second argument.
        String json = JSON.toJSONString(param);
        String url = "javascript:"+method+"("+callback+","+json+");";
        LogUtils.e(TAG,""+url);
        if(WebViewSelector.isX5Enabled(iwebview)){
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, null);
            }
        }else{
            if (iwebview.getWebView()!=null) {
                iwebview.getWebView().evaluateJavascript(url, null);
            }
        }
    }

    public static void callJsNoArgs(IWebview iwebview, String method) {
        if (iwebview == null) {
            return;
        }
        String url = "javascript:" + method + "();";
        LogUtils.e(TAG, "" + url);
        if (WebViewSelector.isX5Enabled(iwebview)) {
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, null);
            }
        } else {
            if (iwebview.getWebView() != null) {
                iwebview.getWebView().evaluateJavascript(url, null);
            }
        }
    }

    /**
     * 通用：执行任意方式的 JS 代码（native → h5 调用）
     */
    public static void evaluateJs(IWebview iwebview, String jsCode) {
        // The code is logged before the null check, so it is logged even when nothing gets
        // evaluated.
        com.zallalix.forum.activity.Forum.LogUtils.log("", jsCode, TAG);
        if (iwebview == null) {
            return;
        }
        // Only the javascript: prefix is added, so jsCode must be a complete statement on its own.
        String url = "javascript:" + jsCode;
        if (WebViewSelector.isX5Enabled(iwebview)) {
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, null);
            }
        } else {
            if (iwebview.getWebView() != null) {
                iwebview.getWebView().evaluateJavascript(url, null);
            }
        }
    }

    /**
     * 兼容原生和X5的返回值类型
     */
    public static void evaluateJsWithCallback(IWebview iwebview, String jsCode,
                                              ValueCallback<String> nativeCallback,
                                              com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        if (iwebview == null) {
            return;
        }
        String url = "javascript:" + jsCode;
        // Only the callback that matches the chosen view is used; the other one is ignored and may
        // be null.
        if (WebViewSelector.isX5Enabled(iwebview)) {
            if (iwebview.getX5WebView() != null) {
                iwebview.getX5WebView().evaluateJavascript(url, x5Callback);
            }
        } else {
            if (iwebview.getWebView() != null) {
                iwebview.getWebView().evaluateJavascript(url, nativeCallback);
            }
        }
    }
}
