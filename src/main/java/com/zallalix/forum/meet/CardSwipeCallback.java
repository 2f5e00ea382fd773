/*
 * Drives swipe gestures on a stacked card list: ItemTouchHelper calls getMovementFlags to allow
 * swipes in four directions, onChildDraw while a card moves to pull the cards beneath it toward
 * the next stack level, onChildDrawOver to tint the like or close icon by horizontal direction,
 * and onSwiped once a swipe completes. The swiped entry is removed from the adapter's list and the
 * whole list is refreshed, which makes CardSwipeLayoutManager restack the rest, and then the
 * listener is told the direction as 0 or 1. The stacking math reads the static values in
 * CardSwipeLayoutManager.StackConfig, which stay zero until CardSwipeLayoutManager.init runs.
 */
package com.zallalix.forum.meet;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.NewFriendMeetAdapter;
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity;

import java.util.List;

public class CardSwipeCallback extends ItemTouchHelper.Callback {

    public Context context;
    public NewFriendMeetAdapter adapter;

    /**
     * Holds the side of the latest nonzero horizontal drag, true after a leftward move (dX < 0);
     * onSwiped uses it to classify vertical swipes.
     */
    public boolean swipedLeft = false;
    public SwipeListener listener;

    public CardSwipeCallback(Context context,NewFriendMeetAdapter adapter, SwipeListener listener) {
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Drag flags are 0, so cards cannot be reordered; swipes are allowed left, right, up and down.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,@NonNull  RecyclerView.ViewHolder viewHolder) {
        /**指定滑动类型*/
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,@NonNull  RecyclerView.ViewHolder viewHolder,@NonNull  RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c,@NonNull  RecyclerView recyclerView,@NonNull  RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //背景卡片缩放和向上移动
        if (dX != 0) {
            // A zero dX leaves the previous value, so a card pushed straight up or down keeps the
            // last horizontal side.
            if (dX > 0) {
                swipedLeft = false;
            } else {
                swipedLeft = true;
            }
        }

        //滑动距离（对角线长度）
        double formula = Math.sqrt(dX * dX + dY * dY);

        // Drag progress from 0 to 1, where a distance of half the list width counts as complete;
        // e.g. width 1000, dX 300, dY 400 gives 500 / 500 = 1.
        double minPercent = formula / (recyclerView.getWidth() / 2);
        if (minPercent > 1) {
            minPercent = 1;
        }

        int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View childView = recyclerView.getChildAt(position);
            // Child index 0 is the deepest card because the layout manager adds each view at index
            // 0, so level runs from childCount - 1 at the bottom down to 0 for the top card.
            int level = childCount - position - 1;
            // The bottom card keeps its place.
            if (level == childCount - 1) {
                continue;
            }
            //向上依次缩放
            childView.setTranslationY(-(float) ((level - minPercent) * CardSwipeLayoutManager.StackConfig.offsetY));
            // Each card moves from its own level toward the one above in proportion to minPercent,
            // in both offset and scale; e.g. level 1 with minPercent 0.5 and scaleStep 0.08 gives
            // translationY -0.5 * offsetY and scale 1 - 0.08 + 0.04 = 0.96, reaching level 0's
            // values at minPercent 1.
            childView.setScaleX((float) (1 - CardSwipeLayoutManager.StackConfig.scaleStep * level + minPercent * CardSwipeLayoutManager.StackConfig.scaleStep));
            childView.setScaleY((float) (1 - CardSwipeLayoutManager.StackConfig.scaleStep * level + minPercent * CardSwipeLayoutManager.StackConfig.scaleStep));
        }
        // Runs after the stack update so ItemTouchHelper applies the dragged card's own
        // translation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

   @Override
    public void onChildDrawOver(@NonNull Canvas c,
                                @NonNull RecyclerView recyclerView,
                                @Nullable RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Only this adapter's holders carry the like and close icons.
        if(viewHolder instanceof NewFriendMeetAdapter.ItemHold){
            // With no horizontal offset both icons go back to their default drawables.
            if(dX == 0){
                ((NewFriendMeetAdapter.ItemHold)viewHolder).getLikeIcon().setImageDrawable(context.getDrawable(R.drawable.img_heart_meet));
                ((NewFriendMeetAdapter.ItemHold)viewHolder).getCloseIcon().setImageDrawable(context.getDrawable(R.drawable.img_heart_close));
                return;
            }

            // Left drags turn the close icon red and right drags change the like icon; the other
            // icon is not reset here.
            if(dX < 0){
                ((NewFriendMeetAdapter.ItemHold)viewHolder).getCloseIcon().setImageResource(R.mipmap.ic_close_red);
            }else {
                ((NewFriendMeetAdapter.ItemHold)viewHolder).getLikeIcon().setImageResource(R.mipmap.ic_heart_meet);
            }
        }

    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Maps the swipe to 0 for left and 1 for right; UP and DOWN reuse the last horizontal side
        // from swipedLeft.
        if (direction == ItemTouchHelper.LEFT) {
            direction = 0;
        } else if (direction == ItemTouchHelper.RIGHT) {
            direction = 1;
        } else {
            direction = swipedLeft ? 0 : 1;
        }

        List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list = adapter.getItems();

        if(list == null){
            return;
        }

        // The card's layout position is used as the index into the adapter list.
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList entity = list.get(viewHolder.getLayoutPosition());

        adapter.getItems().remove(entity);

        // A full refresh makes the layout manager rebuild the stack from the remaining items.
        adapter.notifyDataSetChanged();

        // The listener gets the entry after it has already been removed from the list.
        if (listener != null) {
            listener.onCardSwiped(direction , entity);
        }
    }

    public interface SwipeListener {
        void onCardSwiped(int direction, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList entity);
    }
}
