/*
 * Shows one permission explanation dialog at a time on the top activity, which must be an
 * AppCompatActivity for the cast to succeed. Each request method only supplies the permission
 * label passed to showPermissionDialog.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import com.miterix.utilslibrary.ActivityStackUtils

object PermissionDialogManager {

    /**
     * Holds the last dialog shown; a new request dismisses it before replacing it, and
     * dismissDialog hides it.
     */
    private var currentDialog: PermissionToastDialog? = null

    /**
     * 显示相机权限弹窗
     */
    fun requestCameraPermission(scene: String) {
        showPermissionDialog("相机", scene)
    }

    /**
     * 显示定位权限弹窗
     */
    fun requestLocationPermission(scene: String) {
        showPermissionDialog("定位", scene)
    }

    /**
     * 显示录音权限弹窗
     */
    fun requestRecordPermission(scene: String) {
        showPermissionDialog("录音", scene)
    }

    /**
     * 显示存储权限弹窗
     */
    fun requestStoragePermission(scene: String) {
        showPermissionDialog("存储", scene)
    }

    /**
     * 显示权限说明弹窗
     *
     * @param permission 权限名（例如：相机、定位、存储）
     * @param scene      权限使用场景
     */
    fun showPermissionDialog(permission: String, scene: String) {
        // 隐藏当前弹窗
        currentDialog?.dismiss()
        // 创建并显示新弹窗
        val dialog = PermissionToastDialog(ActivityStackUtils.getTopActivity() as AppCompatActivity, permission, scene)
        currentDialog = dialog
        dialog.show()
    }

    /**
     * 消失弹窗
     */
    fun dismissDialog() {
        currentDialog?.dismiss()
    }
}
