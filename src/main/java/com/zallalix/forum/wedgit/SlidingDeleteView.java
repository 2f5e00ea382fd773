package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover the delete button at its end. Its single child is a
 * horizontal layout of the row content (the row's width) followed by the button. When let go,
 * the row snaps open if it was slid past half the button, else shut. A row that starts sliding
 * tells the listener, so another open row can be closed.
 */
public class SlidingDeleteView extends HorizontalScrollView {

    private SlidingButtonListener listener;
    private boolean open;

    public SlidingDeleteView(Context context) {
        this(context, null);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    private int buttonWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        return row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0 && row.getChildAt(0).getLayoutParams().width != getWidth()) {
                row.getChildAt(0).getLayoutParams().width = getWidth();
                row.requestLayout();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onOtherSlidingOpened(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() >= buttonWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(buttonWidth(), 0);
        open = true;
        if (listener != null) {
            listener.onSlidingOpened(this);
        }
    }

    public void closeMenu() {
        if (open || getScrollX() != 0) {
            smoothScrollTo(0, 0);
            open = false;
        }
    }

    public interface SlidingButtonListener {
        void onSlidingOpened(android.view.View view);

        void onOtherSlidingOpened(SlidingDeleteView slidingDeleteView);
    }
}
