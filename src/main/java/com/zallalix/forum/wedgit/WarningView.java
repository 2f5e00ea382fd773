/*
 * Text strip, hidden at first, that show fills with text, makes visible and hides again 2 seconds
 * after the latest call; showWarning makes the same call.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red warning strip above a form: {@link #show(String)} shows the text for a few seconds.
 */
public class WarningView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 2000;
    /**
     * Kept in a field so the very same Runnable can be found and removed from the queue.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFFF5555);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void show(String warning) {
        setText(warning);
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        // Removing the pending hide first restarts the timer: calls at 0 and 1.5 s hide the strip
        // at 3.5 s, not at 2 s.
        postDelayed(hide, SHOW_MILLIS);
    }

    public void showWarning(String warning) {
        show(warning);
    }
}
