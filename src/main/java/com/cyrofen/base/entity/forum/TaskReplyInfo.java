/*
 * Holds a task's name and its integer status values, is_finish, is_open, now_finish and progress,
 * as public fields with matching accessors. This class computes and checks no relation between
 * now_finish and progress. Each value is stored as given, and unset ints read as 0.
 */
package com.cyrofen.base.entity.forum;

public class TaskReplyInfo {

    public int is_finish;
    public int is_open;
    public String name;
    public int now_finish;
    public int progress;
    /** 1 when liking the post also counts for the task. */
    public int ping_open;

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNow_finish() {
        return now_finish;
    }

    public void setNow_finish(int now_finish) {
        this.now_finish = now_finish;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
