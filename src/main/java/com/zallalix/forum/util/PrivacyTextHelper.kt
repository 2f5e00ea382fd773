/*
 * Shrinks the three agreement text views to 10sp when UaHelper reports a scale of at least 1.4.
 * Smaller scales leave the sizes unchanged.
 */
package com.zallalix.forum.util

import android.widget.TextView
import com.cyrofen.base.util.UaHelper

object PrivacyTextHelper {

    /**
     * 协议文本大字体处理
     */
    fun adjustTextSize(
        tvRead: TextView,
        tvPrivacy: TextView,
        tvService: TextView
    ) {
        if (UaHelper.getScale() >= 1.4) {
            tvRead.textSize = 10f
            tvPrivacy.textSize = 10f
            tvService.textSize = 10f
        }
    }
}
