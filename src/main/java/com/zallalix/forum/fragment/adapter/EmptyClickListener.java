/*
 * A View.OnClickListener whose onClick ignores every click, leaving a view clickable but without
 * effect.
 */
package com.zallalix.forum.fragment.adapter;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    @Override
    public final void onClick(View v) {
        // Empty
    }

    public EmptyClickListener(int i) {
    }
}
