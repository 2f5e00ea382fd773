/*
 * Holds one centred image, the platform's big star drawable, hidden until it is played. Each play
 * shows it at half size, then grows it to 1.2 times while fading it out over 600 ms.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Heart that pops up and fades over a video when it is liked.
 */
public class VideoLikeView extends FrameLayout {
    private final ImageView heart;

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heart = new ImageView(context);
        heart.setImageResource(android.R.drawable.btn_star_big_on);
        heart.setVisibility(GONE);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void playLikeAnimation() {
        heart.setVisibility(VISIBLE);
        heart.setScaleX(0.5f);
        heart.setScaleY(0.5f);
        heart.setAlpha(1f);
        // Scale and alpha are set before each start, so every play begins from the same state. The
        // end action hides the image once it has faded out.
        heart.animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> heart.setVisibility(GONE)).start();
    }
}
