/*
 * Mutable holder of two int ids, message_id and task_id, both zero until set, with the snake_case
 * names kept in the accessors.
 */
package com.quadalio.push.bean;

public class QFPushMsg {

    private int message_id;
    private int task_id;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
