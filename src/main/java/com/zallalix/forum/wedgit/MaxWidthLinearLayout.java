/*
 * A LinearLayout whose measured width can be capped at a pixel limit. setMaxWidth sets the cap
 * directly, and setMaxWidthPercent derives it from the screen width read at construction.
 * onMeasure then shrinks the incoming width to the cap before normal LinearLayout measuring.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.miterix.utilslibrary.DensityUtils;

public class MaxWidthLinearLayout extends LinearLayout {
    /**
     * Zero, the default, means no cap.
     */
    public int maxWidth;
    /**
     * Read once in the constructor, so later screen size changes do not update it.
     */
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The three mode checks apply the same clamp, so any incoming size above maxWidth is
            // cut to maxWidth whatever the mode.
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            if (widthMode == MeasureSpec.EXACTLY) {
                if (widthSize > maxWidth) {
                    widthSize = maxWidth;
                }
            }

            if (widthMode == MeasureSpec.UNSPECIFIED) {
                if (widthSize > maxWidth) {
                    widthSize = maxWidth;
                }
            }

            if (widthMode == MeasureSpec.AT_MOST) {
                if (widthSize > maxWidth) {
                    widthSize = maxWidth;
                }
            }

            // Keeps the parent's mode. For example, EXACTLY 1080 with a cap of 864 becomes EXACTLY
            // 864.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }


    }

    /**
     * Does not request a layout, so the new cap applies at the next measure pass.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Truncated to int; a screen width of 1080 with percent 0.8 gives a cap of 864.
     */
    public void setMaxWidthPercent(float percent) {
        maxWidth = (int) (percent * screenWidth);
    }
}
