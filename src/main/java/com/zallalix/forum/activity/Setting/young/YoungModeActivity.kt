/*
 * Shows whether youth mode is on and sends the toggle row to the matching screen. Its only state
 * is the is_open_young_mode flag in MMKV. When the mode is on, a tap opens the password check that
 * turns it off; otherwise it opens the screen that sets a password.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallalix.forum.databinding.ActivityYoungModeBinding
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class YoungModeActivity : BaseBindingActivity<ActivityYoungModeBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Refreshing here updates the label after returning from either password screen, since both
     * screens change the flag.
     */
    override fun onResume() {
        super.onResume()
        updateToggleText()
    }

    private fun initView() = binding.run {
        rlFinish.setOnClickListener { onBackClicked(it) }
        toolBar.setContentInsetsAbsolute(0, 0)
        rlYoungModeSwitch.setOnClickListener { onYoungModeClicked(it) }
    }

    private fun onYoungModeClicked(view: View) {
        val isOpen = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)
        if (isOpen) {
            val intent = Intent(mContext, VerifyYoungModePasswordActivity::class.java)
            this.startActivity(intent)
        } else {
            val intent = Intent(mContext, SetYoungModePasswordActivity::class.java)
            this.startActivity(intent)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    fun updateToggleText() {
        binding.run {
            val isOpen = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)
            // When the mode is on, the label offers to turn it off; when it is off, it shows the
            // shorter label for turning it on.
            tvYoungModeSwitch.text = if (isOpen) "关闭青少年模式" else "开启"
        }
    }
}
