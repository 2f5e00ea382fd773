/*
 * Handles long-press drag reordering of post items in a RecyclerView through ItemTouchHelper,
 * keeping the item at adapter position 0 fixed. getMovementFlags gives position 0 no drag flags,
 * and onMove refuses it as source or target, so nothing can be dragged above it. Accepted moves
 * reach the ItemTouchAdapter with raw adapter positions. onSwiped instead shifts its position down
 * by one before forwarding it.
 */
package com.zallalix.forum.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    private List<ForumItemEntity> list;
    private ItemTouchAdapter itemTouchAdapter;
    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    private OnDragListener onDragListener;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with 5 items, positions 1 to 4 can be dragged among themselves, while position
        // 0 never moves.
        if (viewHolder.getAdapterPosition() == 0 ) {
            //让第一项不可拖动
            return makeMovementFlags(0, 0);
        }
        //如果是GridLayoutManager，支持多个方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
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
        //ui动画效果
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    // 触发长按监听
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag directly, without a handle calling startDrag.
        return true;
    }

    //拖动会触发
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Positions are read at every move step, so each step starts from where the adapter last
        // put the item.
        int fromPosition = source.getAdapterPosition() ;
        int toPosition = target.getAdapterPosition();
        if (fromPosition == 0) {
            //让第一项不动
            return false;
        }
        // Rejecting target 0 keeps dragged items from landing in front of the pinned first item.
        if (toPosition == 0) {
            //让第一项不动
            return false;
        }
        // Positions are passed here unshifted, unlike in onSwiped.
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
        // Swipe gestures are off, so onSwiped is not reached from a user swipe.
        return false;
    }

    //滑动的时候会触发clearView方法
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // Subtracts 1 from the adapter position, so position 3 is reported as 2; onMove applies no
        // such shift.
        itemTouchAdapter.onSwiped(adapterPosition - 1);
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
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

}
