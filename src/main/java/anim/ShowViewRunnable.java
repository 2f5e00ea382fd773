/*
 * Restores the view held by a FloatMenuListener: it starts a 50 ms fade-in, then makes the view
 * visible, clickable and enabled again.
 */
package anim;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final FloatMenuListener listener;

    public ShowViewRunnable(final FloatMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.startAnimation(AnimationFactory.createFadeInAnimation(listener.context,50));
        listener.view.setVisibility(View.VISIBLE);
        listener.view.setClickable(true);
        listener.view.setEnabled(true);
    }
}
