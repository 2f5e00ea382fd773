/*
 * Attached to the guardian form's name field; after every edit it rereads both fields rather than
 * using the passed text.
 */
package com.zallalix.forum.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.zallalix.forum.databinding.ActivityGuardianInfoBinding

class GuardianInfoTextWatcher(private val binding: ActivityGuardianInfoBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The button can be clicked only if both fields hold text. For example, an ID entered with
        // an empty name gives false, and typing one letter gives true.
        binding.finishShadowLayout.isClickable = binding.nameEdit.text.isNotEmpty() && binding.idCardEdit.text.isNotEmpty()
    }
}
