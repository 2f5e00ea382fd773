package com.zallalix.forum.video.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

/**
 * The crop bar over the video editor's thumbnail strip. The strip has a padding cell at each end
 * and GRIDS cells between them that span the configured duration; two marks bound the part to
 * keep, and a progress line runs from the left mark to the right one while that part plays.
 */
public class TwoSideSeekBar extends android.view.View {
    /** Cells between the two padding cells; the strip shows GRIDS + 2 cells across. */
    private static final int GRIDS = 10;

    public interface OnVideoStateChangeListener {
        /** A mark is being dragged. */
        void onPause();

        /** The kept part starts again from the left mark. */
        void onReplay();

        /** A mark moved; deltaX is its x on the strip, rawX the finger's x on the screen. */
        void onSeek(float deltaX, float rawX);
    }

    private final Paint shadePaint = new Paint();
    private final Paint markPaint = new Paint();
    private OnVideoStateChangeListener listener;
    private ValueAnimator progressAnimator;
    /** Video length and the length shown across the GRIDS cells, in seconds. */
    private int duration;
    private int mConfigDuration;
    private float leftMark, rightMark, progress = -1;
    /** The mark being dragged: -1 left, 1 right, 0 none. */
    private int dragging;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadePaint.setColor(0x99000000);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the video length and the longest part that may be kept (both in seconds; a maximum of 0
     * or less means no limit), puts the marks at the ends of that part and starts the progress.
     */
    public void initDuration(int duration, int maxDuration) {
        this.duration = duration;
        mConfigDuration = maxDuration > 0 && maxDuration < duration ? maxDuration : duration;
        resetMarks();
        restartProgress();
    }

    private void resetMarks() {
        leftMark = getSingleWidth();
        rightMark = getSingleWidth() * (GRIDS + 1);
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        this.listener = listener;
    }

    public int getmConfigDuration() {
        return mConfigDuration;
    }

    /** Milliseconds of video in one cell. */
    public long getDurationPerGrid() {
        return mConfigDuration * 1000L / GRIDS;
    }

    public int getSingleWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width / (GRIDS + 2);
    }

    public int getSingleHeight() {
        return getHeight() > 0 ? getHeight() : getSingleWidth();
    }

    public float getLeftMarkPosition() {
        return leftMark;
    }

    /** Length of the kept part in milliseconds. */
    public long getCropTime() {
        return (long) ((rightMark - leftMark) / getSingleWidth() * getDurationPerGrid());
    }

    /** Runs the progress line from the left mark to the right one, again and again. */
    public void restartProgress() {
        stopProgress();
        long cropTime = getCropTime();
        if (cropTime <= 0) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(leftMark, rightMark);
        progressAnimator.setDuration(cropTime);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) listener.onReplay();
            }
        });
        progressAnimator.start();
    }

    public void stopProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    public void release() {
        stopProgress();
        listener = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (duration > 0) {
            resetMarks();
            restartProgress();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int single = getSingleWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (duration <= 0) return false;
                if (Math.abs(x - leftMark) <= single && Math.abs(x - leftMark) <= Math.abs(x - rightMark)) {
                    dragging = -1;
                } else if (Math.abs(x - rightMark) <= single) {
                    dragging = 1;
                } else {
                    return false;
                }
                stopProgress();
                if (listener != null) listener.onPause();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The marks stay at least one cell apart and inside the cells of the video.
                if (dragging < 0) {
                    leftMark = Math.max(single, Math.min(x, rightMark - single));
                } else if (dragging > 0) {
                    rightMark = Math.min(single * (GRIDS + 1), Math.max(x, leftMark + single));
                }
                invalidate();
                if (listener != null && dragging != 0) listener.onSeek(dragging < 0 ? leftMark : rightMark, event.getRawX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == 0) return false;
                dragging = 0;
                if (listener != null) listener.onReplay();
                restartProgress();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawRect(0, 0, leftMark, height, shadePaint);
        canvas.drawRect(rightMark, 0, getWidth(), height, shadePaint);
        canvas.drawLine(leftMark, 0, leftMark, height, markPaint);
        canvas.drawLine(rightMark, 0, rightMark, height, markPaint);
        canvas.drawLine(leftMark, 0, rightMark, 0, markPaint);
        canvas.drawLine(leftMark, height, rightMark, height, markPaint);
        if (progress >= leftMark && progress <= rightMark) {
            canvas.drawLine(progress, 0, progress, height, markPaint);
        }
    }
}
