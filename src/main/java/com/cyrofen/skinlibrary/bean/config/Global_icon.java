/*
 * Wraps the Chat settings; chat is null until set.
 */
package com.cyrofen.skinlibrary.bean.config;

public class Global_icon {

    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
