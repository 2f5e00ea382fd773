/*
 * Wraps web engine setup: a boolean resource marks overseas sites, setupWebEngine passes its flag
 * through applyWebEngine to ThirdPartySdkInit.initAllSdks, and preInitX5 configures Tencent's
 * QbSdk before starting it.
 */
package com.zallalix.forum.util;

import android.content.Context;

import com.zallalix.forum.R;
import com.tencent.smtt.sdk.QbSdk;
import com.miterix.utilslibrary.ResUtils;

import java.util.HashMap;

public class TbsInitHelper {
    public static final String LOG_TAG = "r";

    public static boolean isOverseaSite() {
        return ResUtils.getBoolean(R.bool.site_from_oversea);
    }

    public static void setupWebEngine(Context context, boolean handlePrefetch) {
        applyWebEngine(context, handlePrefetch);
    }

    public static void applyWebEngine(Context context, boolean overseaSite) {
        ThirdPartySdkInit.initAllSdks(context, overseaSite);
    }

    /**
     * Sets the settings through initTbsSettings before initX5Environment runs, and allows
     * downloads without Wi-Fi.
     */
    public static void preInitX5(Context context, QbSdk.PreInitCallback callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, callback);
    }
}
