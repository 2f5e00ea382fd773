package com.cyrofen.base.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.util.date.DateUtils
import com.cyrofen.base.wedgit.dialog.NotificationCloseDialog
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.NetworkUtils
import preference.PreferenceHelper

/**
 * Asks the user to switch notifications on after an action whose answers come as notifications
 * (scene: 1 reply, 2 follow, 3 page visit, 4 publish), and remembers a closed notification guide
 * for the day.
 */
object FollowHelper {

    /**
     * Shows the notification prompt when the app's notifications are off.
     */
    @JvmStatic
    fun onUserAction(context: Context, scene: Int) {
        if (NetworkUtils.isNotificationEnabled(context)) return
        val host = ActivityStackUtils.getTopActivity() ?: return
        if (host.isFinishing) return
        NotificationCloseDialog(host, scene).show()
    }

    /**
     * Whether the guide stored under key was closed today.
     */
    @JvmStatic
    fun isGuideClosed(key: String): Boolean =
        DateUtils.formatCurrentTime("yyyy-MM-dd") == PreferenceHelper.getInstance().getString(key, "")

    /**
     * Opens the system page of this app's notification settings.
     */
    @JvmStatic
    fun openNotificationSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
