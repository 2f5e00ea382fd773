package com.zallalix.forum.wedgit;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text scrolls inside it when it is taller than the view (a long signature in a
 * header); while it can scroll, the touch is kept from the scrolling parent.
 */
public class ScrollableTextView extends AppCompatTextView {

    public ScrollableTextView(Context context) {
        this(context, null);
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scrollable = canScrollVertically(1) || canScrollVertically(-1);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scrollable && event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        return super.onTouchEvent(event);
    }
}
