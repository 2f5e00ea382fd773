/*
 * Runs drag-to-reorder for a RecyclerView through ItemTouchHelper. Moves and swipes are passed to
 * an ItemMoveListener, and the active item is tinted light grey. onSelectedChanged saves the
 * item's original background into savedBackground or savedColor. clearView puts that background
 * back, clears both fields, then calls the optional DragFinishListener. Because the two saved
 * fields are shared between those calls, one instance keeps the state of only one active item at a
 * time. Long-press drag is off, so a drag starts only when ItemTouchHelper.startDrag is called
 * from outside.
 */
package com.zallalix.forum.activity.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖拽排序回调，拖拽时临时修改条目背景，结束后恢复
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Set only in the constructor and called with no null check in onMove and onSwiped, so it must
     * not be null.
     */
    public ItemMoveListener moveListener;
    public Drawable savedBackground = null;
    /**
     * -1 means nothing is saved; the only value ever stored here is Color.TRANSPARENT, which is 0,
     * so it can't be mistaken for the marker.
     */
    public int savedColor = -1;
    public DragFinishListener dragFinishListener;

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public MyItemTouchCallback setDragFinishListener(DragFinishListener dragFinishListener) {
        this.dragFinishListener = dragFinishListener;
        return this;
    }

    public MyItemTouchCallback(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Runs when a drag or swipe ends. The saved background is reapplied and then cleared, so
     * the next drag saves the state of its own item.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //恢复透明度和原背景
        viewHolder.itemView.setAlpha(1.0f);
        // Only one of the two fields is ever filled per selection, so at most one of these
        // branches applies.
        if (savedBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(savedBackground);
        }
        if (savedColor != -1) {
            viewHolder.itemView.setBackgroundColor(savedColor);
        }
        savedBackground = null;
        savedColor = -1;
        if (dragFinishListener != null) {
            dragFinishListener.onFinishDrag();
        }
    }

    //用于指定拖曳的方向，使用makeMovementFlags封装
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed in all four directions, so items in a grid can also move sideways;
        // swipeFlags of 0 gives no swipe direction.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 是否支持滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    //是否可以长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // getAdapterPosition gives the current data positions of the dragged item and its target.
        // Returning true tells ItemTouchHelper the move was accepted.
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        moveListener.onItemMoved(viewHolder, fromPosition, toPosition);
        return true;
    }

    /**
     * 选中时记录条目原背景，并设置为浅灰色
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The selection ends with ACTION_STATE_IDLE and a null holder, so this check also keeps
        // the null holder from being touched.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Saves only once per selection. Without this guard, a second non-idle call would save
            // the light grey ColorDrawable set below, and clearView would restore grey instead of
            // the original.
            if (savedBackground == null && savedColor == -1) {
                Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    savedColor = Color.TRANSPARENT;
                } else {
                    savedBackground = drawable;
                }
            }
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    //滑动时调用该方法
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int position = viewHolder.getAdapterPosition();
        moveListener.onSwiped(position);
    }

    //设置滑动透明度，滑动时调用该方法
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The item fades as it moves sideways: on a 400px-wide item, dX of 200 gives alpha
            // 0.5, and dX of 400 gives 0.
            float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and other states keep the default drawing, which translates the view by dX and
            // dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface ItemMoveListener {
        public void onItemMoved(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

        public void onSwiped(int position);
    }

    public interface DragFinishListener {
        //拖拽完成
        public void onFinishDrag();
    }
}
