/*
 * Holds one tab index, set by the one-argument constructor or setTabIndex; the no-argument
 * constructor leaves it at 0.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiFriendTabChangeEvent {

    private int tabIndex;

    public PaiFriendTabChangeEvent() {
    }

    public PaiFriendTabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
