package com.umeng.analytics;

/** Plain stand-in for umeng's analytics agent (see com.umeng.commonsdk.UMConfigure): nothing is collected. */
public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}
