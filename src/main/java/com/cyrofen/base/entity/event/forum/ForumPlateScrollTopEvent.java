/*
 * Mutable holder of a tab index and a refresh flag; a new instance has tab 0 and the flag false.
 */
package com.cyrofen.base.entity.event.forum;

public class ForumPlateScrollTopEvent {

    private int currentTab;
    private boolean needReflesh;

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public boolean isNeedReflesh() {
        return needReflesh;
    }

    public void setNeedReflesh(boolean needReflesh) {
        this.needReflesh = needReflesh;
    }
}
