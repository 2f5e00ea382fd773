/*
 * Wraps a nested Task_infoEntity that holds an Envelope_skin and a now_finish count. The fields
 * are public and also have accessors. task_info and envelope are null until assigned, so a caller
 * must check each one before chaining getTask_info().getEnvelope().
 */
package com.cyrofen.base.entity.forum;

import com.cyrofen.base.entity.my.Envelope_skin;

public class ThumbsUpEntity {

    public ThumbsUpEntity.Task_infoEntity task_info;

    public ThumbsUpEntity.Task_infoEntity getTask_info() {
        return task_info;
    }

    public void setTask_info(ThumbsUpEntity.Task_infoEntity task_info) {
        this.task_info = task_info;
    }

    public static class Task_infoEntity {

        public Envelope_skin envelope;
        public int now_finish;

        public Envelope_skin getEnvelope() {
            return envelope;
        }

        public void setEnvelope(Envelope_skin envelope) {
            this.envelope = envelope;
        }

        public int getNow_finish() {
            return now_finish;
        }

        public void setNow_finish(int now_finish) {
            this.now_finish = now_finish;
        }
    }
}
