package com.zallalix.forum.util;

/**
 * Facts of the build that the app reports with its settings.
 */
public class AppBuildInfo {
    /** The product flavor this APK was built as; the build defines none. */
    public static final String BUILD_FLAVOR = "";

    public static String getBuildFlavor() {
        return BUILD_FLAVOR;
    }
}
