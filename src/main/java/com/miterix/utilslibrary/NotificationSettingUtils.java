/*
 * Keeps the activity it is given and uses it both for the package name and to start the settings
 * intent. The intent is chosen by Android version.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system page of this app's notification settings (the app details page before
 * Android 8).
 */
public class NotificationSettingUtils {

    private final Activity activity;

    public NotificationSettingUtils(Activity activity) {
        this.activity = activity;
    }

    public void openSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // From Android 8 the notification page is addressed through the package extra. Earlier
            // versions open the details page, which takes a "package:" URI.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
