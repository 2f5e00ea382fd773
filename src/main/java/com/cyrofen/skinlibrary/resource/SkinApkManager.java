package com.cyrofen.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded skin package is kept: one file in the app's private files, replaced by each
 * new download.
 */
public class SkinApkManager {

    private static final String SKIN_DIR = "skin";
    private static final String SKIN_FILE = "skin.apk";

    public static String getApkPath(Context context) {
        File dir = new File(context.getFilesDir(), SKIN_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, SKIN_FILE).getAbsolutePath();
    }

    public static boolean hasApk(Context context) {
        return new File(getApkPath(context)).isFile();
    }

    public static void deleteApk(Context context) {
        File file = new File(getApkPath(context));
        if (file.exists()) {
            file.delete();
        }
    }
}
