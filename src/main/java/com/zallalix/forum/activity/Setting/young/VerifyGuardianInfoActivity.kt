/*
 * Checks a guardian's name and ID card number against the values GuardianInfoActivity saved in
 * MMKV. Only an exact match of both opens ResetYoungModePasswordActivity and closes this screen,
 * so a new young-mode password can be chosen. Two watchers let the confirm button be clicked only
 * while both fields hold text.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallalix.forum.databinding.ActivityVerifyGuardianInfoBinding
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import keyboard.KeyboardUtils

class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.rlFinish.setOnClickListener { finish() }
        binding.toolBar.setContentInsetsAbsolute(0, 0)
        binding.slFinish.setOnClickListener {
            val name = binding.etName.text.toString()
            val idCard = binding.etIdCard.text.toString()

            val localName = MMKV.defaultMMKV().getString("guardian_name", null)
            val localIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)

            // If no guardian info was ever stored, both lookups return null and every input fails,
            // even two empty fields. The comparison is exact and case-sensitive, so "A " does not
            // match a stored "A".
            if (localName != null && localIdCard != null && name == localName && idCard == localIdCard) {
                Intent(mContext, ResetYoungModePasswordActivity::class.java).apply {
                }.apply { startActivity(this) }.also { finish() }
            } else {
                // A failed check leaves both fields as typed and only shows the error line.
                binding.tvWrong.visibility = View.VISIBLE
            }
        }

        binding.etName.addTextChangedListener(VerifyGuardianInfoTextWatcher(binding))
        binding.etIdCard.addTextChangedListener(VerifyGuardianInfoInputWatcher(binding))
        binding.etName.postDelayed({
            KeyboardUtils.showSoftInput(binding.etName)
        }, 200)
    }

}
