/*
 * Builds ready-to-run view animations: fade in and out with a duration the caller picks, and scale
 * in and out from the view's centre with a fixed duration. Each method wraps one animation in a
 * fresh AnimationSet with fill-after set, so the view keeps the final alpha or scale once the
 * animation ends.
 */
package app.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory {
    public static final int DEFAULT_SCALE_DURATION = 300; // default 300ms.
    public static final int DEFAULT_DURATION = 300;

    public static Animation fadeIn(Context context, int duration) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // A duration of zero or below falls back to DEFAULT_DURATION, so fadeIn(ctx, 0) runs for
        // 300 ms.
        if (duration > 0) {
            alpha.setDuration(duration);
        } else {
            alpha.setDuration(DEFAULT_DURATION);
        }
        set.addAnimation(alpha);
        return set;
    }

    public static Animation fadeOut(Context context, int duration) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        if (duration > 0) {
            alpha.setDuration(duration);
        } else {
            alpha.setDuration(DEFAULT_DURATION);
        }
        set.addAnimation(alpha);
        return set;
    }

    public static Animation scaleIn(Context context, Animation.AnimationListener animationListener) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        // Pivot values of 0.5 relative to self make the view grow from its centre, from zero to
        // full size.
        Animation scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(DEFAULT_SCALE_DURATION);
        // The listener goes on the set rather than the inner scale animation, so its callbacks
        // follow the whole set.
        set.setAnimationListener(animationListener);
        set.addAnimation(scaleAnim);
        return set;
    }

    public static Animation scaleOut(Context context, Animation.AnimationListener animationListener) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        set.setAnimationListener(animationListener);
        Animation scaleAnim = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(DEFAULT_SCALE_DURATION);
        set.addAnimation(scaleAnim);
        return set;
    }

}
