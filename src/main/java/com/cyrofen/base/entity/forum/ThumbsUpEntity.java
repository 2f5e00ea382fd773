package com.cyrofen.base.entity.forum;

public class ThumbsUpEntity {

    public boolean task_info;

    public boolean getTask_info() {
        return task_info;
    }

    public void setTask_info(boolean task_info) {
        this.task_info = task_info;
    }
}
