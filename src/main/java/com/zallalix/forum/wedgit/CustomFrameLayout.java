/*
 * Lets the user drag one child, contentView, around inside this FrameLayout with a ViewDragHelper,
 * clamped to stay a small margin from the sides and bottom and a larger one from the top.
 * contentView is picked after inflation and again on each configuration change: the second-to-last
 * child in portrait, the last child otherwise. Touch interception is left to the drag helper,
 * while onTouchEvent only forwards events that land inside contentView's current bounds.
 * computeScroll keeps any settling animation running.
 */
package com.zallalix.forum.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.miterix.utilslibrary.DensityUtils;

/**
 * @Describe 可拖动显示内容视图的布局
 */
public class CustomFrameLayout extends FrameLayout {
    public ViewDragHelper dragHelper;
    // 显示内容的view
    public View contentView;
    public Context context;

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only contentView can be captured; touches are filtered later in onTouchEvent by
        // contentView's bounds.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            /**
             * 当拖拽开始的时候获取capturedView
             */
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == contentView;
            }

            /**
             * 水平方向的边界计算
             */
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left between the 5 dp margin and the parent width minus the child width
                // minus the same margin; if the margin is 15 px, the parent 1080 px and the child
                // 300 px, left stays within 15..765.
                if (left > (getWidth() - child.getMeasuredWidth()) - DensityUtils.dpToPx(context, 5.0f)) {
                    left = (getWidth() - child.getMeasuredWidth()) - DensityUtils.dpToPx(context, 5.0f);
                } else if (left < DensityUtils.dpToPx(context, 5.0f)) {
                    left = DensityUtils.dpToPx(context, 5.0f);
                }
                return left;
            }

            /**
             * 垂直方向的边界计算
             */
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Same clamp vertically, but the top limit uses a 30 dp margin while the bottom
                // keeps 5 dp.
                if (top > getHeight() - child.getMeasuredHeight() - DensityUtils.dpToPx(context, 5.0f)) {
                    top = getHeight() - child.getMeasuredHeight() - DensityUtils.dpToPx(context, 5.0f);
                } else if (top < DensityUtils.dpToPx(context, 30.0f)) {
                    top = DensityUtils.dpToPx(context, 30.0f);
                }
                return top;
            }

            /**
             * 水平方向拖动范围
             */
            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the drag helper treat horizontal movement of the child as
                // a drag; the value equals the width of the band left by the 5 dp margins on both
                // sides.
                return getMeasuredWidth() - child.getMeasuredWidth() - DensityUtils.dpToPx(context, 10.0f);
            }

            /**
             * 垂直方向拖动范围
             */
            @Override
            public int getViewVerticalDragRange(View child) {
                // 35 dp is the 30 dp top margin plus the 5 dp bottom margin, matching the band
                // that clampViewPositionVertical allows.
                return getMeasuredHeight() - child.getMeasuredHeight() - DensityUtils.dpToPx(context, 35.0f);
            }

            /**
             * 当view位置改变时
             */
            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }


    /***
     * 加载完成后确定显示内容的布局
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //如果是竖屏,取倒数第二个控件
        //如果为横屏，取倒数第一个控件
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Depends on the layout's child order; getChildAt returns null when there are fewer
            // children than this index needs.
            contentView = getChildAt(getChildCount() - 2);
        } else {
            contentView = getChildAt(getChildCount() - 1);
        }

    }

    //配置变化的时候
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果是竖屏,取倒数第二个控件
        //如果为横屏，取倒数第一个控件
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Re-picks contentView by the same rule as onFinishInflate, because which child is
            // draggable depends on orientation.
            contentView = getChildAt(getChildCount() - 2);
        } else {
            contentView = getChildAt(getChildCount() - 1);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // continueSettling advances a running settle animation and returns true while it is still
        // moving, so invalidate requests another frame.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper decide whether to take the gesture from the children once it
        // detects a drag on contentView.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ex = (int) event.getX();
        int ey = (int) event.getY();
        // getX and getY include any translation, so the hit test uses where contentView is
        // actually drawn; points on the edges count as inside.
        int l = (int) contentView.getX();
        int t = (int) contentView.getY();
        int r = l + contentView.getWidth();
        int b = t + contentView.getHeight();
        // 判断当前的手指位置 是否处于 显示的视图位置
        if (!(ex >= l && ey >= t && ex <= r && ey <= b)) {
            // Outside contentView the event is left unhandled, so a DOWN there starts no drag.
            return false;
        }
        // An IllegalArgumentException from the drag helper makes the event count as unhandled
        // instead of propagating.
        try {
            //如果在视图内，处理事件
            dragHelper.processTouchEvent(event);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


}
