/*
 * Second step of turning on young mode: the user types the password again and it is checked
 * against the "password" extra passed in by the previous screen. On a match, the password and the
 * young-mode and base-function flags are saved to MMKV, AppGlobals gets the same flag,
 * ErrorRecordStore is cleared and the app restarts in BaseFunctionActivity as a fresh task. On a
 * mismatch, the entry is cleared and a visible error line shakes.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.extensions.shake
import com.zallalix.forum.activity.basefunction.BaseFunctionActivity
import com.zallalix.forum.databinding.ActivityConfirmYoungPasswordBinding
import com.zallalix.forum.util.ErrorRecordStore
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import app.config2.AppGlobals

class ConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.rlFinish.setOnClickListener { finish() }
        // Removes the toolbar's default start and end content insets so its content sits flush at
        // both edges.
        binding.toolBar.setContentInsetsAbsolute(0, 0)
        binding.passwordGroupView.onInputPasswordSuccess = {
            val intentPassword = intent.getStringExtra("password")
            if (it == intentPassword) {
                MMKV.defaultMMKV().putString("young_mode_password", intentPassword)
                ErrorRecordStore.clearErrorRecords()
                // finish() only schedules closing, so the writes and the launch below still run.
                finish()
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                AppGlobals.useBaseFunctionMode = true
                Intent(mContext, BaseFunctionActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK empties the current task, so
                    // BaseFunctionActivity becomes its only screen and Back cannot return to the
                    // settings flow.
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.apply { startActivity(this) }
            }else{
                // A mismatch empties the whole entry, so the confirmation is typed again from the
                // start.
                binding.passwordGroupView.clearInputs()
                binding.tvWrong.visibility = View.VISIBLE
                binding.tvWrong.shake()
            }
        }
    }

}
