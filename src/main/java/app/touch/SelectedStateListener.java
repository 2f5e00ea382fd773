/*
 * Reports an item's touch state; the constants reuse ItemTouchHelper's action states so forwarded
 * values compare directly.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public interface SelectedStateListener {
  int STATE_IDLE = ItemTouchHelper.ACTION_STATE_IDLE;
  int STATE_SWIPE = ItemTouchHelper.ACTION_STATE_SWIPE;
  int STATE_DRAG = ItemTouchHelper.ACTION_STATE_DRAG;

  void onStateChanged(RecyclerView.ViewHolder holder, int state);
}
