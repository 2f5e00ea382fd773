package com.zallalix.forum.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.zallalix.forum.databinding.ActivityGuardianInfoBinding

/**
 * Same rule as GuardianInfoTextWatcher, attached to the ID card field, so editing either field
 * re-evaluates the button.
 */
class GuardianInfoInputWatcher(private val binding: ActivityGuardianInfoBinding) :
    TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        binding.finishShadowLayout.isClickable = binding.nameEdit.text.isNotEmpty() && binding.idCardEdit.text.isNotEmpty()
    }
}
