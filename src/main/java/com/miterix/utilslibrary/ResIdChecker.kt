package com.miterix.utilslibrary

/**
 * Tells image sources that are drawable resource ids (decimal text that fits an Int) from URLs.
 */
object ResIdChecker {

    @JvmStatic
    fun isResId(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() } && text.toIntOrNull() != null
}
