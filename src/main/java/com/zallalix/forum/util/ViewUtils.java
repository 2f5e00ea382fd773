package com.zallalix.forum.util;

import android.view.View;

public class ViewUtils {

    /**
     * Gives every view of the array the same visibility; null entries are skipped.
     */
    public static void setViewsVisibility(View[] views, int visibility) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
