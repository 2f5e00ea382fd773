/*
 * Holds web-engine-neutral helpers shared by the system WebView and the X5 engine: choosing which
 * engine to instantiate, answering a page's camera and microphone requests, and answering
 * geolocation requests. Permission and geolocation handling go through the
 * PermissionRequestWrapper and GeolocationCallback abstractions, so one code path serves both
 * engines. A camera or microphone request is resolved by checking the matching Android runtime
 * permission. If that permission is missing, the user sees a confirmation dialog and then a system
 * permission request, after which the whole check runs again.
 */
package com.zallalix.forum.webviewlibrary;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.PermissionUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityStackUtils;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import app.config2.AppConstants;

import webview.IWebview;

import java.util.List;

/**
 * 抽离x5和系统自带的webview公用的权限申请方法
 */
public class WebViewHelper {

    /**
     * Reads the X5 toggle from BaseSettingUtils on each call, so a changed setting affects only
     * web views created afterwards.
     */
    public static IWebview createWebView(Context context) {
        IWebview iWebview ;
        boolean useX5Core = BaseSettingUtils.getInstance().isUseX5Core();
        if (useX5Core) {
            iWebview = new CustomWebviewX5(context);
        } else {
            iWebview = new CustomWebview(context);
        }
        return iWebview;
    }

    /**
     * 当前标识为 1820 或 5119 时返回 true
     *
     * @return
     */
    public static boolean isSpecialModel() {
        if (AppConstants.siteId == 1820 || AppConstants.siteId == 5119) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the requested resources in order. Each audio or video capture entry whose Android
     * permission is already held sets handled, and the first entry not held shows a dialog and
     * returns without answering. Only when the loop completes with at least one capture entry held
     * is the whole resource array granted, including entries of other kinds. Example: for [AUDIO,
     * VIDEO] with the microphone held but not the camera, AUDIO sets handled, then the camera
     * dialog appears and the method returns. A request with no capture entries is neither granted
     * nor denied here.
     */
    public static void handlePermissionRequest(Context context, PermissionRequestWrapper permissionRequestWrapper) {
        String[] res = permissionRequestWrapper.getResources();
        boolean handled = false;
        for (String permission : res) {
            if ("android.webkit.resource.AUDIO_CAPTURE".equals(permission)) {
                if (PermissionRequest2.isGranted(context, "android.permission.RECORD_AUDIO")) {
                    handled = true;
                } else {
                    final Custom2btnDialog mCustomDialog = new Custom2btnDialog(context);
                    mCustomDialog.showInfo("申请录音权限，用于录制视频和发送语音消息", "确定", "取消");
                    mCustomDialog.tvContent.setTextColor(ContextCompat.getColor(context, R.color.black));
                    // Cancel only closes the dialog and leaves the page's request unanswered.
                    mCustomDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomDialog.dismiss();
                        }
                    });
                    mCustomDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomDialog.dismiss();
                            // After a full grant the method re-runs from the start, so each
                            // missing permission is requested in turn until every capture entry
                            // passes and the request is granted.
                            new PermissionRequest2(context).permission("android.permission.RECORD_AUDIO").request(new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        handlePermissionRequest(context, permissionRequestWrapper);
                                    } else {
                                        // A partial grant counts as a refusal and denies the
                                        // page's request.
                                        permissionRequestWrapper.deny();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    permissionRequestWrapper.deny();
                                }
                            });
                        }
                    });
                    return;
                }
            } else if ("android.webkit.resource.VIDEO_CAPTURE".equals(permission)) {
                if (PermissionRequest2.isGranted(context, "android.permission.CAMERA")) {
                    handled = true;
                } else {
                    final Custom2btnDialog mCustomDialog = new Custom2btnDialog(context);
                    mCustomDialog.showInfo("申请录制权限，用于录制视频和认证", "确定", "取消");
                    mCustomDialog.tvContent.setTextColor(ContextCompat.getColor(context, R.color.black));
                    mCustomDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomDialog.dismiss();
                        }
                    });
                    mCustomDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomDialog.dismiss();
                            new PermissionRequest2(context).permission("android.permission.CAMERA").request(new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        handlePermissionRequest(context, permissionRequestWrapper);
                                    } else {
                                        permissionRequestWrapper.deny();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    permissionRequestWrapper.deny();
                                }
                            });
                        }
                    });
                    return;
                }
            }
        }
        if (handled) {
            permissionRequestWrapper.grant(permissionRequestWrapper.getResources());
        }
    }


    /**
     * 白名单内的地址申请定位权限，allow 以权限申请结果为准；其余地址直接拒绝
     * @param origin
     * @param geolocationCallback
     */
    public static void checkGeolocationPermission(final String origin, final GeolocationCallback geolocationCallback) {
        // Outside the whitelist the page is refused without asking the user. retain is false in
        // every branch, so the engine is told not to remember the answer.
        if (SystemCookieUtil.isInWhiteList(origin)) {
            // The prompt is anchored on whatever activity ActivityStackUtils reports as current,
            // not on the web view's own context.
            PermissionUtil.checkLocationPermission(ActivityStackUtils.getCurrentActivity(), "", new PermissionUtil.PermissionCallback() {

                @Override
                public void hasPermission() {
                    geolocationCallback.invoke(origin, true, false);
                }

                @Override
                public void noPermission() {
                    geolocationCallback.invoke(origin, false, false);
                }
            });
        } else {
            geolocationCallback.invoke(origin, false, false);
        }
    }
}
