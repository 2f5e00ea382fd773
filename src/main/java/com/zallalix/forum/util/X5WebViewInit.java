/*
 * Holds the switch and entry points for the X5 web view kernel and platform SDK setup. isEnabled
 * always returns true, and both initPlatformSdks variants delegate unchanged to
 * ThirdPartySdkInit.initAllSdks. initX5Environment applies TBS loader settings, allows kernel
 * download over non-Wi-Fi networks, and then starts X5 initialization with the caller's callback.
 */
package com.zallalix.forum.util;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * SDK 相关
 */
public class X5WebViewInit {

    public final static String prefix = "u";

    /**
     * X5WebView 开关
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * 初始化SDK
     */
    public static void initPlatformSdks(Context context, boolean isPush) {
       ThirdPartySdkInit.initAllSdks(context, isPush);
    }

    /**
     * 初始化SDK
     */
    public static void initPlatformSdksCompat(Context context, boolean isPush) {
        ThirdPartySdkInit.initAllSdks(context, isPush);
    }

    /**
     * 初始化X5
     */
    public static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        // These settings and the download permission are applied before initX5Environment starts
        // the kernel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        //x5内核初始化接口
        QbSdk.initX5Environment(context, callback);
    }
}
