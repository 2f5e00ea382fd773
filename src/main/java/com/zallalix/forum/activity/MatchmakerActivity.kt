/*
 * Shows a matchmaker contact screen. The account text and QR code URL both come from
 * BaseSettingUtils. init loads the QR image into its view and sets up a reusable
 * ImageLongClickDialog. A long press on the QR image opens that dialog for the same URL, and the
 * back icon closes the screen.
 */
package com.zallalix.forum.activity

import android.os.Bundle
import android.view.View
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityMatchmakerBinding
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import imageloader.ImageLoader
import imageloader.ImageOptions

/**
 * 媒婆页面
 */
class MatchmakerActivity : BaseActivity() {

    private val binding: ActivityMatchmakerBinding by binding<ActivityMatchmakerBinding>()
    var imageLongClickDialog: ImageLongClickDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        // The label is the wx_account string, a full-width colon, then the configured account.
        binding.tvWxaccountMatchmaker.text = resources.getString(R.string.wx_account) + "：" + BaseSettingUtils.getInstance().matchmakerWechatAccount
        val qrcodeUrl = BaseSettingUtils.getInstance().matchmakerWechatQrcode
        binding.ivCodeMatchmaker.also {
            // The same color resource serves as placeholder and error image, so a failed load
            // looks the same as one still in progress.
            val option = ImageOptions.centerCropBuilder()
                .error(R.color.color_e3e3e3)
                .errorDrawable(null)
                .placeholder(R.color.color_e3e3e3)
                .placeholderDrawable(null)
                .build()
            ImageLoader.loadUrlWith(it, qrcodeUrl, option)
        }
        // Created once in init and reused for every long press.
        imageLongClickDialog = ImageLongClickDialog(mContext)
        binding.ivBackMatchmaker.setOnClickListener { onBackClick(it) }
        // qrcodeUrl is captured when init runs, so the dialog shows the URL read at that time.
        binding.ivCodeMatchmaker.setOnLongClickListener { onQrLongClick(qrcodeUrl, it) }
    }

    private fun onBackClick(v: View) = finish()

    private fun onQrLongClick(url: String, v: View): Boolean {
        imageLongClickDialog?.showImage(url)
        // Returning true consumes the long click.
        return true
    }

    override fun setAppTheme() {}

}
