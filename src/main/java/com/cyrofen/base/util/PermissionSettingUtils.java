package com.cyrofen.base.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import permission.PermissionRequest2;

/**
 * Storage permission state, and the way to the app's settings page once a permission was refused
 * for good.
 */
public class PermissionSettingUtils {

    /**
     * Reading images: READ_MEDIA_IMAGES from Android 13 on, storage before.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionRequest2.isGranted(context, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return PermissionRequest2.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the app's settings page, where the refused permission (type: 1 storage, 3 location)
     * can be switched on.
     */
    public static void openSettings(Context context, int type) {
        PermissionRequest2.goToAppSettings(context);
    }
}
