package app.entity;

/**
 * Mode, style, flags, count and the two user-list privacy settings.
 */
public class DisplayOptions {

    public int mode;
    public int style;

    public boolean enabled;
    public boolean visible;
    public boolean loaded;

    public int count;

    /**
     * -1 stands for unset in both.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;

    public int getCount() {
        return count;
    }

    public int getMode() {
        return mode;
    }

    public int getStyle() {
        return style;
    }

    public int getUserListHowLong() {
        return userListHowLong;
    }

    public int getUserListWho() {
        return userListWho;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * getModeIndex and setModeIndex read and write the same field as getMode and setMode.
     */
    public int getModeIndex() {
        return mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setModeIndex(int modeIndex) {
        this.mode = modeIndex;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }
}
