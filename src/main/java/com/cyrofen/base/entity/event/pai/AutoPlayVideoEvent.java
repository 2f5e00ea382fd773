/*
 * Holds one flag, which stays false until setAutoPlay(true) is called.
 */
package com.cyrofen.base.entity.event.pai;

public class AutoPlayVideoEvent {

    private boolean autoPlay;

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
