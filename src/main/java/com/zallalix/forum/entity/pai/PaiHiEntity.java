/*
 * The outer class is empty; PaiHiData pairs an int id with a text string through getters and
 * setters, with 0 and null as the unset values.
 */
package com.zallalix.forum.entity.pai;

public class PaiHiEntity {

    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
