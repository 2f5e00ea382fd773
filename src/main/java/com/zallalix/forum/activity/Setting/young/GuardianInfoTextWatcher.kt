package com.zallalix.forum.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.zallalix.forum.databinding.ActivityGuardianInfoBinding

/**
 * Makes the unlock button clickable only when both the name and ID fields hold text; it is
 * attached to the name field.
 */
class GuardianInfoTextWatcher(private val binding: ActivityGuardianInfoBinding) :
    TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        binding.finishShadowLayout.isClickable = binding.nameEdit.text.isNotEmpty() && binding.idCardEdit.text.isNotEmpty()
    }
}
