/*
 * Holds share settings: two display strings, float share_min and share_max, and int share_num and
 * share_status. Fields are public and also have getters and setters, so code may go either way and
 * both reach the same state.
 */
package com.cyrofen.base.entity.packet;

public class PackageConfigEntity {

    public String bottom_text;
    public String description_text;
    /**
     * Stored as given, and nothing in this class checks it against share_min or share_num.
     */
    public float share_max;
    public float share_min;
    public int share_num;
    public int share_status;

    public String getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public String getDescription_text() {
        return description_text;
    }

    public void setDescription_text(String description_text) {
        this.description_text = description_text;
    }

    public float getShare_max() {
        return share_max;
    }

    public void setShare_max(float share_max) {
        this.share_max = share_max;
    }

    public float getShare_min() {
        return share_min;
    }

    public void setShare_min(float share_min) {
        this.share_min = share_min;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }
}
