/*
 * Shakes a view sideways once by animating translationX from 0 to +10dp and -10dp three times
 * each, then back to 0, at ObjectAnimator's default duration.
 */
package app.extensions

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * The final 0 returns the view to no offset, so any translationX it had before is lost.
 */
fun View.shake(){
    //左右抖动
    ObjectAnimator.ofFloat(
        this, "translationX", 0f,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics),
        0f
    )
        .start()
}
