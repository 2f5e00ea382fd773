/*
 * Shows the signed-in user's avatar, name and formatted phone together with a caller-supplied h5
 * name and description. Callers wire cancelButton and okButton themselves. The first access to
 * binding, made in init, inflates the layout and sets it as content, which lets the bottom sheet
 * container be found. setContent only stores strings, and onStart copies them into views, so it
 * must be called before show.
 */
package com.zallalix.forum.wedgit.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallalix.forum.R
import com.zallalix.forum.databinding.DialogWhiteConfirmBinding
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.ResUtils
import com.miterix.utilslibrary.StringUtils
import user.UserManager

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight = DensityUtils.dp2px(context, 375f)
    /**
     * A context that is not an Activity makes the constructor throw ClassCastException.
     */
    private val activity = context as Activity
    val binding by lazy {
        DialogWhiteConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private var h5Name: String = ""
    private var description: String = ""

    val cancelButton: VariableStateButton get() = binding.btnCancel
    val okButton: VariableStateButton get() = binding.btnOk

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        AvatarLoader.loadAvatar(
            binding.imvAvatar, UserManager.getInstance().avatar
        )
        binding.tvName.text = UserManager.getInstance().userName
        binding.tvPhone.text = StringUtils.formatPhone(UserManager.getInstance().phone)
        binding.tvUserInfo.text = "${ResUtils.getString(R.string.app_name)}用户信息"

        // This lookup works because the binding access above has already set the content view.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // 禁止点击外面时关闭dialog
        setCanceledOnTouchOutside(false)
    }

    fun setContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.description = des
    }

    /**
     * The window width is forced to the display width in pixels whenever the content changes.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val d = activity.windowManager.defaultDisplay
        val p = window?.attributes
        p?.width = d.width
        window?.attributes = p
    }

    override fun onStart() {
        super.onStart()
        // The 375dp peek height and the stored texts are reapplied on every start.
        bottomSheetBehavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
