/*
 * Mutable state with no validation: every field is public and also reachable through getters and
 * setters, and the only link between members is the mode-index alias on followState.
 */
package app.entity;

/**
 * Follow state, list position, flags, be-followed state and the two user-list privacy settings.
 */
public class DisplayOptions {

    /**
     * setModeIndex also writes this field, so whichever of setFollowState or setModeIndex runs
     * last decides what both getters return.
     */
    public int followState;
    public int position;

    /**
     * All three flags start false, and no method here derives one flag from another.
     */
    public boolean fromTwentyFourActive;
    public boolean fromTotalActive;
    public boolean loaded;

    /**
     * Starts at 0 like the other ints, unlike the two privacy settings below, which start at -1.
     */
    public int beFollowedState;

    /**
     * -1 stands for unset in both.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;

    public int getBeFollowedState() {
        return beFollowedState;
    }

    public int getFollowState() {
        return followState;
    }

    public int getPosition() {
        return position;
    }

    public int getUserListHowLong() {
        return userListHowLong;
    }

    public int getUserListWho() {
        return userListWho;
    }

    public boolean isFromTwentyFourActive() {
        return fromTwentyFourActive;
    }

    public boolean isFromTotalActive() {
        return fromTotalActive;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * getModeIndex and setModeIndex read and write the same field as getFollowState and setFollowState.
     */
    public int getModeIndex() {
        return followState;
    }

    public void setFromTwentyFourActive(boolean fromTwentyFourActive) {
        this.fromTwentyFourActive = fromTwentyFourActive;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setBeFollowedState(int beFollowedState) {
        this.beFollowedState = beFollowedState;
    }

    /**
     * Overwrites followState; for example, setFollowState(2) followed by setModeIndex(5) leaves
     * getFollowState() returning 5.
     */
    public void setModeIndex(int modeIndex) {
        this.followState = modeIndex;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }
}
