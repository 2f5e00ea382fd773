/*
 * Reads the theme's recyclerViewDividerTint attribute as a color state list and returns its
 * default color, or null when the attribute is unset.
 */
package divider.color

import android.content.Context
import androidx.annotation.ColorInt
import com.zallalix.forum.R

@ColorInt
internal fun Context.resolveDividerTint(): Int? {
    val attr = intArrayOf(R.attr.recyclerViewDividerTint)
    val typedArray = obtainStyledAttributes(attr)
    val colorStateList = typedArray.getColorStateList(0)
    @ColorInt val color = colorStateList?.defaultColor
    typedArray.recycle()
    return color
}
