package com.zallalix.forum.entity.chat;

import java.util.List;

/**
 * DataEntity carries an int result, a text string and a list of cancel_uids held as boxed
 * Integers. Because the list holds Integer objects, an element can be null, and unboxing a null
 * element to int throws a NullPointerException.
 */
public class GroupMemberAddEntity {

    public static class DataEntity {

        private List<Integer> cancel_uids;
        private int result;
        private String text;

        public List<Integer> getCancel_uids() {
            return cancel_uids;
        }

        public void setCancel_uids(List<Integer> cancel_uids) {
            this.cancel_uids = cancel_uids;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
