/*
 * The outer class carries nothing; its static nested DataEntity holds a title and a msg string,
 * each stored and returned unchanged.
 */
package com.cyrofen.base.entity.gift;

public class GiftCashEntity {

    public static class DataEntity {

        private String msg;
        private String title;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
