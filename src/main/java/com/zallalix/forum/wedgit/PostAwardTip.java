package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tip under a post that tells how much the post was awarded; hidden while its text is empty.
 */
public class PostAwardTip extends AppCompatTextView {

    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAwardTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text) {
        super.setText(text);
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
