/*
 * Pairs a preview setting with task-reply info. Both fields are public and also have getters and
 * setters, so either path reads and writes the same value.
 */
package com.cyrofen.base.entity.forum;

public class PreviewConfigResult {

    public PreviewSetting setting;
    public TaskReplyInfo task_info;

    public PreviewSetting getSetting() {
        return setting;
    }

    public void setSetting(PreviewSetting setting) {
        this.setting = setting;
    }

    public TaskReplyInfo getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskReplyInfo task_info) {
        this.task_info = task_info;
    }
}
