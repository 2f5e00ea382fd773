package com.cyrofen.skinlibrary.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.cyrofen.skinlibrary.ConfigProvider;

/**
 * Resources of the skin package, when one is loaded: a drawable asked for by the app's resource id
 * or by type and entry name is taken from the skin when the skin has an entry of that name, and
 * from the app otherwise.
 */
public class ResourcesHelper {

    private static Resources skinResources;
    private static String skinPackage;

    /**
     * Loads the skin package saved at {@link SkinApkManager#getApkPath}, or drops the loaded one
     * when there is none (or it cannot be read), and makes the config be read again.
     */
    public static synchronized void loadResource(Context context) {
        skinResources = null;
        skinPackage = null;
        String path = SkinApkManager.getApkPath(context);
        if (SkinApkManager.hasApk(context)) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info != null && info.applicationInfo != null) {
                ApplicationInfo app = info.applicationInfo;
                app.sourceDir = path;
                app.publicSourceDir = path;
                try {
                    skinResources = pm.getResourcesForApplication(app);
                    skinPackage = info.packageName;
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    skinResources = null;
                }
            }
        }
        ConfigProvider.getInstance(context).reload();
    }

    public static boolean isSkinLoaded() {
        return skinResources != null;
    }

    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        Resources app = context.getResources();
        Drawable skin = getSkinDrawable(app.getResourceTypeName(resId), app.getResourceEntryName(resId));
        return skin != null ? skin : ResourcesCompat.getDrawable(app, resId, context.getTheme());
    }

    public static Drawable getMipmapDrawableByEntryName(Context context, String entryName) {
        return getDrawableByResEntry(context, "mipmap", entryName);
    }

    /**
     * The skin's drawable of that type and name, else the app's, else null.
     */
    public static Drawable getDrawableByResEntry(Context context, String typeName, String entryName) {
        if (entryName == null || entryName.isEmpty()) {
            return null;
        }
        Drawable skin = getSkinDrawable(typeName, entryName);
        if (skin != null) {
            return skin;
        }
        Resources app = context.getResources();
        int id = app.getIdentifier(entryName, typeName, context.getPackageName());
        return id == 0 ? null : ResourcesCompat.getDrawable(app, id, context.getTheme());
    }

    private static synchronized Drawable getSkinDrawable(String typeName, String entryName) {
        if (skinResources == null) {
            return null;
        }
        int id = skinResources.getIdentifier(entryName, typeName, skinPackage);
        if (id == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getDrawable(skinResources, id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
