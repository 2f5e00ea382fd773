package com.zallalix.forum.entity;

/**
 * Outer shell for NoticeEntityData, which carries an int number and a txt string; number reads
 * zero and txt null until set.
 */
public class NoticeEntity {

    public static class NoticeEntityData {

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
