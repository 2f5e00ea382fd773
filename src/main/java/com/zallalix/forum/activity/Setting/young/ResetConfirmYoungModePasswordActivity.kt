/*
 * Confirms a new young-mode password during a reset, reached through VerifyGuardianInfoActivity
 * and ResetYoungModePasswordActivity. The entry must equal the "password" extra from the previous
 * screen. A match overwrites "young_mode_password" in MMKV, clears ErrorRecordStore and closes
 * this screen, leaving the young-mode flags as they were. A mismatch clears the entry and shakes
 * the error text so the user can retry.
 */
package com.zallalix.forum.activity.Setting.young

import android.os.Bundle
import android.view.View
import app.extensions.shake
import com.zallalix.forum.databinding.ActivityResetConfirmYoungPasswordBinding
import com.zallalix.forum.util.ErrorRecordStore
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class ResetConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.rlFinish.setOnClickListener { finish() }
        binding.toolBar.setContentInsetsAbsolute(0, 0)
        binding.passwordGroupView.onInputPasswordSuccess = {
            val intentPassword = intent.getStringExtra("password")
            if (it == intentPassword) {
                MMKV.defaultMMKV().putString("young_mode_password", intentPassword)
                // Error records are cleared only after the new password is stored.
                ErrorRecordStore.clearErrorRecords()
                finish()
            }else{
                binding.passwordGroupView.clearInputs()
                binding.tvWrong.visibility = View.VISIBLE
                binding.tvWrong.shake()
            }
        }
    }

}
