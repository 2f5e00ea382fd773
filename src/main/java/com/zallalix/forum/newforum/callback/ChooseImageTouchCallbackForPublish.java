/*
 * Drives long-press drag reordering of the image list on the publish screen through
 * ItemTouchHelper, with swiping turned off. The last adapter item is pinned at every item count:
 * getMovementFlags gives it no drag flags, and onMove rejects it as source or target. Grid layouts
 * drag in four directions, and other layouts only left and right. Accepted moves go to the
 * ItemTouchAdapter from the constructor before onMove returns true, so that implementation should
 * reorder its data and notify the adapter.
 */
package com.zallalix.forum.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    private ItemTouchAdapter itemTouchAdapter;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    private OnDragListener onDragListener;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with 3 items position 2 is pinned, and with 9 or more items the last one is
        // still pinned, since no count limit applies.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            //让添加按钮不可拖动
            return makeMovementFlags(0, 0);
        }
        //如果是GridLayoutManager，支持多个方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {  //如果是LinearLayoutManager,则只支持上下拖动或左右拖动,这里是左右拖动
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    //滑动的距离应该在监听中取得
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Default drawing is skipped only in the swipe state, and isItemViewSwipeEnabled returning
        // false keeps that state from starting by gesture.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            //ui动画效果
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    // 触发长按监听
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press alone starts a drag, so no handle needs to call startDrag.
        return true;
    }

    //拖动会触发
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Positions are read at each move step, so every step starts from where the adapter last
        // put the item.
        int fromPosition = source.getAdapterPosition() ;
        int toPosition = target.getAdapterPosition();
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            //让添加按钮不可拖动
            return false;
        }
        // The target check stops another image from being dropped into the last slot, so the
        // pinned item never leaves it.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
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
        // With swiping off, onSwiped below is not reached by a user gesture.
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
     * Stores the listener and returns this for chaining.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

}
