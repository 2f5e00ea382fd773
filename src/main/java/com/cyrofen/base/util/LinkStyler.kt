package com.cyrofen.base.util

import android.widget.TextView

/**
 * Colours the links of a text view's text.
 */
object LinkStyler {

    @JvmStatic
    fun setLinkColor(textView: TextView, color: Int) {
        textView.setLinkTextColor(color)
    }
}
