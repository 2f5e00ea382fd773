/*
 * First step of a password reset: once the password view reports a finished entry, this screen
 * closes and passes the value to ResetConfirmYoungModePasswordActivity as the "password" extra,
 * where it must be typed again. Nothing is stored here.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.databinding.ActivityResetYoungPasswordBinding
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity : BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.rlFinish.setOnClickListener { finish() }
        binding.toolBar.setContentInsetsAbsolute(0, 0)
        binding.passwordGroupView.onInputPasswordSuccess = {
            finish()
            Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java).apply {
                this.putExtra("password", it)
            }.apply { startActivity(this) }
        }
    }

}
