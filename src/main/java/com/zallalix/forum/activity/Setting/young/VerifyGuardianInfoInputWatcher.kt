/*
 * Attached to the verify screen's ID card field; after every edit it rereads both fields and
 * ignores the passed text.
 */
package com.zallalix.forum.activity.Setting.young

import android.text.Editable
import android.text.TextWatcher
import com.zallalix.forum.databinding.ActivityVerifyGuardianInfoBinding

class VerifyGuardianInfoInputWatcher(private val binding: ActivityVerifyGuardianInfoBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The confirm button can be clicked only if both fields hold text. For example, a name
        // with an empty ID gives false.
        binding.slFinish.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
    }
}
