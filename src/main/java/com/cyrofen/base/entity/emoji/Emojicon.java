/*
 * An emoji entry holding a resource id, a value string, display text, a path and a deleteIcon
 * flag.
 */
package com.cyrofen.base.entity.emoji;

public class Emojicon {

    /**
     * Read through getDeleteIcon, not isDeleteIcon.
     */
    private boolean deleteIcon;
    private String emojiStr;
    private String path;
    private int resId;
    private String value;

    /**
     * Leaves every field at its default: null strings, resId 0 and deleteIcon false.
     */
    public Emojicon() {
    }

    /** An emoji drawn from a resource, with its code and its text. */
    public Emojicon(int resId, int value, String emojiStr) {
        this.resId = resId;
        // The int value is stored as text, so 5 becomes "5" and getValue returns a String.
        this.value = String.valueOf(value);
        this.emojiStr = emojiStr;
    }

    public boolean getDeleteIcon() {
        return deleteIcon;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        this.deleteIcon = deleteIcon;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
