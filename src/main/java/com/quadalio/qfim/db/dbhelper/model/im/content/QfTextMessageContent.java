package com.quadalio.qfim.db.dbhelper.model.im.content;

/**
 * A text message: the text as it was typed.
 */
public class QfTextMessageContent {
    private final String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
