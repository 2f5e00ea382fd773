/*
 * Wraps a page's content so that an edge drag can be caught. attachTo moves the content into the
 * panel, beneath the two arrows made in the constructor. onInterceptTouchEvent picks a side on the
 * down event and takes over the gesture once it moves far enough sideways; onTouchEvent then fades
 * and slides that side's arrow with the pull. direction, downX and downY are shared state, set on
 * each down, and close resets direction to -1 and hides the arrows.
 */
package com.cyrofen.base.wedgit.slideback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Swipe-to-go-back panel wrapped around a page's content: a drag that starts at the left (or
 * right) edge pulls out an arrow, and letting go once it is pulled far enough reports a full
 * swipe in that direction.
 */
public class SwipePanel extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 2;

    private final ImageView leftArrow;
    private final ImageView rightArrow;
    /**
     * Both edges start at 0, which turns that side off until a size is set.
     */
    private int leftEdgeSize;
    private int rightEdgeSize;
    /**
     * 80dp in pixels; at density 2.0 a full swipe needs 160 px of pull.
     */
    private final int fullSwipeDistance;
    /**
     * -1 means no edge drag is in progress.
     */
    private int direction = -1;
    private float downX;
    private float downY;
    private OnFullSwipeListener listener;

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        fullSwipeDistance = (int) (80 * dp);
        int size = (int) (36 * dp);
        leftArrow = arrow(context, size, Gravity.START | Gravity.CENTER_VERTICAL);
        rightArrow = arrow(context, size, Gravity.END | Gravity.CENTER_VERTICAL);
        // Turned 180 degrees, so the same picture set on both sides points the other way on the
        // right.
        rightArrow.setRotation(180);
    }

    private ImageView arrow(Context context, int size, int gravity) {
        ImageView view = new ImageView(context);
        view.setVisibility(GONE);
        // Added in the constructor, so the arrows sit above the content that attachTo later puts
        // at index 0.
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    public void setLeftEdgeSize(int size) {
        leftEdgeSize = size;
    }

    public void setRightEdgeSize(int size) {
        rightEdgeSize = size;
    }

    public void setLeftDrawable(int resId) {
        leftArrow.setImageResource(resId);
    }

    public void setRightDrawable(int resId) {
        rightArrow.setImageResource(resId);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the panel where the view was and the view inside it.
     */
    public void attachTo(View content) {
        // The content has to leave its parent before it can be added here; the panel takes its
        // index and layout params so it fills the same slot.
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(this, index, lp);
        }
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts the pulled-out arrow away.
     */
    public void close(boolean animate) {
        direction = -1;
        for (ImageView arrow : new ImageView[]{leftArrow, rightArrow}) {
            if (animate) {
                arrow.animate().translationX(0).alpha(0).withEndAction(() -> arrow.setVisibility(GONE)).start();
            } else {
                arrow.setTranslationX(0);
                arrow.setVisibility(GONE);
            }
        }
    }

    public void smoothClose(boolean animate) {
        close(animate);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Left is tested first, so on a view narrower than both edges together, a touch in the
            // overlap drags from the left.
            if (leftEdgeSize > 0 && downX <= leftEdgeSize) {
                direction = LEFT;
            } else if (rightEdgeSize > 0 && downX >= getWidth() - rightEdgeSize) {
                direction = RIGHT;
            } else {
                direction = -1;
            }
        }
        // Only moves can be taken over; downs, ups and touches away from the edges stay with the
        // children.
        if (direction == -1 || ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dx = direction == LEFT ? ev.getX() - downX : downX - ev.getX();
        // The pull must pass the touch slop and beat the vertical travel: 30 px across with 10 px
        // down intercepts when the slop is under 30.
        return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction == -1) {
            return super.onTouchEvent(ev);
        }
        float pulled = direction == LEFT ? ev.getX() - downX : downX - ev.getX();
        ImageView arrow = direction == LEFT ? leftArrow : rightArrow;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // With a 160 px full distance, a pull of 80 px gives alpha 0.5 and a 40 px slide;
                // a pull back past the start clamps to 0, which makes the arrow fully transparent.
                float shown = Math.max(0, Math.min(pulled, fullSwipeDistance));
                arrow.setVisibility(VISIBLE);
                arrow.setAlpha(shown / fullSwipeDistance);
                arrow.setTranslationX(direction == LEFT ? shown / 2 : -shown / 2);
                return true;
            case MotionEvent.ACTION_UP:
                // A full swipe leaves the arrow out and direction set until close is called;
                // without a listener, even a full pull just closes.
                if (pulled >= fullSwipeDistance && listener != null) {
                    listener.onFullSwipe(this, direction);
                } else {
                    close(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture hides the arrows at once, without animation.
                close(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * direction is LEFT or RIGHT, the side the drag started from.
     */
    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel panel, int direction);
    }
}
