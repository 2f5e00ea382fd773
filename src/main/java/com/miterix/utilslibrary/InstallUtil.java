/*
 * Turns an APK path or file into a content URI from the FileProvider whose authority is the
 * package name plus ".fileprovider". It then starts the installer activity with that URI.
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system package installer, through the app's file provider.
 */
public class InstallUtil {

    public static void installApk(Context context, String apkPath) {
        installApk(context, new File(apkPath));
    }

    public static void installApk(Context context, File apkFile) {
        // getUriForFile throws IllegalArgumentException when no provider with this authority is
        // declared or the file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK allows the activity
        // to start from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
