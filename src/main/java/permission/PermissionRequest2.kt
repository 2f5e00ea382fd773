/*
 * Builds runtime permission requests: permission, permissions and addPermission collect names
 * without duplicates, and request reports the outcome through a PermissionCallback. Names that are
 * already granted skip the dialog. Otherwise an invisible RequestFragment is added to the activity
 * found from the context and asks for the missing names. On the result it removes itself and
 * splits all asked names into granted and denied. The companion offers one-call checks, requests
 * and a way into the app's settings page.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miterix.utilslibrary.ActivityStackUtils

/**
 * Asks for runtime permissions through the system dialog and reports the result. The request runs
 * in a fragment without a view that is added to the activity for the time of the request.
 */
class PermissionRequest2(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String): PermissionRequest2 {
        names.forEach(::addPermission)
        return this
    }

    fun permissions(names: Array<String>): PermissionRequest2 = permission(*names)

    fun addPermission(name: String): PermissionRequest2 {
        // The linear search keeps the list free of duplicates, in first-added order.
        if (name !in permissions) permissions.add(name)
        return this
    }

    fun request(callback: PermissionCallback) {
        val asked = permissions.toList()
        // When nothing is missing there is no dialog, and onGranted gets every asked name with all
        // set to true.
        val missing = asked.filter { !isGranted(context, it) }
        if (missing.isEmpty()) {
            callback.onGranted(asked, true)
            return
        }
        val activity = findActivity(context) ?: ActivityStackUtils.getTopActivity()
        // Without a FragmentActivity that is still alive, the request cannot be shown, so the
        // missing names are reported as denied with never set to false.
        if (activity !is FragmentActivity || activity.isFinishing) {
            callback.onDenied(missing, false)
            return
        }
        val fragment = RequestFragment()
        fragment.asked = asked
        fragment.callback = callback
        // commitNow attaches the fragment before the next line, which needs it attached to ask;
        // allowing state loss lets this run even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(missing.toTypedArray(), RequestFragment.REQUEST_CODE)
    }

    class RequestFragment : Fragment() {
        /**
         * Both fields are set just before the fragment is added and are not saved with it, so a
         * fragment the system recreates starts with no callback.
         */
        var asked: List<String> = emptyList()
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // recreated by the system: nobody waits for this request any more
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, names: Array<out String>, grantResults: IntArray) {
            // Clearing the callback first means a second result reaches nobody.
            val target = callback ?: return
            callback = null
            val activity = requireActivity()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // Granted names are checked again over every asked name instead of being read from
            // grantResults, so names granted before the dialog are included.
            val granted = asked.filter { isGranted(activity, it) }
            val denied = asked - granted.toSet()
            // A partial grant fires both callbacks: camera granted and microphone refused gives
            // onGranted([camera], false), then onDenied([microphone], never).
            if (granted.isNotEmpty()) target.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // never is true when the system would show no rationale for at least one refused
                // name.
                val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                target.onDenied(denied, never)
            }
        }

        companion object {
            const val TAG = "permission.request"
            const val REQUEST_CODE = 0x5150
        }
    }

    companion object {
        @JvmStatic
        fun isGranted(context: Context, vararg names: String): Boolean =
            names.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        @JvmStatic
        fun hasPermission(context: Context, name: String): Boolean = isGranted(context, name)

        @JvmStatic
        fun hasPermissions(context: Context, names: Array<String>): Boolean = isGranted(context, *names)

        @JvmStatic
        fun shouldShowRationale(activity: Activity, name: String): Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, name)

        @JvmStatic
        fun requestPermission(context: Context, name: String, callback: PermissionCallback) {
            PermissionRequest2(context).permission(name).request(callback)
        }

        /**
         * Asks for every permission of every group at once; the result is not reported.
         */
        @JvmStatic
        fun requestPermissions(context: Context, groups: Array<Array<String>>) {
            val request = PermissionRequest2(context)
            groups.forEach { request.permission(*it) }
            request.request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {}
            })
        }

        /**
         * Opens the app's page in the system settings, where its permissions are switched.
         */
        @JvmStatic
        fun goToAppSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            // Starting an activity from a context with no activity behind it needs a new task.
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The names are ignored here and in openPermissionSettings; both only open the settings
         * page.
         */
        @JvmStatic
        fun startPermissionActivity(context: Context, vararg names: String) = goToAppSettings(context)

        @JvmStatic
        fun openPermissionSettings(context: Context, vararg names: String) = goToAppSettings(context)

        private fun findActivity(context: Context): Activity? {
            var current: Context? = context
            // Unwraps baseContext until an Activity turns up or the chain reaches a context that
            // is not a ContextWrapper.
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
