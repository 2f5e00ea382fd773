/*
 * Hides a companion view while a FloatingActionsMenu is expanded and brings it back after the menu
 * collapses. Expanding hides and disables the view at once with a 50 ms fade-out. Collapsing posts
 * a ShowViewRunnable on the menu with a 100 ms delay, and that runnable reverses those steps.
 */
package com.cyrofen.base.wedgit.floatbutton;

import android.content.Context;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import animation.AnimationHelper;

public class MenuVisibilityListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener{

    /**
     * These fields are public because ShowViewRunnable reads the view and context straight from
     * the listener.
     */
    public final FloatingActionsMenu menu;
    public final View view;
    public final Context context;

    public MenuVisibilityListener(FloatingActionsMenu menu, View view, Context context) {
        this.menu = menu;
        this.view = view;
        this.context = context;
    }

    // Shows the view again after a short delay
    @Override
    public void onMenuCollapsed() {
        menu.postDelayed(new ShowViewRunnable(this), 100);
    }

    // Hides and disables the view
    @Override
    public void onMenuExpanded() {
        view.setVisibility(View.GONE);
        view.setEnabled(false);
        view.setClickable(false);
        view.startAnimation(AnimationHelper.fadeOut(context, 50));
    }

}
