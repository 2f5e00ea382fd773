/*
 * Pairs a cancel flag with an Entrance object from the skin library; cancel starts false and
 * entrance starts null until their setters run.
 */
package com.zallalix.forum.entity;

import com.cyrofen.skinlibrary.bean.config.Entrance;

public class EntranceEntity {

    private boolean cancel;
    private Entrance entrance;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
