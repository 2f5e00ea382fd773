package app.divider.drawable

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.zallalix.forum.R

/**
 * Resolve the [Drawable] to draw for the dividers.
 * It looks for a "recyclerViewDividerDrawable" theme attribute.
 * If it isn't found, it reads the "android:listDivider" theme attribute.
 * If it isn't found, it returns null.
 *
 * @return the [Drawable] used by the dividers.
 */
internal fun Context.resolveDividerDrawable(): Drawable? {
    val dividerThemedStyle = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerDrawable))
    // Index 0 is the only attribute requested above.
    val dividerDrawable = dividerThemedStyle.getDrawable(0)
        ?: run {
            // This fallback runs only when the library attribute gives no drawable.
            val androidThemedStyle = obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val androidDrawable = androidThemedStyle.getDrawable(0)
            androidThemedStyle.recycle()
            androidDrawable
        }
    // Recycled after the fallback so that both arrays are released and the result is returned as
    // null when neither attribute resolves.
    dividerThemedStyle.recycle()
    return dividerDrawable
}

/**
 * Returns a transparent [Drawable].
 *
 * @return a transparent [Drawable].
 */
internal fun transparentDrawable(): Drawable = ColorDrawable(0)
