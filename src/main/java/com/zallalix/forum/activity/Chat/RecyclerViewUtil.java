/*
 * Gives the RecyclerView a new DefaultItemAnimator, which supplies the standard add, remove, move
 * and change animations.
 */
package com.zallalix.forum.activity.Chat;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtil {
    public static void setDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
