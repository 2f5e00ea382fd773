/*
 * Lets a RecyclerView of chosen images be reordered by long-press drag through ItemTouchHelper,
 * with swiping turned off. While the adapter holds fewer than 9 items, its last item is pinned:
 * getMovementFlags gives it no drag directions, and onMove refuses it as either source or target.
 * Each accepted move is handed to the ItemTouchAdapter passed to the constructor, and onMove then
 * returns true. ItemTouchHelper then treats the item as moved, so the implementation should
 * reorder its data and notify the adapter to match.
 */
package com.zallalix.forum.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    private ItemTouchAdapter itemTouchAdapter;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    private OnDragListener onDragListener;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: 4 images plus the trailing item give a count of 5, and position 4 equals 5 - 1
        // with 5 < 9, so that item gets no flags; at a count of 9 the last item can be dragged
        // like any other.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            //让添加按钮不可拖动
            return makeMovementFlags(0, 0);
        }
        //如果是GridLayoutManager，支持多个方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Swipe flags stay 0 in both branches, which matches isItemViewSwipeEnabled returning
            // false.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {  //如果是LinearLayoutManager,则只支持上下拖动或左右拖动,这里是上下拖动
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    //滑动的距离应该在监听中取得
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // In the swipe state the default handler is not called, so the row is not translated.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            //ui动画效果
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    // 触发长按监听
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press alone starts the drag, so no handle has to call startDrag.
        return true;
    }

    //拖动会触发
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Positions are read fresh at each move step, so they already reflect earlier steps the
        // adapter applied.
        int fromPosition = source.getAdapterPosition() ;
        int toPosition = target.getAdapterPosition();
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            //让添加按钮不可拖动
            return false;
        }
        // Checking the target as well keeps other images from being dropped onto the pinned last
        // slot, so it stays last.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            //让添加按钮不可拖动
            return false;
        }
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    //选中状态切换的时候会触发（被选中，拖动，滑动等）
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    //滑动的时候会触发clearView方法
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(adapterPosition);
    }

    public interface ItemTouchAdapter {
        void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder source);

        void onSwiped(int adapterPosition);

        void onStartDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnDragListener {
        void onStartDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Stores the listener and returns this so the call can be chained after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

}
