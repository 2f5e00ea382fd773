/*
 * Shows a top-of-screen, non-dimming dialog that explains a permission request, titled with the
 * permission name and showing the scene text as its body.
 */
package app.permission

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.miterix.base.databinding.LayoutPermissionToastBinding
import ui.dialog.BaseBindingDialog

class PermissionToastDialog(context: Context, val permission: String, val scene: String) :
    BaseBindingDialog<LayoutPermissionToastBinding>(context) {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        window?.let {
            it.setDimAmount(0f)
            it.setGravity(Gravity.TOP) // 设置显示位置为顶部
            // Passing the flag as both value and mask sets just that flag, so touches outside the
            // dialog reach the screen beneath.
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        binding.tvTitle.text = "${permission}权限使用说明"
        binding.tvContent.text = scene
    }

}
