/*
 * Mutable holder of four ints: follow, followState, newTopicItemPosition and position.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiNewTopicFollowEvent {

    private int follow;
    private int followState;
    private int newTopicItemPosition;
    private int position;

    public PaiNewTopicFollowEvent() {
    }

    /**
     * Sets only newTopicItemPosition and followState, leaving follow and position at 0. Because
     * follow and followState are separate fields, setting one never changes the other.
     */
    public PaiNewTopicFollowEvent(int newTopicItemPosition, int followState) {
        this.newTopicItemPosition = newTopicItemPosition;
        this.followState = followState;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getNewTopicItemPosition() {
        return newTopicItemPosition;
    }

    public void setNewTopicItemPosition(int newTopicItemPosition) {
        this.newTopicItemPosition = newTopicItemPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
