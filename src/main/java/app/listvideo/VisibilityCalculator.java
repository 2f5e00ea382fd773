/*
 * Measures how much of a row's height is on screen, as an integer percent from 0 to 100, using the
 * view's local visible rectangle.
 */
package app.listvideo;

import android.graphics.Rect;
import android.view.View;

import listitem.Item;

public class VisibilityCalculator {

    public static int visiblePercent(View itemView, Item item) {
        Rect visibleRect = new Rect();
        int height;
        if (itemView != null && itemView.getVisibility() == View.VISIBLE) {
            height = itemView.getHeight();
        } else {
            height = 0;
        }

        // Covers a null view, a view that is not VISIBLE, and a zero height, and avoids dividing
        // by zero below.
        if (height == 0) {
            return 0;
        }

        int visiblePercentage = 0;

        // false when no part of the view is visible, which leaves the result at 0.
        if (itemView.getLocalVisibleRect(visibleRect)) {
            int visibleHeight = visibleRect.bottom;
            // Top clipped: the visible part runs from top to the full height. Example: height 200,
            // top 50 gives 150, so 75%.
            if (isTopClipped(visibleRect)) {
                visibleHeight = height - visibleRect.top;
            } else if (!isBottomVisible(visibleRect, height)) {
                visibleHeight = height;
            }
            visiblePercentage = visibleHeight * 100 / height;
        }

        if (item == null) {
            // A row without an item is capped at 99, so it never reports full visibility.
            if (visiblePercentage == 100) {
                visiblePercentage = 99;
            }
        }

        return visiblePercentage;
    }

    public static boolean isBottomVisible(Rect visibleRect, int height) {
        return visibleRect.bottom > 0 && visibleRect.bottom < height;
    }

    public static boolean isTopClipped(Rect visibleRect) {
        return visibleRect.top > 0;
    }
}
