package com.cyrofen.base.entity.pai;

public class PaiChatEntity {

    public static class PaiChatData {

        private boolean message;

        public boolean getMessage() {
            return message;
        }

        public void setMessage(boolean message) {
            this.message = message;
        }
    }
}
