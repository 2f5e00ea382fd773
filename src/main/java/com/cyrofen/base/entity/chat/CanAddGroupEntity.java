/*
 * The outer class has no members; the nested DataEntity holds four int flags (close, full, in,
 * need_verify) and a text string.
 */
package com.cyrofen.base.entity.chat;

public class CanAddGroupEntity {

    public static class DataEntity {

        /**
         * These flags are ints that default to 0, and no method combines them into a single
         * result.
         */
        private int close;
        private int full;
        /**
         * A field named in is legal Java because in is not a reserved word; its accessors are
         * getIn and setIn.
         */
        private int in;
        private int need_verify;
        private String text;

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public int getFull() {
            return full;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public int getNeed_verify() {
            return need_verify;
        }

        public void setNeed_verify(int need_verify) {
            this.need_verify = need_verify;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
