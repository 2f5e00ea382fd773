/*
 * On every frame change it builds a new image matrix that scales the drawable so its intrinsic
 * width fills the view's width, and for BOTTOM also shifts it up so its bottom edge meets the
 * view's bottom. setAlignType requests a layout so the next frame applies the new alignment.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image scaled to the view's width and aligned to its top or bottom edge, cropping the rest.
 */
public class AlignedImageView extends AppCompatImageView {
    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        this(context, null);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        // With no drawable, or one whose intrinsic width is not positive, the current scale type
        // and matrix are left untouched.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            float scale = (r - l) / (float) drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            if (alignType == AlignType.BOTTOM) {
                // E.g. a 100x200 view and a 50x150 drawable: scale 2, scaled height 300, shift 200
                // − 300 = −100, so the top 100 px are cropped.
                matrix.postTranslate(0, (b - t) - drawable.getIntrinsicHeight() * scale);
            }
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }

    public enum AlignType {
        TOP, BOTTOM
    }
}
