package app.entity;

/**
 * Follow state, level, list position, a checked flag and the two user-list privacy settings.
 */
public class LevelRecord {

    public int followState;
    public int position;
    public boolean checked;
    public int level;
    /**
     * Both start at -1 for unset.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;

    public int getLevel() {
        return level;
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

    public boolean isChecked() {
        return checked;
    }

    /**
     * getTypeIndex and setTypeIndex read and write the same field as getFollowState and
     * setFollowState.
     */
    public int getTypeIndex() {
        return followState;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setLevel(int level) {
        this.level = level;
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
