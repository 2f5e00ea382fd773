package com.cyrofen.base.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MainTabBar.MainTabBarRightView;

/**
 * Title bar of a home tab, drawn from the tab's module config: the bar colour and the centre
 * title, a back button at the left and a spinner beside the title while the page loads; a page can
 * put its own view (its tabs) in the centre instead of the title. A double tap on the bar is
 * reported (the tabs scroll back to the top).
 */
public class MainTabBar extends android.widget.FrameLayout {
    private final TextView titleView;
    private final ImageView backView;
    private final ProgressBar loadingView;
    private final FrameLayout centerView;
    private final MainTabBarRightView rightView;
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
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        centerView = new FrameLayout(context);
        addView(centerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.icon_arrow_left);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(size / 2, size / 2, Gravity.END | Gravity.CENTER_VERTICAL));
        rightView = new MainTabBarRightView(context);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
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

    public void setConfig(Module module) {
        bindModule(module);
    }

    public void setModule(Module module) {
        bindModule(module);
    }

    public void applyModule(Module module) {
        bindModule(module);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void refreshUserInfo() {
        refresh();
    }

    public void refreshBadge() {
        refresh();
    }

    /**
     * Draws the bar again from the bound module.
     */
    public void refresh() {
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
        if (module.getRight() != null) {
            rightView.setEntrances(module.getRight().getFlat_entrances(), null, null, null);
        }
    }

    public TextView getTvTitle() {
        return titleView;
    }

    /** The module's entrance icons at the right end of the bar. */
    public MainTabBarRightView getRightView() {
        return rightView;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        rightView.setOnShareClickListener(listener);
    }

    public ImageView getBackView() {
        return backView;
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * The centre container, holding the view a page put there (null when empty).
     */
    public FrameLayout getCenterView() {
        return centerView.getChildCount() == 0 ? null : centerView;
    }

    /**
     * Shows this view in the centre in place of the title.
     */
    public void setCenterView(View view, LayoutParams params) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        centerView.addView(view, params);
        titleView.setVisibility(GONE);
    }

    /**
     * Takes the centre view with this tag out again, and shows the title.
     */
    public void removeCenterView(String tag) {
        View view = centerView.findViewWithTag(tag);
        if (view != null) {
            centerView.removeView(view);
        }
        if (centerView.getChildCount() == 0) {
            titleView.setVisibility(VISIBLE);
        }
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || doubleClickListener != null;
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
