/*
 * Hides a view while a floating actions menu is open and shows it again after the menu closes.
 * Expanding makes the view gone and disabled at once and starts a 50 ms fade-out. Collapsing posts
 * a ShowViewRunnable through the menu to run 100 ms later, and that runnable reads the view and
 * context from this listener.
 */
package anim;

import android.content.Context;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class FloatMenuListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
    public final View view;
    public final Context context;
    public final FloatingActionsMenu menu;

    public FloatMenuListener(final FloatingActionsMenu menu, final View view, final Context context) {
        this.menu = menu;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onMenuExpanded() {
        view.setVisibility(View.GONE);
        view.setEnabled(false);
        view.setClickable(false);
        view.startAnimation(AnimationFactory.createFadeOutAnimation(context,50));
    }

    @Override
    public void onMenuCollapsed() {
        menu.postDelayed(new ShowViewRunnable(this), 100);
    }
}
