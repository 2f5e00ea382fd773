package com.zallalix.forum.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The radar's layout of found users; a screen that shows them hears which one was tapped.
 */
public class RandomLinearlayout extends LinearLayout {

    /** A found user's view was tapped; position is the user's index in the radar's list. */
    public interface RippleClickListener {
        void onRippleViewClicked(View view, int position);
    }

    public RandomLinearlayout(Context context) {
        super(context);
    }

    public RandomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
