/*
 * Outer vertical list that shares nested scrolls and flings with the ChildRecyclerView supplied by
 * a HomeSpecialTopicAdapter. Through nested-scroll callbacks it takes drags and flings toward its
 * end until it reaches its bottom, and takes drags and flings toward its start once the child is
 * at its top. The layout manager installed by setupLayoutManager lets it scroll by itself only
 * while the child is absent or at its top. A fling toward the end records its velocity and a
 * running scroll sum; on idle at the bottom, the unused distance is converted to a velocity and
 * flung into the child. While it sits at its bottom, direct finger movement is also forwarded to
 * the child.
 */
package com.zallalix.forum.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.fragment.adapter.HomeSpecialTopicAdapter;
import com.miterix.utilslibrary.DensityUtils;

import app.fling.FlingHelper;

public class ParentRecyclerView extends RecyclerView {
    /**
     * When true, nested scrolls are refused, the layout manager blocks vertical scrolling, and
     * canScrollVertically gives the default answer.
     */
    public boolean headIsNull = false;
    public Context context;
    public FlingHelper mFlingHelper;
    public int flingDistance = 0;
    /**
     * Last touch y seen during a move; 0 acts as unset and is restored by dispatchTouchEvent on
     * every non-move event.
     */
    public float mLastY = 0;

    // 累计的滑动距离
    public int mAccumulatedScrollY = 0;

