/*
 * Receives drag-reorder and swipe events that SwipeDragCallback forwards from ItemTouchHelper.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface MoveSwipeListener {
  boolean onMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHoder);

  void onSwiped(RecyclerView.ViewHolder viewHolder);
}
