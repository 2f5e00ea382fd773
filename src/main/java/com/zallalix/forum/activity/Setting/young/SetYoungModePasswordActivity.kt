/*
 * First step of setting up young mode: a finished entry is passed unsaved to
 * ConfirmYoungModePasswordActivity as the "password" extra. This screen closes first, so Back from
 * the confirm screen does not land here.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.databinding.ActivitySetYoungPasswordBinding
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class SetYoungModePasswordActivity : BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {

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
            Intent(mContext, ConfirmYoungModePasswordActivity::class.java).apply {
                // The key "password" must match the extra that ConfirmYoungModePasswordActivity
                // reads.
                this.putExtra("password",it)
            }.apply { startActivity(this) }
        }
    }

}
