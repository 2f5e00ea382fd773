/*
 * Classifies or tests the active connection and shows debug dialogs on the top activity.
 * showNetworkError always logs the URL and error to DebugLogger. It shows a dialog only when the
 * open_network_debug preference is true, and keeps that one dialog in the static field, dismissing
 * the old one before making the next. showDebugInfoDialog offers to copy a given string to the
 * clipboard.
 */
package com.zallalix.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialog.CommonDialog;
import dialog.DebugDialog;
import com.cyrofen.base.util.DebugLogger;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClipboardUtil;
import preference.PreferenceHelper;

/**
 * 网络诊断帮助类
 * 处理网络错误显示和调试功能
 */
public class NetworkDebugHelper {
    // 调试对话框实例
    public static DebugDialog debugDialog;

    public static DebugDialog getDebugDialog() {
        return debugDialog;
    }

    public static void setDebugDialog(DebugDialog debugDialog) {
        NetworkDebugHelper.debugDialog = debugDialog;
    }

    /**
     * 判断网络类型
     *
     * @param context 上下文
     * @return 网络类型标识：0-无网络，1-WiFi，2-移动网络
     */
    public static String getNetworkType(Context context) {
        // Returns a string code: "1" for connected Wi-Fi and "2" for connected mobile. Anything
        // else gives "0": no connectivity service, no active or connected network, other transport
        // types, or any exception.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return "1";
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return "2";
                    }
                }
            }
            return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 显示网络请求错误信息
     *
     * @param error 错误信息
     * @param url   请求URL
     */
    public static void showNetworkError(String error, String url) {
        // Logging comes before the preference check, so the buffer the copy button reads holds
        // every reported error, not only those shown.
        DebugLogger.getInstance().log("url==" + url + "\nerror==" + error);
        if (!PreferenceHelper.getInstance().getBoolean("open_network_debug", false)) {
            return;
        }

        // With no top activity the error is only logged.
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        // runOnUiThread lets callers on any thread show the dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old dialog is dismissed only when this activity is not finishing; the static
                // field is replaced either way.
                if (getDebugDialog() != null && !activity.isFinishing()) {
                    getDebugDialog().dismiss();
                }

                setDebugDialog(new DebugDialog(activity));
                getDebugDialog().setBrowserClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the request URL with ACTION_VIEW so it can be tested outside the
                        // app.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    }
                });
                getDebugDialog().setCopyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This copies the whole DebugLogger buffer, not just this error; the local
                        // variable hides the outer error parameter.
                        String error = DebugLogger.getInstance().logBuffer.toString();
                        ClipboardUtil.copyToClipboard(v.getContext(), "error", error);
                        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                    }
                });
                getDebugDialog().setContent("网络调试", "到浏览器中测试或者查看诊断报告\n" + error, "浏览器中测试", "复制报错");
            }
        });
    }

    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     * @return 是否有网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns true only when the active network reports both isConnected and the CONNECTED
        // state. A missing service or no active network gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return activeNetwork.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    /**
     * 显示七牛调试信息对话框
     *
     * @param info 调试信息
     */
    public static void showDebugInfoDialog(String info) {
        Activity topActivity = ActivityStackUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        CommonDialog commonDialog = new CommonDialog(topActivity);
        // OK copies info to the clipboard under a fixed label and closes the dialog; cancel only
        // closes it.
        commonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyToClipboard(topActivity, "七牛调试信息", info);
                commonDialog.dismiss();

            }
        });
        commonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setContent("网络调试", "复制调试信息到粘贴板", "复制", "取消");
    }
}
