/*
 * Mutable holder of two int positions, followItemPosition and position.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiTopicUnFollowEvent {

    private int followItemPosition;
    private int position;

    public PaiTopicUnFollowEvent() {
    }

    /**
     * Sets only followItemPosition; position stays 0 until setPosition runs, so a 0 from
     * getPosition cannot be told apart from an unset value.
     */
    public PaiTopicUnFollowEvent(int followItemPosition) {
        this.followItemPosition = followItemPosition;
    }

    public int getFollowItemPosition() {
        return followItemPosition;
    }

    public void setFollowItemPosition(int followItemPosition) {
        this.followItemPosition = followItemPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
