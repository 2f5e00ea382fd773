package com.tencent.tauth;

/** Plain stand-in for the QQ SDK's entry (QQ sign-in and share SDK, not served): the permission flag the callers set is not kept. */
public final class Tencent {
    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
    }
}
