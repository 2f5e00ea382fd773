/*
 * Turns youth mode off once the user enters the password saved when the mode was switched on. The
 * password view reports each finished entry. A match clears the base-function flag in MMKV and in
 * AppGlobals, restarts StartActivity with CLEAR_TOP, then clears the youth-mode flag. A mismatch
 * empties the input, may log an error for today, and shows a shaking warning.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallalix.forum.activity.StartActivity
import com.zallalix.forum.util.ErrorRecordStore
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import app.extensions.shake
import com.zallalix.forum.databinding.ActivityVerifyYoungPasswordBinding
import app.config2.AppGlobals

class VerifyYoungModePasswordActivity :
    BaseBindingActivity<ActivityVerifyYoungPasswordBinding, BaseViewModel>() {

    private fun initView() = binding.run {
        rlFinish.setOnClickListener { onBackClicked(it) }
        toolBar.setContentInsetsAbsolute(0, 0)
        // Runs once per completed entry, and the stored password is re-read from MMKV each time
        // rather than cached.
        passwordGroupView.onInputPasswordSuccess = {
            val youngModePassword = MMKV.defaultMMKV().getString("young_mode_password", "")

             if (it == youngModePassword) {
                 MMKV.defaultMMKV().encode("useBaseFunctionMode", false)
                AppGlobals.useBaseFunctionMode = false
                val intent = Intent(mContext, StartActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", false)

            } else {
                 binding.passwordGroupView.clearInputs()
                 // An error is logged only while today's count is at most 2. At 3 or more the
                 // warning still shows, but nothing more is recorded.
                 if (ErrorRecordStore.countTodayErrors() <= 2) {
                     ErrorRecordStore.recordError()
                 }
                 binding.tvWrong.visibility = View.VISIBLE
                 binding.tvWrong.shake()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }
}
