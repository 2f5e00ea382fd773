package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Stand-in for the older edition of yanzhenjie's swipe-menu list (com.yanzhenjie:recyclerview-swipe,
 * whose API the callers use and which no served version has): the served androidx edition,
 * com.yanzhenjie.recyclerview.SwipeRecyclerView, does the swiping; this adds the older listener,
 * and gives the menu creator the row's view type, as the older edition did, not its position.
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

    @Override
    public void setSwipeMenuCreator(final SwipeMenuCreator creator) {
        Adapter adapter = unwrap();
        super.setSwipeMenuCreator(creator == null ? null
                : (leftMenu, rightMenu, position) -> creator.onCreateMenu(
                        leftMenu, rightMenu, getOriginAdapter().getItemViewType(position)));
        rewrap(adapter);
    }

    public void setSwipeMenuItemClickListener(final SwipeMenuItemClickListener listener) {
        Adapter adapter = unwrap();
        setOnItemMenuClickListener(listener == null ? null
                : (bridge, adapterPosition) -> listener.onItemClick(
                        bridge, adapterPosition, bridge.getPosition(), bridge.getDirection()));
        rewrap(adapter);
    }

    /** The older edition takes its menu creator and listener also after the adapter: the list is wrapped again. */
    private Adapter unwrap() {
        Adapter adapter = getOriginAdapter();
        if (adapter != null) {
            super.setAdapter(null);
        }
        return adapter;
    }

    private void rewrap(Adapter adapter) {
        if (adapter != null) {
            super.setAdapter(adapter);
        }
    }
}
