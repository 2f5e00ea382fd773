/*
 * Draws dataList as rows itemHeight pixels tall, offset by scrollY, where scrollY = position ×
 * itemHeight puts that item in the center row. A touch moves scrollY directly and a Scroller
 * carries flings. computeScroll then snaps to the nearest whole row and, only after a user touch,
 * stores that position and calls the listener. setCurrentPosition and setDataList change the
 * position without calling the listener.
 */
package com.zallalix.forum.wedgit.dialog.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the middle row is the selected one. Dragging or flinging turns it,
 * it stops on a whole row, and a turn by the user tells the wheel change listener which item and
 * position it stopped on.
 */
public class WheelPicker<T> extends View {

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private List<T> dataList = new ArrayList<>();
    private int currentPosition;
    private String itemMaximumWidthText;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    /**
     * Pixel offset of the wheel; 0 centers item 0, and touch keeps it within 0..maxScroll().
     */
    private float scrollY;
    private float lastTouchY;
    /**
     * Set on each touch-down and cleared once the wheel settles, so only user turns reach the
     * listener; even a tap that does not move reports the current item.
     */
    private boolean userTurned;
    /**
     * While true, computeScroll does not snap, so the finger keeps control.
     */
    private boolean dragging;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private OnWheelChangeListener<T> onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (40 * density);
        scroller = new Scroller(context);
    }

    public void setItemMaximumWidthText(String text) {
        itemMaximumWidthText = text;
        requestLayout();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        // A null list becomes empty. Any other list is kept, not copied, so changes made to it
        // later show in the wheel.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        scroller.forceFinished(true);
        // Keeps the old position if it still fits. For example, position 7 with a new list of 5
        // items becomes 4, and an empty list gives 0.
        setCurrentPosition(Math.min(currentPosition, Math.max(0, this.dataList.size() - 1)), false);
        requestLayout();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** A position outside the list (such as -1 for an unknown item) selects the nearest end. */
    public void setCurrentPosition(int position, boolean smooth) {
        // Clamps into 0..size-1. The outer max handles the empty list, where size-1 is -1; for
        // example, -1 with 5 items gives 0.
        position = Math.max(0, Math.min(position, dataList.size() - 1));
        currentPosition = Math.max(0, position);
        if (smooth) {
            // The Scroller then moves scrollY over frames and computeScroll snaps. userTurned
            // stays false, so no callback fires.
            scroller.startScroll(0, (int) scrollY, 0, (int) (currentPosition * itemHeight - scrollY));
        } else {
            scroller.forceFinished(true);
            scrollY = currentPosition * itemHeight;
        }
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.onWheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = itemMaximumWidthText == null ? 0 : textPaint.measureText(itemMaximumWidthText);
        for (T item : dataList) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        // The widest item (or the given sample text, if wider) plus padding and one row height of
        // spare width; with 16 px text 100 px wide at density 1 and no padding, that is 140 px.
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        // Always five rows tall, for example 200 px at density 1 or 400 px at density 2, plus
        // padding.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Half of ascent plus descent. Subtracting it from y centers the glyphs vertically on y
        // rather than sitting them on a baseline there.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            // Item i sits i rows below center, shifted up by scrollY. At density 1 with scrollY
            // 90, item 2 is at centerY - 10.
            float y = centerY + i * itemHeight - scrollY;
            // Rows more than one row height outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The row within half a row of center is drawn black; in the example above, item 2 at
            // 10 px off is selected.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(dataList.get(i)), getWidth() / 2f, y - baseline, textPaint);
        }
        textPaint.setColor(Color.LTGRAY);
        // The two lines frame the center row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, textPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                userTurned = true;
                dragging = true;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (smaller Y) raises scrollY, so later items move into the
                // center.
                scrollY = clamp(scrollY + lastTouchY - event.getY());
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Units of 1000 give pixels per second. The sign is flipped below because scrollY
                // grows opposite to finger motion.
                velocityTracker.computeCurrentVelocity(1000);
                // The fling is bounded to the list's range; when it ends, computeScroll snaps to a
                // row.
                scroller.fling(0, (int) scrollY, 0, (int) -velocityTracker.getYVelocity(), 0, 0, 0, maxScroll());
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
            return;
        }
        // No snapping while the finger is down or with nothing to show.
        if (dragging || dataList.isEmpty()) {
            return;
        }
        // Nearest row, for example round(90 / 40) = 2.
        int nearest = Math.round(scrollY / itemHeight);
        // Off by a pixel or more, it animates to that row (90 to 80 here) and comes back here when
        // the animation ends.
        if (Math.abs(nearest * itemHeight - scrollY) >= 1) {
            scroller.startScroll(0, (int) scrollY, 0, (int) (nearest * itemHeight - scrollY));
            invalidate();
            return;
        }
        scrollY = nearest * itemHeight;
        if (userTurned) {
            userTurned = false;
            // Only now does a user turn update currentPosition, so getCurrentPosition does not
            // change mid-drag.
            currentPosition = nearest;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(dataList.get(nearest), nearest);
            }
        }
    }

    private int maxScroll() {
        // Offset of the last item; 0 for an empty or one-item list.
        return Math.max(0, (dataList.size() - 1) * itemHeight);
    }

    private float clamp(float y) {
        return Math.max(0, Math.min(y, maxScroll()));
    }
}
