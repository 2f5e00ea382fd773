package com.zallalix.forum.meet;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the swiped card stack: a card that is swiped away has already left the screen,
 * so its removal is not animated again, and a rebound card does not cross-fade.
 */
public class SwipeItemAnimator extends DefaultItemAnimator {

    public SwipeItemAnimator() {
        setSupportsChangeAnimations(false);
        setRemoveDuration(0);
    }
}
