/*
 * Overlay with a tinted background and a centred white text label. startAnim shows it with a 300
 * ms fade-in, and a tap anywhere on it sets it to GONE.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * First-time hint over a video that a double tap likes it; it fades in and goes away on a tap.
 */
public class VideoLikeHintView extends FrameLayout {

    public VideoLikeHintView(Context context) {
        this(context, null);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextView hint = new TextView(context);
        hint.setText("双击点赞");
        hint.setTextColor(0xFFFFFFFF);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(0x66000000);
        setOnClickListener(v -> setVisibility(GONE));
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        // Alpha is reset first, so every call fades in from clear, even after a tap left the view
        // hidden at full alpha.
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
    }
}
