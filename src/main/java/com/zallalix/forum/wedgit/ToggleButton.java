/*
 * Draws an on/off switch as a pill-shaped track, with one colour when on and another when off, and
 * a white knob at the matching end. A click reaches toggle through the listener set in the
 * constructor, which flips the state, redraws and reports the new state. Every other setter routes
 * through setToggleState, which only stores the state and redraws.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A click flips it and tells the
 * listener; the setters change the state without telling it.
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private final int onColor = 0xFF4CD964;
    private final int offColor = 0xFFE5E5E5;
    private OnToggleChangedListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        // Only this path notifies the listener, and it passes the value after it has been flipped.
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggleChanged(toggleOn);
        }
    }

    public void setToggle(boolean on) {
        setToggleState(on, false);
    }

    public void setToggleState(boolean on, boolean animate) {
        toggleOn = on;
        invalidate();
    }

    public void toggleOn() {
        setToggle(true);
    }

    public void toggleOff() {
        setToggle(false);
    }

    public void setToggleOn() {
        setToggle(true);
    }

    public void setToggleOff() {
        setToggle(false);
    }

    public void setToggleOn(boolean animate) {
        setToggleState(true, animate);
    }

    public void setToggleOff(boolean animate) {
        setToggleState(false, animate);
    }

    public void turnOn() {
        setToggle(true);
    }

    public void turnOff() {
        setToggle(false);
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, then lets resolveSize cap that size by an at-most spec or replace
        // it with an exact one.
        setMeasuredDimension(resolveSize((int) (50 * dp), widthMeasureSpec), resolveSize((int) (30 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? onColor : offColor);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's radius leaves a 2 px rim inside the track, and its centre sits half a height
        // from the left or right end. On a 100 by 60 px view the radius is 28, and the centre x is
        // 30 when off and 70 when on.
        float r = h / 2 - 2;
        canvas.drawCircle(toggleOn ? w - h / 2 : h / 2, h / 2, r, paint);
    }

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }
}
