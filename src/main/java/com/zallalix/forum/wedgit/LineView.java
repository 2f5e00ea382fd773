/*
 * A plain View whose width can be changed at runtime: setLayoutWidth rewrites the width in its
 * layout params and reapplies them.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LineView extends View {

    public LineView(Context context) {
        super(context);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置本View的宽度
     *
     * @param width
     */
    public void setLayoutWidth(int width) {
        // getLayoutParams is null until params have been assigned, for example by adding the view
        // to a parent, so this must run after that.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }
}
