package com.zallalix.forum.activity.Forum.explosion;

import android.content.Context;
import android.view.View;

/**
 * The delete effect of the photo lists: explode(view) shrinks and fades the view away within the
 * 490 ms the adapters wait before they redraw, then gives it back its size and alpha so the
 * recycled holder shows again.
 */
public class ExplosionField {

    public static final long DURATION = 400;

    public Context context;

    public ExplosionField(Context context) {
        this.context = context;
    }

    public void explode(final View view) {
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        }).start();
    }
}
