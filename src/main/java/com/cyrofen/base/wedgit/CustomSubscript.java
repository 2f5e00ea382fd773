package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Corner badge over an icon: a small label with a count or a word, or a picture.
 */
public class CustomSubscript extends FrameLayout {
    private final TextView tvSubscript;

    public CustomSubscript(Context context) {
        this(context, null);
    }

    public CustomSubscript(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSubscript(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvSubscript = new TextView(context);
        tvSubscript.setGravity(Gravity.CENTER);
        tvSubscript.setTextSize(9);
        tvSubscript.setTextColor(0xFFFFFFFF);
        tvSubscript.setVisibility(GONE);
        addView(tvSubscript, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static final int TYPE_NUMBER = 4;

    public TextView getTvSubscript() {
        return tvSubscript;
    }

    /**
     * Shows the badge widthDp by heightDp dp large with the text, on the picture imageRes when it
     * is not 0. Type {@link #TYPE_NUMBER} badges show the text as is, other types show no text.
     */
    public void showSubscript(int type, int imageRes, String text, int widthDp, int heightDp) {
        float dp = getResources().getDisplayMetrics().density;
        LayoutParams lp = (LayoutParams) tvSubscript.getLayoutParams();
        lp.width = (int) (widthDp * dp);
        lp.height = (int) (heightDp * dp);
        tvSubscript.setLayoutParams(lp);
        if (imageRes != 0) {
            tvSubscript.setBackgroundResource(imageRes);
        }
        tvSubscript.setText(type == TYPE_NUMBER ? text : "");
        tvSubscript.setVisibility(VISIBLE);
    }
}
