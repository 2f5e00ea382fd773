/*
 * Collects a guardian's name and ID card number and, if ValidatorUtils.isValidID accepts the
 * number, turns on young mode at once. It saves the young-mode and base-function flags plus both
 * guardian values in MMKV, sets the same flag in AppGlobals, opens BaseFunctionActivity and shows
 * a toast. VerifyGuardianInfoActivity later compares its input with the stored "guardian_name" and
 * "guardian_idcard". Two watchers let the finish button be clicked only while both fields hold
 * text.
 */
package com.zallalix.forum.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallalix.forum.activity.basefunction.BaseFunctionActivity
import com.zallalix.forum.databinding.ActivityGuardianInfoBinding
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import keyboard.KeyboardUtils
import com.miterix.utilslibrary.ValidatorUtils
import app.config2.AppGlobals

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.finishLayout.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.finishShadowLayout.setOnClickListener {
            val name = binding.nameEdit.text.toString()
            val idCard = binding.idCardEdit.text.toString()
            val isValidID = ValidatorUtils.isValidID(idCard)
            // Only the ID number is validated; the name is saved exactly as typed.
            if (isValidID) {
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().putString("guardian_name", name)
                MMKV.defaultMMKV().putString("guardian_idcard", idCard)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                AppGlobals.useBaseFunctionMode = true
                Intent(mContext, BaseFunctionActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }.apply { startActivity(this) }
                showToast("已开启")
            }else{
                // When the number is rejected, nothing is written to MMKV and the error view is
                // shown with its message.
                binding.wrongText.visibility = View.VISIBLE
                binding.wrongText.text = "身份证格式不正确"
            }
        }

        // Each field gets its own watcher, so an edit in either one recomputes the finish button's
        // clickability.
        binding.nameEdit.addTextChangedListener(GuardianInfoTextWatcher(binding))
        binding.idCardEdit.addTextChangedListener(GuardianInfoInputWatcher(binding))
        // The keyboard request for the name field runs 200 ms after setup instead of immediately.
        binding.nameEdit.postDelayed({
            KeyboardUtils.showSoftInput(binding.nameEdit)
        }, 200)
    }

}
