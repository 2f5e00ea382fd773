/*
 * Draws an animated busy spinner: twelve capsule-shaped spokes around the centre of the bounds,
 * each at a different alpha, turned in 30-degree steps by a looping ValueAnimator. start registers
 * this drawable as the update listener and starts the animator. Each update snaps the angle and
 * calls invalidateSelf, which leads to draw. The spoke path is cached and rebuilt only when the
 * bounds size changes.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * ProgressBar 转圈里面的绘制drawable
 */

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;

    public int lastWidth = 0;

    public int lastHeight = 0;

    public int rotation = 0;

    public Path arcPath = new Path();

    public SpinnerDrawable() {
        // Runs from 30 to 3600, ten full turns in 10 seconds; with a null interpolator the motion
        // is linear, so the angle advances 360 degrees per second.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10_000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Stroke is 1/22 of the width, at least 1 px. For example, 44 px wide gives 2 px, so the
        // spoke is a rect at x=34..42 capped by circles, spanning x=32..44 and 4 px tall.
        float strokeSize = Math.max(1, width / 22f);
        // Path building is skipped unless the size differs from the last drawn size.
        if (lastWidth != width || lastHeight != height) {
            arcPath.reset();
            arcPath.addCircle(width - strokeSize, height / 2f, strokeSize, Path.Direction.CW);
            arcPath.addRect(width - strokeSize * 5, height / 2f - strokeSize, width - strokeSize, height /2f + strokeSize, Path.Direction.CW);
            arcPath.addCircle(width - strokeSize * 5, height / 2f, strokeSize, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke starting at 85, so the brightness steps around the ring
            // and forms a fading tail.
            paint.setAlpha((5 + i) * 17);
            // Rotating before each draw places the first spoke at rotation+30; after twelve steps
            // the ring has covered the full circle.
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(arcPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down to a multiple of 30, so the spinner ticks one
        // spoke at a time; for example, 359 becomes 330.
        rotation = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is attached here rather than in the constructor and is removed in stop,
            // so a stopped spinner no longer invalidates itself.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
