/*
 * Wraps a static holder that carries an int tid and a string tips value through plain accessors.
 * The outer class itself has no fields.
 */
package com.cyrofen.base.entity.forum;

public class ResultPublishForumEntity {

    public static class ResultForumEntity {

        private int tid;
        private String tips;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
