package com.zallalix.forum.entity.pai;

public class PaiHiEntity {

    public static class PaiHiData {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
