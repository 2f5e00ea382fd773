/*
 * Keeps at most one permission dialog on screen: every show call dismisses the previous dialog,
 * then opens a new one on the topmost activity with the given permission label and scene text.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import com.miterix.utilslibrary.ActivityStackUtils

object PermissionToastManager {
    private var currentToast: PermissionToastDialog? = null

    fun dismissToast() {
        currentToast?.dismiss()
    }

    fun showCameraToast(scene: String) {
        showToast("相机", scene)
    }

    fun showLocationToast(scene: String) {
        showToast("定位", scene)
    }

    fun showRecordToast(scene: String) {
        showToast("录音", scene)
    }

    fun showStorageToast(scene: String) {
        showToast("存储", scene)
    }

    fun showToast(permission: String, scene: String) {
        // 关闭之前的 Toast
        currentToast?.dismiss()

        // The cast below requires the top activity to be an AppCompatActivity; otherwise showing
        // fails with an exception.
        val activity = ActivityStackUtils.getTopActivity()

        // 创建并显示新的 Toast
        val toast = PermissionToastDialog(activity as AppCompatActivity, permission, scene)
        currentToast = toast
        toast.show()
    }
}
