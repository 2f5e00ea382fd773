package com.zallalix.forum.entity;

public class TimeChooseEntity {

    private String name;
    private boolean selected;
    private int time_type;
    private int value1;

    public TimeChooseEntity() {
    }

    public TimeChooseEntity(String name, int value1) {
        this.name = name;
        this.value1 = value1;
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

    public int getValue1() {
        return value1;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }
}
