package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Title-bar icon with a red badge that shows an unread count (a plain dot for a count of 0).
 */
public class RightIconWithDot extends FrameLayout {
    private final TextView dot;
    private ImageView icon;

    public RightIconWithDot(Context context) {
        this(context, null);
    }

    public RightIconWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightIconWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dot = new TextView(context);
        dot.setTextSize(9);
        dot.setTextColor(0xFFFFFFFF);
        dot.setGravity(Gravity.CENTER);
        dot.setMinWidth((int) (8 * getResources().getDisplayMetrics().density));
        dot.setMinHeight((int) (8 * getResources().getDisplayMetrics().density));
        dot.setBackgroundColor(0xFFFF3B30);
        dot.setVisibility(GONE);
        addView(dot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the icon at the given size (px), centred under the badge.
     */
    public void setIcon(int width, int height, Drawable drawable) {
        if (icon == null) {
            icon = new ImageView(getContext());
            addView(icon, 0);
        }
        icon.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
        icon.setImageDrawable(drawable);
    }

    /**
     * Shows the picture at this address as the icon, at the given size (px).
     */
    public void setIconUrl(int width, int height, String url) {
        setIcon(width, height, null);
        Glide.with(this).load(url).into(icon);
    }

    public void setDotCount(int count) {
        dot.setText(count > 0 ? (count > 99 ? "99+" : String.valueOf(count)) : "");
        dot.setVisibility(VISIBLE);
    }

    public void hideDot() {
        dot.setVisibility(GONE);
    }

    public void removeDot() {
        hideDot();
    }
}
