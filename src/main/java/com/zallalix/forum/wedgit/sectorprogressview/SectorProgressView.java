/*
 * Draws a pie-style progress indicator: a full background disc, with a wedge on top that spans
 * percent × 3.6 degrees from startAngle. The stored startAngle is always the user angle plus 270,
 * so a user angle of 0 starts the wedge at 12 o'clock rather than at Canvas's 3 o'clock. The
 * constructor reads colours, percent and angle from XML and then builds the paints from them.
 * onSizeChanged creates arcBounds, which onDraw needs. animateSpin rotates the wedge by having an
 * ObjectAnimator call setStartAngle on each frame, and window attach and detach restart or cancel
 * that animator.
 */
package com.zallalix.forum.wedgit.sectorprogressview;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.zallalix.forum.R;

/**
 * 扇形进度View
 */
public class SectorProgressView extends View {
    /**
     * 画笔 - 背景
     */
    public Paint bgPaint;

    /**
     * 画笔 - 点亮的部分
     */
    public Paint fgPaint;

    /**
     * 背景颜色
     */
    public int bgColor;

    /**
     * 点亮颜色
     */
    public int fgColor;

    /**
     * 百分比
     */
    public float percent;

    /**
     * 弧形区域
     */
    public RectF arcBounds;

    /**
     * 旋转起始角度
     */
    public float startAngle;

    /**
     * Created by animateSpin and cleared by stopSpinning; null whenever no spin is requested.
     */
    public ObjectAnimator animator;

    public SectorProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // read attributes from layout file...
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SectorProgressView, 0, 0);
        try {
            // Attributes are read by index 0 to 3 of the styleable array, with a light grey
            // background and an orange-red foreground as defaults.
            bgColor = a.getColor(0, 0xFFE5E5E5);
            fgColor = a.getColor(1, 0xFFFF765C);
            percent = a.getFloat(2, 0);
            // The same +270 shift that setStartAngle applies: an XML angle of 90 is stored as 360,
            // which Canvas treats as 3 o'clock.
            startAngle = a.getFloat(3, 0) + 270;
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }

        // Must run after the colour fields are read, because each Paint copies its colour when it
        // is created.
        initPaints();
    }

    /**
     * One full turn every 800 ms, easing in and out on each turn.
     */
    public void startSpinning() {
        animateSpin(800, new AccelerateDecelerateInterpolator());
    }

    public void animateSpin(int duration, TimeInterpolator interpolator) {
        stopSpinning();
        // The animator finds the property "startAngle" by name through setStartAngle, which adds
        // 270 on every frame, so the animated values are taken back to angles from 12 o'clock.
        animator = ObjectAnimator.ofFloat(this, "startAngle", getStartAngle() - 270, getStartAngle() - 270 + 360f);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(duration);
        // Repeats until stopSpinning cancels it; each new call cancels any earlier animator first.
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.RESTART);
        animator.start();
    }


    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);

        fgPaint = new Paint();
        fgPaint.setColor(fgColor);
    }

    /**
     * invalidate schedules onDraw with the new paints, and requestLayout asks for a new measure
     * and layout pass.
     */
    public final void refresh() {
        invalidate();
        requestLayout();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public float getPercent() {
        return percent;
    }

    public float getStartAngle() {
        return startAngle;
    }

    /**
     * Nulling the field matters: onAttachedToWindow restarts any animator that is still non-null.
     */
    public void stopSpinning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An animator cancelled in onDetachedFromWindow is kept, so on re-attach it starts again
        // from the beginning of its value range.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // useCenter=true closes each arc through the centre, so the first call paints a full disc
        // and the second a filled wedge.
        canvas.drawArc(arcBounds, 0, 360f, true, bgPaint);
        // Example: percent 25 gives a 90° sweep and percent 100 a full disc. A negative percent
        // sweeps the other way.
        canvas.drawArc(arcBounds, startAngle, percent * 3.6f, true, fgPaint);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // arcBounds is the padded content area and is not forced square, so a non-square view
        // draws an ellipse.
        final float xPad = (float) (getPaddingLeft() + getPaddingRight());
        final float yPad = getPaddingBottom() + getPaddingTop();

        final float areaW = w - xPad;
        final float areaH = h - yPad;

        arcBounds = new RectF(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingLeft() + areaW,
                getPaddingTop() + areaH
        );
    }

    public void setBgColor(final int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        refresh();
    }

    public void setFgColor(final int fgColor) {
        this.fgColor = fgColor;
        fgPaint.setColor(fgColor);
        refresh();
    }

    public void setPercent(final float percent) {
        this.percent = percent;

        invalidate();
        requestLayout();
    }

    public void setStartAngle(final float startAngle) {
        // Called both by callers and, by reflection, by animateSpin's animator, so the +270 is
        // added on every animation frame.
        this.startAngle = startAngle + 270;
        invalidate();
        requestLayout();
    }
}
