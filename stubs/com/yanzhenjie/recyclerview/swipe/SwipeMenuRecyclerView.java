package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Stand-in for the older edition of yanzhenjie's swipe-menu list (com.yanzhenjie:recyclerview-swipe,
 * whose API the callers use and which no served version has): the served androidx edition,
 * com.yanzhenjie.recyclerview.SwipeRecyclerView, does the swiping; this adds the older listener.
 */
public class SwipeMenuRecyclerView extends SwipeRecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuItemClickListener(final SwipeMenuItemClickListener listener) {
        setOnItemMenuClickListener(listener == null ? null
                : (bridge, adapterPosition) -> listener.onItemClick(
                        bridge, adapterPosition, bridge.getPosition(), bridge.getDirection()));
    }
}
