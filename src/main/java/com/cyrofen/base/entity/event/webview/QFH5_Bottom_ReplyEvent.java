/*
 * Holds a tag and a JSON text, buttons, which getButtons parses on every call into a list of
 * EveryButtonData.
 */
package com.cyrofen.base.entity.event.webview;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.EveryButtonData;

import java.util.ArrayList;
import java.util.List;

public class QFH5_Bottom_ReplyEvent {

    public String buttons;
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<EveryButtonData> getButtons() {
        // A null buttons string gives a new empty ArrayList. Otherwise the text is parsed again on
        // every call, so changes to a returned list do not carry over to the next call.
        return buttons == null ? new ArrayList<>() : JSON.parseArray(buttons, EveryButtonData.class);
    }
}
