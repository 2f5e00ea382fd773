/*
 * Caps its measured height. The cap is maxHeight when it is positive, or 60% of the screen height
 * otherwise. The parent's height spec is replaced by an at-most spec of that cap when the spec is
 * unspecified or larger than the cap.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list of goods in a bottom sheet that grows with its content up to maxHeight, or 60% of the
 * screen height until one is set.
 */
public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Measures again at once with the new cap.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a screen 2000 px tall with no maxHeight set gives a cap of 1200 px.
        int max = maxHeight > 0 ? maxHeight : (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > max) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
