/*
 * Makes an inner vertical list hand the leftover part of a fling toward its top to the enclosing
 * ParentRecyclerView. An accepted fling with negative velocity is recorded, and the next scroll
 * restarts a running sum of scroll deltas. When scrolling goes idle and the list has reached its
 * top, the distance the recorded velocity would have covered is compared with the distance
 * actually scrolled. The remainder is converted back to a velocity and passed to the parent's
 * fling. A new touch-down clears the recorded velocity, so no handoff follows a finger
 * interruption.
 */
package com.zallalix.forum.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DensityUtils;

import app.fling.FlingHelper;

public class ChildRecyclerView extends RecyclerView {

    /**
     * Resolved again on each flingParent call; null when no ParentRecyclerView encloses this list.
     */
    public ParentRecyclerView parentRecycler;
    public Context mContext;
    public FlingHelper mFlingHelper;
    public int flingDistance = 0;

    /**
     * Fling velocity waiting to be handed to the parent; zero means no handoff is pending.
     */
    public int mPendingFlingVelocityY = 0;
    public boolean mFlingRequested = false;
    /**
     * Sum of dy since the recorded fling began; negative while moving toward the top.
     */
    public int mAccumulatedScrollY = 0;

    public ChildRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public static void onScrollIdle(ChildRecyclerView childRecycler) {
        childRecycler.flingParent();
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initFlingHelper();
    }

    /**
     * 初始化FlingHelper，计算滑动距离，并添加滚动监听器
     */
    private void initFlingHelper() {
        mFlingHelper = new FlingHelper(mContext);
        int screenHeight = DensityUtils.getScreenHeight(mContext);
        // Velocity that FlingHelper gives for four screen heights, computed once here.
        flingDistance = mFlingHelper.getSplineFlingVelocity(screenHeight * 4);
        // Turns off the overscroll edge effect for this list.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        addScrollListener();
    }

    /**
     * 如果需要，安排Parent RecyclerView的模拟Fling工作。
     */
    public final void flingParent() {
        parentRecycler = findParentRecycler();
        if (isAtTop()) {
            if (mPendingFlingVelocityY != 0) {
                double parentFlingDistance = mFlingHelper.getSplineFlingDistance(mPendingFlingVelocityY);
                // Example: the recorded velocity would cover 1000 px but the list moved -400 px
                // before reaching its top. Since 1000 > 400, the velocity for the remaining 1000 +
                // (-400) = 600 px is computed and its negation passed to the parent. With no
                // parent, or a fling already used up, nothing is dispatched.
                if (parentRecycler != null && parentFlingDistance > Math.abs(mAccumulatedScrollY)) {
                    int amendedParentFlingVelocityY = mFlingHelper.getSplineFlingVelocity(parentFlingDistance + mAccumulatedScrollY);
                    parentRecycler.fling(0, -amendedParentFlingVelocityY);
                }

                // The reset runs whether or not the parent was flung, so one recorded fling is
                // handed off at most once.
                mAccumulatedScrollY = 0;
                mPendingFlingVelocityY = 0;
            }
        }
    }

    /**
     * 寻找并返回父RecyclerView
     */
    public final ParentRecyclerView findParentRecycler() {
        ViewParent parentRecycler = getParent();
        // Skips any intermediate containers until a ParentRecyclerView is found or the chain of
        // parents ends.
        while (parentRecycler != null && !(parentRecycler instanceof ParentRecyclerView)) {
            parentRecycler = parentRecycler.getParent();
        }
        return parentRecycler == null ? null : (ParentRecyclerView) parentRecycler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((ev != null) && (ev.getAction() == MotionEvent.ACTION_DOWN)) {
            // A new touch cancels any pending handoff, so a fling recorded before the touch never
            // reaches the parent.
            mPendingFlingVelocityY = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 附加滑动监听器，用于在快速滑动时执行模拟滑动。
     */
    public final void addScrollListener() {

        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    ChildRecyclerView.onScrollIdle(ChildRecyclerView.this);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll after a recorded fling restarts the sum, so only distance
                // covered by that fling is counted.
                if (mFlingRequested) {
                    // We are flinging
                    mAccumulatedScrollY = 0; // Restart accumulating scroll deltas
                    mFlingRequested = false;
                }
                mAccumulatedScrollY += dy;
            }
        });

    }

    /**
     * 检查是否滚动到Child Recycler的顶部。
     */
    public boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A detached list neither flings nor changes the pending velocity.
        if (!isAttachedToWindow()) {
            return false;
        }
        boolean flingResult = super.fling(velocityX, velocityY);
        // Only accepted flings with negative velocity arm the handoff; any other call clears it.
        if (flingResult && velocityY < 0) {
            mFlingRequested = true;
            mPendingFlingVelocityY = velocityY;
        } else {
            mPendingFlingVelocityY = 0;
        }
        return flingResult;
    }


}
