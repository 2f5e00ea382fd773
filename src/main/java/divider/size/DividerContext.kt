package divider.size

import android.content.Context
import androidx.annotation.Px
import com.zallalix.forum.R
import android.util.TypedValue

/**
 * `Context` extension that retrieves the default size of a grid item divider
 * from the resources.
 *
 * @return the default size in pixels of the item divider.
 */
@Px
public fun Context.defaultDividerSize(): Int {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
}

/**
 * `Context` extension that retrieves the default size of a grid item divider
 * using a divider dimension defined in the theme.
 *
 * @return the size in pixels in the theme, or `null` if it isn't defined.
 */
@Px
public fun Context.dividerSizeFromTheme(): Int? {
  val ta = obtainStyledAttributes(
        intArrayOf(
          R.attr.recyclerViewDividerSize,
        ),
    )
  // -1 is the default returned when the theme lacks the attribute, and is mapped to null.
  val size = ta.getDimensionPixelSize(0, -1)
  // If it's been retrieved from the theme.
  val sizeOrNull = if (size != -1) size else null
  // The TypedArray must be recycled after its value is read.
  ta.recycle()
  return sizeOrNull
}
