/*
 * Runnable that fades the given activity's cover view from opaque to transparent over 500 ms and
 * leaves it invisible once the fade ends.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeOutRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public FadeOutRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        this.activity.coverView.startAnimation(animation);
        // Set straight after starting the fade; the running animation keeps drawing the view until
        // it finishes.
        this.activity.coverView.setVisibility(View.INVISIBLE);
    }
}
