package com.cyrofen.base.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * Title bar of a home tab, drawn from the tab's module config: the bar colour and the centre
 * title; a double tap on it is reported (the tabs scroll back to the top).
 */
public class MainTabBar extends android.widget.FrameLayout {
    private final TextView titleView;
    private final GestureDetector gestureDetector;
    private OnDoubleClickListener doubleClickListener;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    /**
     * Shows the module's bar colour and centre title.
     */
    public void bindModule(Module module) {
        this.module = module;
        refreshBadge();
    }

    /**
     * Draws the bar again from the bound module.
     */
    public void refreshBadge() {
        if (module == null) {
            return;
        }
        String[] barColor = module.getBar_color();
        if (barColor != null && barColor.length > 0) {
            setBackgroundColor(parse(barColor[0], Color.WHITE));
        }
        if (module.getCenter() != null) {
            titleView.setText(module.getCenter().getTitle());
            titleView.setTextColor(parse(module.getCenter().getTitle_color(), Color.BLACK));
        }
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private static int parse(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
