/*
 * Supplies drag and swipe direction masks per item; SwipeDragCallback passes both results straight
 * into makeMovementFlags.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface FlagsProvider {
  /**
   * Each direction is a distinct single bit (1, 2, 4, 8), so several can be combined with bitwise
   * OR.
   */
  int DIRECTION_NONE = 0;
  int DIRECTION_UP = 1;
  int DIRECTION_DOWN = 1 << 1;
  int DIRECTION_LEFT = 1 << 2;
  int DIRECTION_RIGHT = 1 << 3;

  int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder);

  int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
