/*
 * Shakes a view by animating translationX from 0 out to ±10 dp three times and back to 0, with the
 * animator's default duration.
 */
package app.viewutil

import android.animation.ObjectAnimator
import android.view.View

object ViewShaker {
    /**
     * View 抖动动画
     */
    @JvmStatic
    fun shake(target: View) {
        ObjectAnimator
            .ofFloat(
                target, "translationX", 0f,
                10f.dpToPx(),
                -10f.dpToPx(),
                10f.dpToPx(),
                -10f.dpToPx(),
                10f.dpToPx(),
                -10f.dpToPx(),
                0f
            )
            .start()
    }
}
