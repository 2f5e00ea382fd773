/*
 * Adds a full-size mask child, hidden at first, in the constructor; switchMask toggles it, and a
 * tap on the visible mask hides it.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout with a half-transparent dark mask over its content that can be switched on and off.
 */
public class AlphaMaskLayout extends FrameLayout {
    private final View mask;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mask = new View(context);
        // The alpha byte 0x80 over black gives roughly half opacity.
        mask.setBackgroundColor(0x80000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> hideMask());
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void switchMask() {
        // Moving the mask to the last child makes it draw above children added after construction,
        // such as views inflated from XML.
        mask.bringToFront();
        mask.setVisibility(mask.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hideMask() {
        mask.setVisibility(GONE);
    }
}
