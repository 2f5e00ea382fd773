/*
 * Makes a RecyclerView page like a ViewPager by attaching a PagerSnapHelper, so each scroll
 * settles on one item, and reports paging events to a StateCallback. The scroll overrides record
 * the direction of the latest scroll. The child attach listener uses that direction to report each
 * detached child through onResult. After scrolling goes idle, onScrollStateChanged reports the
 * snapped position through onChanged. The listener is registered when the RecyclerView attaches to
 * the window and removed when it detaches.
 */
package com.zallalix.forum.wedgit.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.LogUtils;

import app.callback.StateCallback;

/**
 * 仿ViewPage上下滑动效果帮助类
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public static final String TAG = "ViewPagerLayoutManager";
    /**
     * Created in each constructor through initSnapHelper, but attached to the RecyclerView only in
     * onAttachedToWindow.
     */
    public PagerSnapHelper snapHelper;
    /**
     * Signed amount of the most recent scrollBy call, whether dx or dy; the detach listener reads
     * only its sign.
     */
    public int scrollDelta;
    public StateCallback pageListener;
    public RecyclerView recyclerView;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on, or -1 when it
     * finds none, for example when no children are laid out.
     */
    public int getCurrentPosition() {
        View view = snapHelper.findSnapView(this);
        if (view != null) {
            return this.getPosition(view);
        }
        return -1;
    }

    public final void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(StateCallback pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching the snap helper here makes flings and drags settle on a whole page.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // Paired with the removal in onDetachedFromWindow, so a detached RecyclerView no longer
        // calls back into this manager.
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Page changes are reported only after scrolling settles.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view == null) {
                return;
            }
            int position = this.getPosition(view);
            LogUtils.log("childCount", "childCount--->" + this.getChildCount());
            // onChanged fires only when two or fewer children are laid out; the second argument
            // marks the last item, e.g. position 4 of 5 items gives 4 == 5 - 1, so true.
            if (pageListener != null && this.getChildCount() <= 2) {
                pageListener.onChanged(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, because views scrolled off screen are removed during the super
        // call and the detach listener then reads this scroll's direction.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (pageListener != null) {
                // A count of 1 means the view just attached is the only child laid out.
                if (getChildCount() == 1) {
                    pageListener.onCancel();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A positive or zero delta reports true, e.g. dy = 30 gives onResult(true, position);
            // a negative delta such as -30 reports false.
            if (scrollDelta >= 0) {
                if (pageListener != null) {
                    pageListener.onResult(true,getPosition(view));
                }
            } else {
                if (pageListener != null) {
                    pageListener.onResult(false,getPosition(view));
                }
            }
        }
    };

    /**
     * Same as the two-argument constructor but lets the caller reverse the layout order.
     */
    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }
}
