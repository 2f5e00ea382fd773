/*
 * Extension functions that convert between dp, sp and pixels for Int, Long, Float and Double,
 * using the display metrics from Resources.getSystem(). The forward conversions call
 * TypedValue.applyDimension and return a Float. The reverse ones divide by density or
 * scaledDensity, and every numeric type funnels through the Float overload, which rounds and
 * returns an Int.
 */
package app.viewutil

import android.content.res.Resources
import android.util.TypedValue

// -------------------------------------------------------------------------------
//---------------------------------Dimension计算相关-------------------------------
// -------------------------------------------------------------------------------

//dp转换px
fun Int.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * Long and Double are narrowed to Float first, so very large or very precise inputs lose digits
 * before scaling.
 */
fun Long.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Float.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

fun Double.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * SP scaling follows the user's font size setting as well as screen density, so equal dp and sp
 * values can give different pixels.
 */
fun Int.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Long.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Float.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

fun Double.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

//px转换dp
fun Int.pxToDp(): Int = toFloat().pxToDp()

fun Long.pxToDp(): Int = toFloat().pxToDp()

/**
 * Adding 0.5 before toInt rounds non-negative results to the nearest whole number: 45 px at
 * density 2 gives 22.5 + 0.5 = 23 dp.
 */
fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Double.pxToDp(): Int = toFloat().pxToDp()

//px转换sp
fun Int.pxToSp(): Int = toFloat().pxToSp()

fun Long.pxToSp(): Int = toFloat().pxToSp()

/**
 * Uses the same rounding as pxToDp but divides by scaledDensity: 42 px at scaledDensity 3 gives 14
 * + 0.5 = 14.5, which becomes 14 sp.
 */
fun Float.pxToSp(): Int = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

fun Double.pxToSp(): Int = toFloat().pxToSp()
