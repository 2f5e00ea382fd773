/*
 * Particle whose bitmap steps through the frames of an AnimationDrawable during its life. The
 * constructor takes frame 0 as the first bitmap and adds up the frame durations. update runs the
 * base motion first, then picks the first frame whose cumulative end time passes the time since
 * start.
 */
package com.zallalix.forum.wedgit.leonids;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

/**
 * 序列图动画
 */
public class AnimatedParticle extends Particle {
    public AnimationDrawable animation;
    public int totalDuration;

    /**
     * Every frame must be a BitmapDrawable, since each is cast when it is chosen.
     */
    public AnimatedParticle(AnimationDrawable anim) {
        animation = anim;
        bitmap = ((BitmapDrawable) animation.getFrame(0)).getBitmap();

        totalDuration = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); ++i) {
            totalDuration += animation.getDuration(i);
        }
    }

    @Override
    public boolean update(long time) {
        boolean result = super.update(time);

        if (result) {
            long animationTime = time - startTime;
            // A one-shot animation ends the particle once all its frames have played, even if
            // lifetime remains; otherwise the time wraps. Example: durations 100, 100 and 100
            // total 300. At 450 ms the time wraps to 150, and the loop stops at frame 1, whose end
            // is 200.
            if (animationTime > totalDuration) {
                if (animation.isOneShot()) {
                    return false;
                } else {
                    animationTime = (animationTime % totalDuration);
                }
            }

            long time2 = 0;
            for (int i = 0; i < animation.getNumberOfFrames(); ++i) {
                time2 += animation.getDuration(i);
                if (time2 > animationTime) {
                    bitmap = ((BitmapDrawable) animation.getFrame(i)).getBitmap();
                    break;
                }
            }
        }

        return result;
    }
}
