package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter bar beside a contact list: "↑" (back to the top), A to Z and "#", one under the other.
 * Touching or dragging over a letter reports it (the list scrolls to that letter) and shows it in
 * the dialog view while the finger is down; the touch going down and up is reported too.
 */
public class SideBar extends View {
    public static final String[] letters = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener letterChangedListener;
    private OnTouchStateListener touchStateListener;
    private TextView dialogView;
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The view that shows the touched letter large.
     */
    public void setTextView(TextView dialogView) {
        this.dialogView = dialogView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.letterChangedListener = listener;
    }

    public void setOnTouchStateListener(OnTouchStateListener listener) {
        this.touchStateListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? 0xFF507DAF : Color.GRAY);
            canvas.drawText(letters[i], getWidth() / 2f, step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (dialogView != null) {
                    dialogView.setVisibility(INVISIBLE);
                }
                if (touchStateListener != null) {
                    touchStateListener.onTouchUp();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                if (touchStateListener != null) {
                    touchStateListener.onTouchDown();
                }
                // fall through: the letter under the finger is chosen at once
            default:
                if (index != chosen && index >= 0 && index < letters.length) {
                    chosen = index;
                    if (letterChangedListener != null) {
                        letterChangedListener.onTouchingLetterChanged(letters[index]);
                    }
                    if (dialogView != null) {
                        dialogView.setText(letters[index]);
                        dialogView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public interface OnTouchStateListener {
        void onTouchUp();

        void onTouchDown();
    }
}
