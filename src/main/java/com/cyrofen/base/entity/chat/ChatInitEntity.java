package com.cyrofen.base.entity.chat;

public class ChatInitEntity {

    public static class DataEntity {
        // The peer's IM account, the address of the chat messages
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
