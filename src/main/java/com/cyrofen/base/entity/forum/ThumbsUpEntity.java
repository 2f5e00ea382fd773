package com.cyrofen.base.entity.forum;

public class ThumbsUpEntity {

    public ThumbsUpEntity.Task_infoEntity task_info;

    public ThumbsUpEntity.Task_infoEntity getTask_info() {
        return task_info;
    }

    public void setTask_info(ThumbsUpEntity.Task_infoEntity task_info) {
        this.task_info = task_info;
    }

    public static class Task_infoEntity {

        public String envelope;
        public boolean now_finish;

        public String getEnvelope() {
            return envelope;
        }

        public void setEnvelope(String envelope) {
            this.envelope = envelope;
        }

        public boolean getNow_finish() {
            return now_finish;
        }

        public void setNow_finish(boolean now_finish) {
            this.now_finish = now_finish;
        }
    }
}
