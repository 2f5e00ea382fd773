package com.cyrofen.base.entity.event.webview;

public class QFH5_Bottom_ReplyEvent {

    public String buttons;
    private String tag;

    public String getButtons() {
        return buttons;
    }

    public void setButtons(String buttons) {
        this.buttons = buttons;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
