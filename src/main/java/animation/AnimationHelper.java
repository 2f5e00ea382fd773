package animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Short alpha animations for showing and hiding views.
 */
public class AnimationHelper {

    public static Animation fadeIn(Context context, long durationMillis) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMillis);
        return animation;
    }

    /**
     * Ends invisible: the animation keeps its last frame.
     */
    public static Animation fadeOut(Context context, long durationMillis) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }
}
