package com.zallalix.forum.wedgit;

import android.view.GestureDetector;

/**
 * Gesture listener that handles nothing until a subclass overrides a callback; the flag it is made
 * with is kept for the subclass.
 */
public class EmptyGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int flag;

    public EmptyGestureListener(int flag) {
        this.flag = flag;
    }
}
