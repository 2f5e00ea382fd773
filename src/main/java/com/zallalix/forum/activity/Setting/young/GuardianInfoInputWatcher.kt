/*
 * Attached to the guardian form's ID card field; it ignores the passed text and rereads both
 * fields after every edit.
 */
package com.zallalix.forum.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.zallalix.forum.databinding.ActivityGuardianInfoBinding

class GuardianInfoInputWatcher(private val binding: ActivityGuardianInfoBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The button can be clicked only if both fields hold text. For example, name "A" with an
        // empty ID gives false, and clearing either field turns it off again.
        binding.finishShadowLayout.isClickable = binding.nameEdit.text.isNotEmpty() && binding.idCardEdit.text.isNotEmpty()
    }
}
