package com.tencent.tauth;

/** Plain stand-in for the QQ SDK's entry (QQ sign-in and share SDK, not served): only the permission flag the callers set. */
public final class Tencent {
    private static boolean permissionGranted;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }
}
