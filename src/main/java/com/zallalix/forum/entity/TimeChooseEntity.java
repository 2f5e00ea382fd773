/*
 * One selectable time option: a display name, an int time_type and a selected flag. The
 * two-argument constructor leaves selected false. The time_type accessors use the lower-case names
 * gettime_type and settime_type.
 */
package com.zallalix.forum.entity;

public class TimeChooseEntity {

    private String name;
    private boolean selected;
    private int time_type;

    public TimeChooseEntity() {
    }

    public TimeChooseEntity(String name, int time_type) {
        this.name = name;
        this.time_type = time_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int gettime_type() {
        return time_type;
    }

    public void settime_type(int time_type) {
        this.time_type = time_type;
    }
}
