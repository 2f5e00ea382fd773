/*
 * Static wrappers around the Glide singleton. They fetch the instance, locate photo cache
 * directories, and expose initialisation and teardown hooks marked for tests. They also return
 * request managers tied to an Activity, Fragment, Context or View. Each request-manager method
 * casts Glide's result to AppRequestManager, so those calls only work when Glide is set up to hand
 * out that subclass.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        Glide.tearDown();
    }

    /**
     * Glide.get builds or returns the process-wide instance, so every caller shares the same
     * caches and configuration.
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getDiskCacheDir(@NonNull Context context) {
        // Uses the fixed cache name "image_manager_disk_cache"; the overload below lets callers
        // pick another subdirectory under the same photo cache root.
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    @Nullable
    public static File getDiskCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        Glide.u();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearDiskCache() {
        Glide.z();
    }

    /**
     * The cast throws ClassCastException if the returned manager is not an AppRequestManager; the
     * same holds for every getRequestManager variant below.
     */
    @Deprecated
    @NonNull
    public static AppRequestManager getRequestManager(@NonNull Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static AppRequestManager getRequestManager(@NonNull Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager getRequestManager(@NonNull Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull
    public static AppRequestManager getRequestManager(@NonNull View view) {
        return (AppRequestManager) Glide.with(view);
    }

    /**
     * Takes the androidx Fragment, unlike the android.app.Fragment overload above, which is
     * deprecated.
     */
    @NonNull
    public static AppRequestManager getRequestManager2(@NonNull androidx.fragment.app.Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager getRequestManager(@NonNull FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
