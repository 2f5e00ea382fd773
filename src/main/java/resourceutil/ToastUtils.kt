package resourceutil

import android.widget.Toast
import com.miterix.utilslibrary.ActivityUtils

/**
 * Resolves the receiver as a resource id against the application context, so no Activity is
 * needed.
 */
fun Int.getStringArrayRes(): Array<String> = ActivityUtils.getApp().resources.getStringArray(this)

fun Int.getStringRes(): String = ActivityUtils.getApp().resources.getString(this)

/**
 * Uses the application context, so the toast does not depend on an Activity.
 */
fun String.showToast(duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(ActivityUtils.getApp(), this, duration).show()
