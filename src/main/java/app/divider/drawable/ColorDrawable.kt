/*
 * Adds an isOpaque check to ColorDrawable, based on the alpha of its color.
 */
package app.divider.drawable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/**
 * True only when alpha is exactly 0xFF; a color with alpha 0x80 gives false.
 */
internal val ColorDrawable.isOpaque: Boolean
    get() = Color.alpha(color) == 0xFF
