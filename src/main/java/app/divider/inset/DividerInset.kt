/*
 * Reads the divider start and end insets, in pixels, from theme attributes.
 */
package app.divider.inset

import android.content.Context
import androidx.annotation.Px
import com.zallalix.forum.R

@Px
internal fun Context.getDividerInsetEnd(): Int {
    // A missing attribute gives the default 0, so a theme without it gets no inset.
    val typedArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetEnd))
    val insetEnd = typedArray.getDimensionPixelSize(0, 0)
    // Recycled right after reading, so the TypedArray is never used again here.
    typedArray.recycle()
    return insetEnd
}

@Px
internal fun Context.getDividerInsetStart(): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetStart))
    val insetStart = typedArray.getDimensionPixelSize(0, 0)
    typedArray.recycle()
    return insetStart
}