    // 标志是否需要处理子RecyclerView的模拟滑动(fling)
    public boolean mFlingRequested = false;
    // 待处理的模拟滑动速度
    public int mPendingFlingVelocityY = 0;

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }


    /**
     * 初始化fling辅助类，设置对象的fling距离，并添加滚动监听器。
     */
    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initScrollListener();
    }


    /**
     * 执行fling操作
     *
     * @param velocityY y方向上的速度
     */
    private void flingChild(int velocityY) {
        // Does nothing when the adapter provides no child list.
        if (getChildRecycler() != null) {
            getChildRecycler().fling(0, velocityY);
        }
    }

    /**
     * 安排ChildRecyclerView的模拟fling工作
     */
    private void dispatchPendingFling() {
        if (isAtBottom()) {
            if (mPendingFlingVelocityY != 0) {
                //如果Child Recycler显示了其全部内容，则调整fling以模拟整个列表被fling。
                double childFlingDistance = mFlingHelper.getSplineFlingDistance(mPendingFlingVelocityY);
                // Example: the recorded velocity would cover 1500 px and the list moved 900 px
                // before reaching its bottom, so the child is flung with the velocity for the
                // remaining 600 px. If the list already covered the full distance, nothing is
                // flung.
                if (childFlingDistance > mAccumulatedScrollY) {
                    int amendedChildFlingVelocityY = mFlingHelper.getSplineFlingVelocity(childFlingDistance - mAccumulatedScrollY);
                    flingChild(amendedChildFlingVelocityY);
                }
            }
            mAccumulatedScrollY = 0;
            mPendingFlingVelocityY = 0;
        } else {
            // Stopping short of the bottom also drops the pending fling, so it is never carried
            // into a later idle.
            mAccumulatedScrollY = 0;
            mPendingFlingVelocityY = 0;
        }

    }

    public static boolean isHeadIsNull(ParentRecyclerView parentRecy) {
        return parentRecy.headIsNull;
    }


    /**
     * 初始化mFlingHelper,设置当前快速滑动距离，添加滚动监听器，
     */
    private void initScrollListener() {
        mFlingHelper = new FlingHelper(context);
        int screenHeight = DensityUtils.getScreenHeight(context);
        // Velocity for four screen heights, stored once here.
        flingDistance = mFlingHelper.getSplineFlingVelocity(screenHeight * 4);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE) {
                    ParentRecyclerView.onIdleScroll(ParentRecyclerView.this);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mFlingRequested) {
                    // 如果有请求进行fling操作，则先重置累计滑动距离，然后改变mFlingRequested状态
                    mAccumulatedScrollY = 0;
                    mFlingRequested = false;
                }
                // Positive while moving toward the end, matching the positive fling velocities
                // recorded by fling.
                mAccumulatedScrollY += dy;
            }
        });

    }

    public void setHeadIsNull(boolean headIsNull) {
        this.headIsNull = headIsNull;
    }

    @Override
    public boolean canScrollVertically(int direction) {

        if (direction < 0) {
            if (headIsNull) {
                return super.canScrollVertically(direction);
            }

            // The cast expects a LinearLayoutManager, as installed by setupLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstVisible = -1;
            if (layoutManager != null) {
                firstVisible = layoutManager.findFirstVisibleItemPosition();
            }
            // With a head present, any first visible position past 0 counts as able to scroll
            // toward the start. Example: first visible item 2 returns true; position 0, or -1 when
            // there is no layout manager, falls back to the default check.
            if (firstVisible > 0) {
                return true;
            }
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down cancels the pending handoff and halts this list's own fling, so the
            // finger takes over immediately.
            mPendingFlingVelocityY = 0;
            stopScroll();
        }
        // Resetting mLastY here makes onTouchEvent take a fresh reference point on the next move.
        if (ev == null || ev.getAction() != MotionEvent.ACTION_MOVE) {
            mLastY = 0;
        }

        // Exceptions thrown during dispatch are swallowed, and the event is reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }

    }


    @Override
    public boolean fling(int velocityX, int velocityY) {
        final boolean result = super.fling(velocityX, velocityY);
        if (result && velocityY > 0) {
            // 如果fling操作成功，并且y方向速度大于0，设置mFlingRequested为true，并记录fling速度，
            // 否则，重置mPendingFlingVelocityY 为0
            mFlingRequested = true;
            mPendingFlingVelocityY = velocityY;
        } else {
            mPendingFlingVelocityY = 0;
        }
        return result;
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // 该方法用于判断当前View是否需要用来消费child的特定滑动事件，
        // 如果返回true，表示该View会消费 target是Recyclerview 时，滑动事件将被传递给这个View
        if (headIsNull) {
            return false;
        }
        // Only nested scrolls started by a ChildRecyclerView are accepted, and none while
        // headIsNull is set.
        return (target instanceof ChildRecyclerView);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // 判断嵌套滑动的滑动快慢
        ChildRecyclerView childRecycler = getChildRecycler();
        // Mirrors onNestedPreScroll. A fling toward the end is taken while this list is not at its
        // bottom, and one toward the start only once the child is at its top. Returning true keeps
        // the child from flinging itself.
        boolean parentFling = (velocityY > 0) && (!isAtBottom());
        boolean childFling = (velocityY < 0) && (childRecycler != null) && (childRecycler.isAtTop());
        if (parentFling || childFling) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Always reports the fling as consumed by this list.
        return true;
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 获取当前的 ChildRecyclerView 实例
        ChildRecyclerView childRecycler = getChildRecycler();

        // 判断是否需要分发滚动事件：父级列表向上滚动，或子级列表向下滚动
        boolean shouldDispatchParentScroll = (dy > 0) && (!isAtBottom());
        boolean shouldDispatchChildScroll = (dy < 0) && (childRecycler != null) && (childRecycler.isAtTop());

        // 如果需要分发滚动事件，则执行分发
        if (shouldDispatchParentScroll || shouldDispatchChildScroll) {
            // The whole dy is consumed, so the child does not scroll in this step; for example, dy
            // = 30 when not at the bottom scrolls this list by 30 and sets consumed[1] to 30.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }


    /**
     * 判断是否滑动到底部
     *
     * @return 底部返回true,未到底部返回false
     */
    public final boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 在移动事件中处理ParentRecyclerView的触摸事件
        if (mLastY == 0) {
            mLastY = e.getY();
        }
        // While this list is at its bottom, finger movement since the last event is applied to the
        // child directly; for example, mLastY 500 and y 470 give dy = 30, so the child scrolls 30
        // toward its end.
        if (isAtBottom()) {
            // 如果滑动到底部，获取子RecyclerView进行滚动
            RecyclerView rv = getChildRecycler();
            if (rv != null) {
                float y = e.getY();
                int dy = (int) (mLastY - y);

                if (dy != 0) {
                    rv.scrollBy(0, dy);
                }
            }
        }

        // Updated after forwarding, so the next event measures only its own movement.
        mLastY = e.getY();
        // Exceptions from the default handling are swallowed, and the event is reported as
        // unhandled.
        try {
            return super.onTouchEvent(e);
        } catch (Exception exception) {
        }
        return false;

    }


    public static void onIdleScroll(ParentRecyclerView parentRecycler) {
        // 执行空闲时的滚动操作
        parentRecycler.dispatchPendingFling();
    }

    public static ChildRecyclerView getChildRecyclerOf(ParentRecyclerView parentRecycler) {
        // 获取子RecyclerView
        return parentRecycler.getChildRecycler();
    }

    public final ChildRecyclerView getChildRecycler() {
        // 获取当前适配器，并获取指定项中的子RecyclerView
        if (getAdapter() instanceof HomeSpecialTopicAdapter) {
            HomeSpecialTopicAdapter adapter = (HomeSpecialTopicAdapter) getAdapter();
            return adapter.getCurrentChildRecyclerView();

        }
        return null;
    }

    @Override
    public void scrollToPosition(final int position) {
        // 滚动到指定位置
        if (getChildRecycler() != null) {
            // The child moves at once; this list follows after 50 ms, and calling super avoids
            // re-entering this override.
            getChildRecycler().scrollToPosition(position);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ParentRecyclerView.super.scrollToPosition(position);
            }
        }, 50);

    }

    /**
     * Installs the vertical layout manager that canScrollVertically casts to.
     */
    public void setupLayoutManager() {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling of this list is allowed only while the child is missing or at
                // its top, and never while headIsNull is set.
                if (isHeadIsNull(ParentRecyclerView.this)) {
                    return false;
                }

                ChildRecyclerView childRecycler = ParentRecyclerView.getChildRecyclerOf(ParentRecyclerView.this);
                return (childRecycler == null) || (childRecycler.isAtTop());
            }

            @Override
            public void addDisappearingView(View child) {
                // This override and the next two swallow layout-manager exceptions instead of
                // letting them propagate.
                try {
                    super.addDisappearingView(child);
                } catch (Exception e) {

                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Exception e) {
                }
                // Returning zero reports that no distance was scrolled when the scroll threw.
                return 0;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                }

            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setLayoutManager(layoutManager);

    }
}
