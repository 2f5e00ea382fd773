/*
 * Static tag label with the same padding, unselected colours, 12sp single-line ellipsized text and
 * fade-in animation as LabelTextView, but with no click handling, position or selection state.
 */
package com.zallalix.forum.wedgit.labelLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zallalix.forum.R;

import com.miterix.utilslibrary.DensityUtils;

public class SingleLabelTextView extends TextView {
    /**
     * Both paddings are set before initStyle runs, because field initializers execute right after
     * the superclass constructor.
     */
    public int horizontalPadding = DensityUtils.dp2px(getContext(), 12.0F);
    public int verticalPadding = DensityUtils.dp2px(getContext(), 7.0F);

    public SingleLabelTextView(Context context) {
        this(context, null);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    public final void initStyle() {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        setTextSize(12);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        setAnimation(anim);
    }
}
