package com.zallalix.forum.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.zallalix.forum.databinding.ActivityVerifyGuardianInfoBinding

/**
 * Enables the unlock button only while both fields are non-empty; it is attached to the name
 * field.
 */
class VerifyGuardianInfoTextWatcher(private val binding: ActivityVerifyGuardianInfoBinding) :
    TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        binding.slFinish.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
    }
}
