package com.miterix.utilslibrary

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Colour arithmetic and colour text clean-up.
 */
object ColorUtils {

    /**
     * The colour with its alpha scaled by ratio (0 transparent, 1 unchanged).
     */
    @JvmStatic
    fun withAlpha(color: Int, ratio: Float): Int {
        val alpha = (Color.alpha(color) * ratio.coerceIn(0f, 1f)).toInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Colour text Color.parseColor accepts: "#" added where missing, "#abc" written as "#aabbcc".
     */
    @JvmStatic
    fun formatColor(color: String?): String {
        var text = color?.trim() ?: return ""
        if (!text.startsWith("#")) text = "#$text"
        if (text.length == 4) {
            text = "#" + text.substring(1).map { "$it$it" }.joinToString("")
        }
        return text
    }

    /**
     * Draws the view and its children in grey.
     */
    @JvmStatic
    fun setGrayMode(view: View) {
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
