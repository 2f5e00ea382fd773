/*
 * Builds a fixed bar in code: a 44dp back button at the start, a centre FrameLayout holding a
 * single-line title, and a 44dp right icon at the end, each centred vertically. The back button
 * calls onBackPressed only when the context is an Activity. Touches reach one GestureDetector
 * through onInterceptTouchEvent, for taps on child views, and through onTouchEvent, for taps on
 * the bar itself. A double tap calls the listener set by setOnDoubleClickListener.
 */
package com.qfui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Top bar: a back arrow that closes the activity, a centre title (or a view put in its place), and a right icon. A double tap on the bar is reported.
 */
public class TitleBar extends RelativeLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView rightImage;
    private final FrameLayout centerContainer;
    /**
     * Null until setOnDoubleClickListener is called; until then a double tap does nothing but is
     * still consumed.
     */
    private OnTitleDoubleClickListener doubleClickListener;
    private final GestureDetector gestureDetector;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44dp converted to pixels, used as both the width and the height of the side buttons; at
        // density 3 this is 132px.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);
        centerContainer = new FrameLayout(context);
        centerContainer.setId(com.zallalix.forum.R.id.rl_center_container);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF222222);
        titleView.setSingleLine();
        // The title sits centred inside the container, which is itself centred in the bar at full
        // height.
        centerContainer.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerContainer, centerParams);
        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightImage, rightParams);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                // Returns true even without a listener, which marks the double tap as handled.
                return true;
            }
        });
    }

    public void setCenterTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getIvRightImage() {
        return rightImage;
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    /**
     * Shows the view in the centre instead of the title.
     */
    public void addCenterView(View view) {
        // Also removes the title view, so a later setCenterTitle changes text that is no longer
        // shown.
        centerContainer.removeAllViews();
        centerContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnDoubleClickListener(OnTitleDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // Events are only observed here, not intercepted, so clicks on children such as the back
        // button still work.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the bar receiving the rest of each gesture after ACTION_DOWN, which
        // the detector needs in order to see taps complete.
        return true;
    }

    public interface OnTitleDoubleClickListener {
        void onDoubleClick();
    }
}
