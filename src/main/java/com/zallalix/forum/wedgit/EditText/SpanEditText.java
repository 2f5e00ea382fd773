/*
 * An EditText whose every constructor attaches a SpanTextWatcher created with 0, so edits are
 * watched however the view is built.
 */
package com.zallalix.forum.wedgit.EditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import watcher.SpanTextWatcher;

public class SpanEditText extends AppCompatEditText {
    public SpanEditText(Context context) {
        super(context);
        setupWatcher();
    }

    public SpanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWatcher();
    }

    public SpanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWatcher();
    }

    private void setupWatcher() {
        this.addTextChangedListener(new SpanTextWatcher(0));
    }
}
