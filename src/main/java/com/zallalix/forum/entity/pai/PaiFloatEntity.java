/*
 * Two separate booleans: getIsScrollUp and setIsScrollUp use isScrollUp, while isScrollUp() and
 * setScrollUp use scrollUp, so setting one never changes the other.
 */
package com.zallalix.forum.entity.pai;

public class PaiFloatEntity {

    private boolean isScrollUp;
    private boolean scrollUp;

    public boolean getIsScrollUp() {
        return isScrollUp;
    }

    public void setIsScrollUp(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }

    public boolean isScrollUp() {
        return scrollUp;
    }

    public void setScrollUp(boolean scrollUp) {
        this.scrollUp = scrollUp;
    }
}
