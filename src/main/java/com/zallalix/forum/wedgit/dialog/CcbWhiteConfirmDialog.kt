/*
 * A bottom sheet confirmation dialog that shows the signed-in user's avatar, name and formatted
 * phone number. It includes a privacy checkbox toggle and an agreement link that opens a bundled
 * HTML page. Callers attach listeners through getBtnOk and getBtnCancel and pass texts with
 * setContentTexts. Those texts are copied into the views in onStart. The window is stretched to
 * the full display width.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.Display
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallalix.forum.R
import com.zallalix.forum.databinding.DialogCcbWhiteConfirmBinding
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import imageloader.ImageLoader
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.ResUtils
import com.miterix.utilslibrary.StringUtils
import user.UserManager

class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    private var h5Name: String = ""
    private var description: String = ""
    /**
     * The click handler keeps this flag and the icon in step. Setting the flag from outside does
     * not change the icon.
     */
    var privacyChecked: Boolean = false

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The context must be an Activity, or construction throws ClassCastException. This field is
     * assigned before init, so it is ready when onContentChanged first runs.
     */
    private val activity: Activity = context as Activity
    private val peekHeight: Int = DensityUtils.dp2px(context, 375F)

    /**
     * The first access, made in setupViews from init, inflates the layout and calls
     * setContentView. That call builds the sheet container looked up below and triggers
     * onContentChanged.
     */
    private val binding by lazy {
        DialogCcbWhiteConfirmBinding.inflate(
            layoutInflater
        ).apply {
            setContentView(root)
        }
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        ImageLoader.loadUrl(binding.imvAvatar, UserManager.getInstance().avatar)
        binding.tvName.text = UserManager.getInstance().userName
        binding.tvPhone.text = StringUtils.formatPhone(UserManager.getInstance().phone)
        binding.tvUserInfo.text = ResUtils.getString(R.string.app_name) + "用户信息"
        // design_bottom_sheet exists only after setContentView, which the earlier binding access
        // has already done.
        val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
        binding.ivSelector.setOnClickListener {
            if (privacyChecked) {
                binding.ivSelector.setImageResource(R.mipmap.ic_privacy_noselected)
            } else {
                binding.ivSelector.setImageResource(R.mipmap.ic_privacy_selected)
            }
            privacyChecked = !privacyChecked
        }
        binding.tvAgreement.setOnClickListener {
            SystemWebviewActivity.jump(
                context,
                "file:///android_asset/ccbagreement.html",
                "",
                false,
                false,
                true,
                0,
                false,
                ""
            )
        }

    }

    fun getBtnCancel(): VariableStateButton = binding.btnCancel

    fun getBtnOk(): VariableStateButton = binding.btnOk

    /**
     * These strings are only stored here. They reach the views in onStart, so call this before
     * show.
     */
    fun setContentTexts(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.description = des
    }

    /**
     * Sets the window width to the display width in pixels. This runs whenever content is set,
     * including during construction.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val dm: Display = activity.windowManager.defaultDisplay
        val lp = window?.attributes
        lp?.width = dm.width
        window?.attributes = lp
    }

    /**
     * Applied on every show. The peek height is 375 dp, for example 1125 px at density 3, and the
     * texts come from the last setContentTexts call.
     */
    override fun onStart() {
        super.onStart()
        behavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
