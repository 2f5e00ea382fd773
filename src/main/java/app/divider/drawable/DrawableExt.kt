/*
 * Sets a drawable's bounds and then draws it, because draw renders into the current bounds.
 */
package app.divider.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

internal fun Drawable.drawWithBounds(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    setBounds(left, top, right, bottom)
    draw(canvas)
}
