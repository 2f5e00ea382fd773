/*
 * Undoes what onMenuExpanded did to the listener's view when run: it fades the view in over 50 ms,
 * makes it visible and makes it clickable and enabled again.
 */
package com.cyrofen.base.wedgit.floatbutton;

import android.view.View;

import animation.AnimationHelper;

public class ShowViewRunnable implements Runnable {

    public final MenuVisibilityListener listener;

    public ShowViewRunnable(MenuVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.startAnimation(AnimationHelper.fadeIn(listener.context, 50));
        listener.view.setVisibility(View.VISIBLE);
        listener.view.setClickable(true);
        listener.view.setEnabled(true);
    }
}
