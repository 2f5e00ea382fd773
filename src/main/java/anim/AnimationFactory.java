/*
 * Builds short view animations: fades that move alpha between 0 and 1, and scales that grow from
 * or shrink to the view's centre. Each animation is wrapped in an AnimationSet with fill-after, so
 * the view keeps the final frame. Fade durations come from the caller and fall back to the
 * constants; scale durations always use the constants, and the caller's listener is attached to
 * the set.
 */
package anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory {

    // fade in animation
    public static final int ENTER_DURATION = 300;

    // fade out animation
    public static final int EXIT_DURATION = 300;

    public static Animation createFadeInAnimation(Context context, int duration) {

        AnimationSet setAnimIn = new AnimationSet(context, null);
        setAnimIn.setFillAfter(true);

        Animation fadeInAnim = new AlphaAnimation(0f, 1f);
        // A duration of zero or less selects the default. For example, 0 gives a 300 ms fade,
        // while 50 gives 50 ms.
        if (duration > 0) {
            fadeInAnim.setDuration(duration);
        } else {
            fadeInAnim.setDuration(ENTER_DURATION);
        }

        setAnimIn.addAnimation(fadeInAnim);
        return setAnimIn;
    }

    public static Animation createFadeOutAnimation(Context context, int duration) {

        AnimationSet setAnimOut = new AnimationSet(context, null);
        // Fill-after holds alpha at 0 once the fade ends, so the view stays transparent until
        // another animation replaces this one.
        setAnimOut.setFillAfter(true);

        Animation fadeOutAnim = new AlphaAnimation(1f, 0f);
        if (duration > 0) {
            fadeOutAnim.setDuration(duration);
        } else {
            fadeOutAnim.setDuration(EXIT_DURATION);
        }

        setAnimOut.addAnimation(fadeOutAnim);
        return setAnimOut;
    }


    public static Animation createScaleInAnimation(Context context, Animation.AnimationListener aniInListener) {
        AnimationSet setAnimIn = new AnimationSet(context, null);
        setAnimIn.setFillAfter(true);

        // A pivot of 0.5 relative to the view centres the scale, which runs from size 0 to full
        // size on both axes.
        Animation fadeInAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeInAnim.setDuration(ENTER_DURATION);
        setAnimIn.setAnimationListener(aniInListener);
        setAnimIn.addAnimation(fadeInAnim);
        return setAnimIn;
    }


    public static Animation createScaleOutAnimation(Context context, Animation.AnimationListener aniOutListener) {

        AnimationSet setAnimOut = new AnimationSet(context, null);
        setAnimOut.setFillAfter(true);
        setAnimOut.setAnimationListener(aniOutListener);
        Animation fadeOutAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeOutAnim.setDuration(EXIT_DURATION);

        setAnimOut.addAnimation(fadeOutAnim);
        return setAnimOut;
    }
}
