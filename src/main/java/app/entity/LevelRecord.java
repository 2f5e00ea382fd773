package app.entity;

/**
 * Type, level, count, a checked flag and an optional index range.
 */
public class LevelRecord {

    public int type;
    public int count;
    public boolean checked;
    public int level;
    /**
     * Both bounds start at -1 for unset; their order is not enforced.
     */
    public int maxIndex = -1;
    public int minIndex = -1;

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * getTypeIndex and setTypeIndex read and write the same field as getType and setType.
     */
    public int getTypeIndex() {
        return type;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTypeIndex(int typeIndex) {
        this.type = typeIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }
}
