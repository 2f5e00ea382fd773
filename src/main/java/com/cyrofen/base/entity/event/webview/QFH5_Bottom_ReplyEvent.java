package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.EveryButtonData;

import java.util.List;

public class QFH5_Bottom_ReplyEvent {

    public List<EveryButtonData> buttons;
    private String tag;

    public List<EveryButtonData> getButtons() {
        return buttons;
    }

    public void setButtons(List<EveryButtonData> buttons) {
        this.buttons = buttons;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
