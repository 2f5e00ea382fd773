/*
 * Shows the broadcaster's summary after a live stream ends. It reads the avatar, duration, hot,
 * look, gift and num strings from the launching intent's extras into the lazily inflated view
 * binding, and either back control closes the screen. init first forces the binding, which
 * inflates and sets the content view, then sizes the top spacer to the status bar height before
 * filling in the values.
 */
package com.zallalix.forum.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityLivefinishBinding
import com.zallalix.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.ClickUtil

class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which also runs initExtraViews and makes the root the content
     * view, so init's first use of binding builds the screen.
     */
    val binding: ActivityLivefinishBinding by lazy {
        ActivityLivefinishBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Binds the status-bar spacer layout from the same root, so its view belongs to this
        // screen's hierarchy.
        val ImmersionBar: LayoutTopsapceStartliveProcessingBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.height = ClickUtil.getStatusBarHeight(this)
        ImmersionBar.viewTopStartliveProcessing.layoutParams = lp

        try {
            val bundle: Bundle?=intent.extras
            AvatarLoader.loadImage(binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvDurationLivefinish.text=bundle?.getString("duration")
            binding.tvHotLivefinish.text=bundle?.getString("hot")
            binding.tvLookLivefinish.text=bundle?.getString("look")
            binding.tvGiftLivefinish.text=bundle?.getString("gift")
            val str="这是您的第"+bundle?.getString("num")+"次直播"
            //获取 SpannableStringBuilder 实例对象
            val builder = SpannableStringBuilder(str)
            //参数1->前景色跨度保存前景色值的整数
            val colorSpan = ForegroundColorSpan(Color.parseColor("#F93952"))
            // Colours only the number: the prefix 这是您的第 is 5 characters and the suffix 次直播 is 3,
            // so for num "12" the string has 10 characters and the span runs from 5 to 7.
            builder.setSpan(colorSpan, 5, str.length-3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //设置前景色后把SpannableStringBuilder放入TextView
            binding.tvCountLivefinish.text = builder
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {}
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish -> finish()
            R.id.btn_back_livefinish->finish()
        }

    }


    override fun setAppTheme() = setStatusBarIconDark(false)
}
