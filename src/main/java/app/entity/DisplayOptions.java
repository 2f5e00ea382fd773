package app.entity;

/**
 * Mode, style, flags, count and an optional min/max range.
 */
public class DisplayOptions {

    public int mode;
    public int style;

    public boolean enabled;
    public boolean visible;
    public boolean loaded;

    public int count;

    /**
     * -1 stands for unset in both bounds; nothing checks that min is at most max.
     */
    public int minValue = -1;
    public int maxValue = -1;

    public int getCount() {
        return count;
    }

    public int getMode() {
        return mode;
    }

    public int getStyle() {
        return style;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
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

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
