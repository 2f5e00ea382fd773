/*
 * Adapts ItemTouchHelper to pluggable listeners for RecyclerView drag and swipe. Movement
 * directions come from a FlagsProvider if one is set; otherwise they are derived from the layout
 * manager's orientation. Moves and swipes are forwarded to a MoveSwipeListener. Selection changes
 * go to a SelectedStateListener: drag and swipe starts come from onSelectedChanged, and the idle
 * notice comes from clearView. Swipes also fade the item as it travels. Every listener is optional
 * and is null-checked. Swipe and long-press drag both start disabled until the setters enable
 * them.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {
    public FlagsProvider     flagsProvider;
    public MoveSwipeListener moveSwipeListener;
    public SelectedStateListener selectedListener;
    /**
     * Both flags default to false, so ItemTouchHelper allows neither swiping nor long-press drag
     * until they are set.
     */
    public boolean   swipeEnabled;
    public boolean   longPressDragEnabled;

    public SwipeDragCallback() {}

    public MoveSwipeListener getMoveSwipeListener() {
        return moveSwipeListener;
    }

    public FlagsProvider getFlagsProvider() {
        return flagsProvider;
    }

    public SelectedStateListener getSelectedListener() {
        return selectedListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The idle notice is sent here rather than from onSelectedChanged, so the listener
        // receives the holder that was released.
        if (selectedListener != null) {
            selectedListener.onStateChanged(viewHolder, SelectedStateListener.STATE_IDLE);
        }
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public void setMoveSwipeListener(MoveSwipeListener moveSwipeListener) {
        this.moveSwipeListener = moveSwipeListener;
    }

    public void setFlagsProvider(FlagsProvider flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A provider overrides the layout-based defaults entirely, even when it returns 0 for both
        // masks.
        if (flagsProvider != null) {
            int dragFlags = flagsProvider.getDragFlags(recyclerView, viewHolder);
            int swipeFlags = flagsProvider.getSwipeFlags(recyclerView, viewHolder);
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass;
            // reversing the checks would send grids down the linear branch.
            if (layoutManager instanceof GridLayoutManager) {
                int orentation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orentation == LinearLayoutManager.HORIZONTAL) {
                    // In a grid, dragging is allowed in all four directions, and swiping runs
                    // across the scroll axis.
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                } else {
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                int orentation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orentation == LinearLayoutManager.HORIZONTAL) {
                    // A horizontal list drags LEFT/RIGHT and swipes UP/DOWN; a vertical list is
                    // the reverse.
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
            // Any other layout manager gets no drag or swipe directions, so its items cannot move.
            return makeMovementFlags(0, 0);
        }
    }

    public void setSelectedListener(SelectedStateListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float alpha = 1.0f;
        // During a swipe, the item fades in proportion to how far it has travelled across the
        // scroll axis. For a vertical list, a 400px-wide item swiped 100px gets alpha 1 - 100/400
        // = 0.75.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Under a non-linear layout manager, alpha stays at 1.0.
            if (layoutManager instanceof LinearLayoutManager) {
                int orentation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orentation == LinearLayoutManager.HORIZONTAL) {
                    alpha = 1 - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (orentation == LinearLayoutManager.VERTICAL) {
                    alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        // super.onChildDraw applies the dX/dY translation after the alpha has been set.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        if (moveSwipeListener != null) {
            return moveSwipeListener.onMove(srcHolder, targetHolder);
        }
        // With no listener, false tells ItemTouchHelper that the move was not performed.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (selectedListener != null) {
            // Only swipe and drag starts are forwarded. The matching idle state is reported by
            // clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                selectedListener.onStateChanged(viewHolder, actionState);
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (moveSwipeListener != null) {
            // The swipe direction is dropped; the listener receives only the holder.
            moveSwipeListener.onSwiped(viewHolder);
        }
    }

    /**
     * The int argument is ignored; the object starts in the same state as one from the no-argument
     * constructor.
     */
    public SwipeDragCallback(int i) {}
}
