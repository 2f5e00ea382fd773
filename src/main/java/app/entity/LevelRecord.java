package app.entity;

/**
 * Follow state, be-followed state, list position, the from-zan-active flag and the two user-list privacy settings.
 */
public class LevelRecord {

    public int followState;
    public int position;
    public boolean fromZanActive;
    public int beFollowedState;
    /**
     * Both start at -1 for unset.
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

    public boolean isFromZanActive() {
        return fromZanActive;
    }

    /**
     * getTypeIndex and setTypeIndex read and write the same field as getFollowState and
     * setFollowState.
     */
    public int getTypeIndex() {
        return followState;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setBeFollowedState(int beFollowedState) {
        this.beFollowedState = beFollowedState;
    }

    public void setTypeIndex(int typeIndex) {
        this.followState = typeIndex;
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
