package com.yanzhenjie.recyclerview.swipe;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * Stand-in for the older swipe-menu edition's menu click listener (see SwipeMenuRecyclerView):
 * the row's adapter position, the menu item's position and the side (SwipeRecyclerView.LEFT_DIRECTION
 * or RIGHT_DIRECTION) of the tapped menu item.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int menuPosition, int direction);
}
