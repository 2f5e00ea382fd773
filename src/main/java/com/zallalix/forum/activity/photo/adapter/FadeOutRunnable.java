/*
 * Fades an image view from opaque to transparent over 500 ms and then hides it. It is wrapped as a
 * Runnable that can be posted for later execution.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class FadeOutRunnable implements Runnable {
    public final ImageView coverView;

    public FadeOutRunnable(ImageView coverView) {
        this.coverView = coverView;
    }
    @Override
    public void run() {
        Animation fadeOut = new AlphaAnimation(1f, 0f);  //1 to 0 for fade out
        fadeOut.setDuration(500);
        coverView.startAnimation(fadeOut);
        coverView.setVisibility(View.INVISIBLE);
    }
}
