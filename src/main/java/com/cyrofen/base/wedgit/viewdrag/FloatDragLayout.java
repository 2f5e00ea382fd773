/*
 * Places one floating child and lets the user drag it. The setters only store settings; the view
 * and position setters also clear the placed flag and request a layout. onLayout puts the view at
 * its named spot the first time the layer has a width, then keeps it where it is. Touches go to a
 * ViewDragHelper whose callback limits the view to the padded area and, on release, starts a
 * settle animation to a side edge. computeScroll drives that animation frame by frame. The drag
 * view must already be a child here; setDragView does not add it, and onLayout skips it until it
 * has a parent.
 */
package com.cyrofen.base.wedgit.viewdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Screen-wide layer holding one floating button (the drag view). The button starts at the corner
 * or edge its position names ("left", "right", "top", "bottom", "center" combined, e.g.
 * "right_bottom"); when dragging is allowed it follows the finger inside the padding and, with
 * snapping on, moves to the nearer side edge when let go.
 */
public class FloatDragLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private View dragView;
    private int dragSize;
    private String position = "right_bottom";
    private boolean draggable = true;
    private boolean snapToEdge;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Gap between the padded side edge and where snapping leaves the view.
     */
    private int finalOffset;
    /**
     * True once the view has been put at its named position; after that, layouts keep the position
     * the user dragged it to.
     */
    private boolean placed;

    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the drag view can be captured, and only while dragging is on; other
                // children are never dragged.
                return draggable && child == dragView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the view between the left and right padding. Example: width 1080, padding
                // 20 on each side, child 150 wide: left stays within 20..910.
                return Math.max(paddingLeft, Math.min(left, getWidth() - paddingRight - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return Math.max(paddingTop, Math.min(top, getHeight() - paddingBottom - child.getHeight()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A nonzero range lets the helper measure drag slop on this axis, so a drag that
                // starts on a clickable child can still be captured.
                return getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                if (snapToEdge) {
                    // The side is chosen by the child's centre against the layer's centre.
                    // Example: width 1080, child 150 at left 400: centre 475 < 540, so it goes
                    // left.
                    boolean left = child.getLeft() + child.getWidth() / 2 < getWidth() / 2;
                    int x = left ? paddingLeft + finalOffset : getWidth() - paddingRight - finalOffset - child.getWidth();
                    // Only x changes; the view keeps the height where it was let go.
                    dragHelper.settleCapturedViewAt(x, child.getTop());
                    // Starts the computeScroll loop that moves the view each frame.
                    invalidate();
                }
            }
        });
    }

    /**
     * The floating view, sized size by size pixels.
     */
    public void setDragView(View view, int size) {
        dragView = view;
        dragSize = size;
        // Clearing the flag makes the next layout place the new view at its named position.
        placed = false;
        requestLayout();
    }

    public void setPostion(String position) {
        this.position = position == null ? "right_bottom" : position;
        // A new position throws away any dragged position on the next layout.
        placed = false;
        requestLayout();
    }

    public void setDraggable(boolean draggable) {
        // Read only when a drag begins, so a drag already in progress is not stopped.
        this.draggable = draggable;
    }

    public void setSnapToEdge(boolean snapToEdge) {
        this.snapToEdge = snapToEdge;
    }

    /**
     * Not applied until the next drag, release or first placement; a view that has already been
     * placed is not moved.
     */
    public void setDragPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setFinalOffsets(int offset) {
        finalOffset = offset;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The position is saved before super.onLayout, because FrameLayout lays the child out
        // again by its gravity and would lose the dragged position.
        int oldLeft = dragView != null ? dragView.getLeft() : 0;
        int oldTop = dragView != null ? dragView.getTop() : 0;
        super.onLayout(changed, left, top, right, bottom);
        if (dragView == null || dragView.getParent() == null) {
            return;
        }
        // A positive dragSize overrides the measured size; 0 or less keeps the view's own measured
        // size.
        int w = dragSize > 0 ? dragSize : dragView.getMeasuredWidth();
        int h = dragSize > 0 ? dragSize : dragView.getMeasuredHeight();
        int x;
        int y;
        if (!placed) {
            // "left" is tested before "right", and a name with neither centres the view. Example:
            // "right_bottom", width 1080, paddingRight 30, w 150: x = 900.
            x = position.contains("left") ? paddingLeft : position.contains("right") ? getWidth() - paddingRight - w : (getWidth() - w) / 2;
            y = position.contains("top") ? paddingTop : position.contains("bottom") ? getHeight() - paddingBottom - h : (getHeight() - h) / 2;
            // The flag is only set when the width is known, so a first pass at zero size places
            // the view again next time.
            placed = getWidth() > 0;
        } else {
            x = oldLeft;
            y = oldTop;
        }
        dragView.layout(x, y, x + w, y + h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // The event is consumed only while the helper holds the drag view; touches elsewhere pass
        // on.
        return dragHelper.getCapturedView() != null;
    }

    @Override
    public void computeScroll() {
        // Each call moves the view one step; true means more frames are needed.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
