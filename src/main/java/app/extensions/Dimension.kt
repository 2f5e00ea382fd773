/*
 * Converts numbers between dp or sp and pixels using the system Resources display metrics, not any
 * activity's. The dp/sp-to-pixel functions return the unrounded Float from
 * TypedValue.applyDimension. The pixel-to-dp/sp functions pass Double, Int and Long through the
 * Float version, which rounds to an Int.
 */
package app.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Double.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Float.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)

fun Int.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Long.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Double.spToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Float.spToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this,
    Resources.getSystem().displayMetrics
)

fun Int.spToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Long.spToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Double.pxToDp(): Int = this.toFloat().pxToDp()

/**
 * Adds 0.5 before truncating, which rounds to the nearest value: 50 px at density 3.0 is 16.67,
 * plus 0.5 is 17.17, which gives 17. Negative input truncates toward zero, so -50 px gives -16.
 */
fun Float.pxToDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density + 0.5f).toInt()
}

fun Int.pxToDp(): Int = this.toFloat().pxToDp()

fun Long.pxToDp(): Int = this.toFloat().pxToDp()

fun Double.pxToSp(): Int = this.toFloat().pxToSp()

/**
 * Rounds the same way, but divides by scaledDensity, which includes the user's font scale.
 */
fun Float.pxToSp(): Int {
    val fontScale = Resources.getSystem().displayMetrics.scaledDensity
    return (this / fontScale + 0.5f).toInt()
}

fun Int.pxToSp(): Int = this.toFloat().pxToSp()

fun Long.pxToSp(): Int = this.toFloat().pxToSp()
