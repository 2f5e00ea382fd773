/*
 * Gives Context an extension that reads one boolean from the current theme.
 */
package app.divider

import android.content.Context
import com.zallalix.forum.R

/**
 * 读取主题属性 recyclerViewDividerAsSpace，未设置时为 false
 */
fun Context.isDividerAsSpace(): Boolean {
    val typedArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerAsSpace))
    val isSpace = typedArray.getBoolean(0, false)
    // Recycled only after the value has been copied into isSpace, since a recycled TypedArray must
    // not be read.
    typedArray.recycle()
    return isSpace
}
