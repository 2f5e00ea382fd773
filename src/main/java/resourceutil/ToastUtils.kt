/*
 * Extension helpers that look up string and string-array resources by id and show toasts, using
 * the application from ActivityStackUtils.
 */
package resourceutil

import android.widget.Toast
import com.miterix.utilslibrary.ActivityStackUtils

fun Int.getStringArrayRes(): Array<String> = ActivityStackUtils.getApplication().resources.getStringArray(this)

fun Int.getStringRes(): String = ActivityStackUtils.getApplication().resources.getString(this)

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(ActivityStackUtils.getApplication(), this, duration).show()
