/*
 * An empty outer class whose static nested DataEntity holds one ignoreNotice int, 0 until set.
 */
package com.cyrofen.base.entity.chat.service;

public class ServiceNoticeStatusEntity {

    public static class DataEntity {

        private int ignoreNotice;

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
